package cn.calnotra.im.util;

import java.util.concurrent.atomic.AtomicLong;

import cn.calnotra.data.GlobalVarData;

/**
 * 消息 id 与消息时间
 */
public class GeneratorMsgIdUtil {
    private static final AtomicLong lastId = new AtomicLong();

    /**
     * 发送者_序号：序号为毫秒时间×1000，同一毫秒内递增
     */
    public static String generator() {
        long id = lastId.updateAndGet(prev -> Math.max(prev + 1, System.currentTimeMillis() * 1000));
        return GlobalVarData.getInstance().getCurrentUserId() + "_" + id;
    }

    public static long getSDKNoewTime() {
        return System.currentTimeMillis();
    }
}
