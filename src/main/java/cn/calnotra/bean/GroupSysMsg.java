/*
 * Plain holder for a group invitation or join-request verification message; only the invitation
 * code is private and is set through its setter.
 */
package cn.calnotra.bean;

/**
 * 邀请/申请入群的验证消息
 */
public class GroupSysMsg {
    public String groupName;
    public long groupid;
    public long adminUserid;
    public String adminName;
    public String time;
    public int type;
    public int result;
    public String content;
    private String invitationCode;

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
