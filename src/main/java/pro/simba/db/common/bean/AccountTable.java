/*
 * Entity for one stored account row keyed by userNumber; the generated DAO reads and writes each
 * field through these getters and setters.
 */
package pro.simba.db.common.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class AccountTable {
    /**
     * A primitive long key can never be null, so every row has some key, zero included.
     */
    @Id
    private long userNumber;
    private String password;
    private String token;
    private String privateKey;
    /**
     * Both flags are plain ints, and nothing here limits them to particular values.
     */
    private int autoLogin;
    private int savePassword;
    /**
     * Stored as a raw long; this class applies no unit or conversion.
     */
    private long lastLoginTime;

    public long getUserNumber() { return userNumber; }
    public void setUserNumber(long userNumber) { this.userNumber = userNumber; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getPrivateKey() { return privateKey; }
    public void setPrivateKey(String privateKey) { this.privateKey = privateKey; }
    public int getAutoLogin() { return autoLogin; }
    public void setAutoLogin(int autoLogin) { this.autoLogin = autoLogin; }
    public int getSavePassword() { return savePassword; }
    public void setSavePassword(int savePassword) { this.savePassword = savePassword; }
    public long getLastLoginTime() { return lastLoginTime; }
    public void setLastLoginTime(long lastLoginTime) { this.lastLoginTime = lastLoginTime; }
}
