/*
 * Group net-disk upload notice carrying the group number and a content string, both readable only
 * through getters.
 */
package pro.simba.domain.notify.parser.netdisk.entity;

/**
 * 群网盘上传通知
 */
public class NetdiskUpload {
    private long groupNumber;
    private String content;

    public long getGroupNumber() {
        return groupNumber;
    }

    public String getContent() {
        return content;
    }
}
