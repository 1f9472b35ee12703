package cn.calnotra.im.send;

public class ImMessageSendStatusCache {

    public static class MessageSendCheckEvent {
    }
}
