/*
 * Carries the userID of the user that GroupSelectToTmActivity removes from its selection.
 */
package cn.calnotra.activitys.newteleconference.event.OtherEvent;

public class RemoveFromAllEvent {

    private long userID;

    public RemoveFromAllEvent(long userID) {
        this.userID = userID;
    }

    public long getUserID() {
        return userID;
    }
}
