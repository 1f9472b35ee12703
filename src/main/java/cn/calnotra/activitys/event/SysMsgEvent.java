package cn.calnotra.activitys.event;

/**
 * 收到新的系统（验证）消息
 */
public class SysMsgEvent {
}
