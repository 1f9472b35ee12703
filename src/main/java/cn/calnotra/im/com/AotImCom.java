package cn.calnotra.im.com;

import pro.simba.imsdk.ImServer;

/**
 * 与 IM 服务器的连接
 */
public class AotImCom {
    private static final AotImCom instance = new AotImCom();

    public static AotImCom getInstance() {
        return instance;
    }

    public boolean isOnLine() {
        return ImServer.getInstance().isOnline();
    }
}
