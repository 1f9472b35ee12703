/*
 * Identifies a chat session by sessionId and type, carries some display fields alongside, and can
 * travel through Parcels. Equality and hash use only sessionId and type, so beans for one session
 * count as one key whatever their other fields hold.
 */
package cn.calnotra.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会话联系人：sessionId 与 type（1 个人，2 群组，5 系统消息）确定一个会话
 */
public class ChatContactBean implements Parcelable {
    public long sessionId;
    public int type;
    public String msgTypeUrl;
    public String bizGroupCode;
    /** 最后一条消息的发送状态，1 为发送失败 */
    public int msgSendStatus;

    public ChatContactBean(long sessionId, int type) {
        this.sessionId = sessionId;
        this.type = type;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    protected ChatContactBean(Parcel in) {
        sessionId = in.readLong();
        type = in.readInt();
        msgTypeUrl = in.readString();
        bizGroupCode = in.readString();
        msgSendStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sessionId);
        dest.writeInt(type);
        dest.writeString(msgTypeUrl);
        dest.writeString(bizGroupCode);
        dest.writeInt(msgSendStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChatContactBean> CREATOR = new Creator<ChatContactBean>() {
        @Override
        public ChatContactBean createFromParcel(Parcel in) {
            return new ChatContactBean(in);
        }

        @Override
        public ChatContactBean[] newArray(int size) {
            return new ChatContactBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChatContactBean)) {
            return false;
        }
        ChatContactBean other = (ChatContactBean) o;
        return sessionId == other.sessionId && type == other.type;
    }

    @Override
    public int hashCode() {
        // Folds the long into an int the way Long.hashCode does, then mixes in type: sessionId 5
        // with type 1 gives 5*31+1 = 156.
        return (int) (sessionId ^ (sessionId >>> 32)) * 31 + type;
    }
}
