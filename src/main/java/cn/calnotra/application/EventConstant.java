/*
 * Groups the event-bus messages: one int code and several empty marker classes. The marker classes
 * carry no fields, so only their type tells a subscriber what happened.
 */
package cn.calnotra.application;

public class EventConstant {

    /** Posted as an Integer: the user's default organisation changed. */
    public static final int EVENT_ORG_DEFAULT_REFRESH = 0x1001;

    /** The server requires a newer version: the user has to log in again. */
    public static class FouceUpdateEvent {
    }

    public static class EventPhoneDB {
    }

    public static class SelectContactEvent {
    }

    public static class EventOrganizationData {
    }

    public static class EventUploadFile {
    }

    public static class ContactChangeEvent {
    }
}
