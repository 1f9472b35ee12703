/*
 * getContact builds a new business conversation key from msg_type and contact type 4 on every
 * call, so each business type forms its own conversation.
 */
package cn.calnotra.bean;

/**
 * 推送的业务消息，msg_type 为业务类型
 */
public class PushMessageBean {
    /** 业务消息会话的类型 */
    public static final int CONTACT_TYPE_BUSI = 4;

    public long msg_type;
    public String msg_type_name;
    public String title;

    public ChatContactBean getContact() {
        return new ChatContactBean(msg_type, CONTACT_TYPE_BUSI);
    }
}
