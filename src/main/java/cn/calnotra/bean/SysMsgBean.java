/*
 * Record of a system message's group payload, raw data, text, event code and send time. Only the
 * sync flag, biztype and isUpdateContact can change after construction, and only the content has a
 * getter.
 */
package cn.calnotra.bean;

import pro.simba.domain.notify.parser.group.entity.GroupMsg;

/**
 * 系统（验证）消息
 */
public class SysMsgBean {
    private final GroupMsg groupMsg;
    private final String data;
    private final String content;
    private final String eventCode;
    private final long sendTime;
    private boolean syncMsg;
    private String biztype;
    /** 是否需要刷新联系人 */
    public boolean isUpdateContact;

    public SysMsgBean(GroupMsg groupMsg, String data, String content, String eventCode, long sendTime) {
        this.groupMsg = groupMsg;
        this.data = data;
        this.content = content;
        this.eventCode = eventCode;
        this.sendTime = sendTime;
    }

    public String getContent() {
        return content;
    }

    public void setSyncMsg(boolean syncMsg) {
        this.syncMsg = syncMsg;
    }

    public void setBiztype(String biztype) {
        this.biztype = biztype;
    }
}
