/*
 * Groups three empty nested event types; MainActivity has a sticky handler for
 * UserObtainInfoEvent.
 */
package cn.calnotra.activitys.event;

public class UserEvent {

    public static class UserObtainInfoEvent {
    }

    public static class ImproveUserInfoEvent {
    }

    public static class UpdateUserInfoEvent {
    }
}
