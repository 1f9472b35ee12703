// Stand-in for the IM SDK's chat message as sent to the server (pro.simba.imsdk, not served by any registry).
package pro.simba.imsdk.types;

public class ImMessage {
    private final String msgId;
    private final long sessionId;
    private final String content;

    public ImMessage(String msgId, long sessionId, String content) {
        this.msgId = msgId;
        this.sessionId = sessionId;
        this.content = content;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getContent() {
        return content;
    }
}
