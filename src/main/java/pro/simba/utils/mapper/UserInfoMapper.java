/*
 * Copies a stored user row's number, nickname and signature into a new UserInfoBean; the bean's
 * other fields stay at their defaults.
 */
package pro.simba.utils.mapper;

import cn.calnotra.bean.UserInfoBean;

import pro.simba.db.person.bean.UserInfoTable;

public class UserInfoMapper {

    /**
     * Null when there is no stored row.
     */
    public static UserInfoBean userInfoTable2UserInfoBean(UserInfoTable table) {
        if (table == null) {
            return null;
        }
        // A new bean is built on every call, so callers can change it without touching the table
        // row.
        UserInfoBean bean = new UserInfoBean();
        bean.userid = table.getUserNumber();
        bean.nickName = table.getNickName();
        bean.sign = table.getSign();
        return bean;
    }
}
