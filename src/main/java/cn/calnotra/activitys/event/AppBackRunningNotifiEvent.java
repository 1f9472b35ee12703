/*
 * An empty event type; only its class tells receivers anything.
 */
package cn.calnotra.activitys.event;

public class AppBackRunningNotifiEvent {
}
