/*
 * Posts the default-organisation refresh constant on the default EventBus, so every subscriber
 * registered for that event type receives it.
 */
package cn.calnotra.util;

import cn.calnotra.application.EventConstant;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    /** Tells the main tabs that the default organisation changed. */
    public static void postOrgDefaultRefresh() {
        EventBus.getDefault().post(EventConstant.EVENT_ORG_DEFAULT_REFRESH);
    }
}
