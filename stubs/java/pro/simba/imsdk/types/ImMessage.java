// Stand-in for the IM SDK's chat message as sent to the server; contactType 1 one-to-one, 2 group
// (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.types;

public class ImMessage {
    private final String msgId;
    private final long fromId;
    private final long sessionId;
    private final int contactType;
    private final String content;
    private final long time;

    public ImMessage(String msgId, long fromId, long sessionId, int contactType, String content, long time) {
        this.msgId = msgId;
        this.fromId = fromId;
        this.sessionId = sessionId;
        this.contactType = contactType;
        this.content = content;
        this.time = time;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getFromId() {
        return fromId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getContactType() {
        return contactType;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
