/*
 * greenDAO entity for one stored chat message, keyed by its string message id. It also holds the
 * owning session, the sender, integer codes for contact type, message type and send status, the
 * content and a time value.
 */
package pro.simba.db.person.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MessageItemTable {
    /**
     * String primary key, so a row is addressed by this id alone and not by the session.
     */
    @Id
    private String msgId;
    private long sessionId;
    /**
     * contactType, msgType and sendStatus are plain int codes, and nothing in this class checks
     * their ranges.
     */
    private int contactType;
    private long fromId;
    private int msgType;
    private String content;
    private long time;
    private int sendStatus;

    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public long getSessionId() { return sessionId; }
    public void setSessionId(long sessionId) { this.sessionId = sessionId; }
    public int getContactType() { return contactType; }
    public void setContactType(int contactType) { this.contactType = contactType; }
    public long getFromId() { return fromId; }
    public void setFromId(long fromId) { this.fromId = fromId; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public int getSendStatus() { return sendStatus; }
    public void setSendStatus(int sendStatus) { this.sendStatus = sendStatus; }
}
