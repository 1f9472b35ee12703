/*
 * Serializable holder with public mutable fields: a long userid and two strings.
 */
package cn.calnotra.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    public long userid;

    public String nickName;

    // signature
    public String sign;
}
