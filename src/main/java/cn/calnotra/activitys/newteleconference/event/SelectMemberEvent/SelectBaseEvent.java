/*
 * An empty event type; only its class tells receivers anything.
 */
package cn.calnotra.activitys.newteleconference.event.SelectMemberEvent;

public class SelectBaseEvent {
}
