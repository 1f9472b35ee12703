/*
 * An empty event; GroupSelectToTmActivity redraws its selected count when it arrives.
 */
package cn.calnotra.activitys.newteleconference.event.OtherEvent;

public class GroupCreateTmSelectNumEvent {
}
