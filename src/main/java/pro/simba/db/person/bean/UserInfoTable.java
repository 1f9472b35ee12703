/*
 * greenDAO entity caching one user's nickname and signature, keyed by the user number.
 */
package pro.simba.db.person.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserInfoTable {
    /**
     * The user number is the whole key, so each user has at most one row.
     */
    @Id
    private long userNumber;
    private String nickName;
    private String sign;

    public long getUserNumber() { return userNumber; }
    public void setUserNumber(long userNumber) { this.userNumber = userNumber; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
}
