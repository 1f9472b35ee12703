/*
 * An empty event; GroupSelectToTmActivity subscribes to it without acting.
 */
package cn.calnotra.activitys.newteleconference.event.DialogEvent;

public class EnterConfMainEvent {
}
