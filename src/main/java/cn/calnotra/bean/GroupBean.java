/*
 * A plain holder of a group's name, type, enterprise, department and picture URL.
 */
package cn.calnotra.bean;

public class GroupBean {
    public String groupName;
    public int type;
    public long enterId;
    public String departId;
    public String picUrl;
}
