/*
 * A plain holder of a department id together with its enterprise's id.
 */
package cn.calnotra.bean;

public class DepartBean {
    public String departId;
    public long enterId;
}
