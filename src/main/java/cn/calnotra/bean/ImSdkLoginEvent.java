/*
 * Two public fields and no behaviour; callers fill and read them directly.
 */
package cn.calnotra.bean;

/**
 * Outcome of the IM SDK login: code 200 is success, result the server's text.
 */
public class ImSdkLoginEvent {
    public int code;
    public String result;
}
