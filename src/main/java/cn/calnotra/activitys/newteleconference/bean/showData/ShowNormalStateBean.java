/*
 * Holds a row's name, number and user id plus a selection state. The constructor leaves state at
 * 0, which ExpandMemberAdapter draws like 1, as unselected.
 */
package cn.calnotra.activitys.newteleconference.bean.showData;

public class ShowNormalStateBean {

    public String name;

    public String number;

    public long userid;

    // 1 未选中，2 已选中，3 当前用户不可更改
    private int state;

    public ShowNormalStateBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}
