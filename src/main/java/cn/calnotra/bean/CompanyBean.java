/*
 * A plain holder of an enterprise's id, name and pinyin, with public fields.
 */
package cn.calnotra.bean;

public class CompanyBean {
    public long enterId;
    public String enterName;
    public String pinyin;
}
