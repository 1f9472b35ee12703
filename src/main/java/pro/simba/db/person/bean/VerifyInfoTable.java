/*
 * greenDAO entity for one verification message, keyed by message id. VerifyResultSyncOperator
 * finds these rows by bizTypeCode and filters them on eventCode and on the group number parsed
 * from data. It then rewrites result when another terminal has already handled the request.
 */
package pro.simba.db.person.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VerifyInfoTable {
    @Id
    private String msgId;
    private int msgType;
    private String bizTypeCode;
    /**
     * The sync operators compare this against "apply-group" and "invite-group".
     */
    private String eventCode;
    /**
     * Text from which GroupMsgParser.parseGroupId extracts the group number.
     */
    private String data;
    private String content;
    private long sendTime;
    private int countFlag;
    /**
     * 0 means still pending. The sync operators write 1 for accept and 2 for refuse.
     */
    private int result;
    private boolean isShow;

    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public String getBizTypeCode() { return bizTypeCode; }
    public void setBizTypeCode(String bizTypeCode) { this.bizTypeCode = bizTypeCode; }
    public String getEventCode() { return eventCode; }
    public void setEventCode(String eventCode) { this.eventCode = eventCode; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getSendTime() { return sendTime; }
    public void setSendTime(long sendTime) { this.sendTime = sendTime; }
    public int getCountFlag() { return countFlag; }
    public void setCountFlag(int countFlag) { this.countFlag = countFlag; }
    public int getResult() { return result; }
    public void setResult(int result) { this.result = result; }
    public boolean getIsShow() { return isShow; }
    public void setIsShow(boolean isShow) { this.isShow = isShow; }
}
