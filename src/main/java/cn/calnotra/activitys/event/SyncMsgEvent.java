/*
 * Holds nested event types for screen refreshes after message sync. Those that carry data keep it
 * in final fields set once by their constructor, so receivers can read the data but not change it.
 */
package cn.calnotra.activitys.event;

/**
 * 同步消息引起的界面刷新事件
 */
public class SyncMsgEvent {

    public static class SyncRefreshAppFragmentEnter {
    }

    /**
     * enterId, deptId and type pass through unchanged; the constructor checks nothing, so deptId
     * and type may be null.
     */
    public static class SyncRefreshEnterEvent {
        public final long enterId;
        public final String deptId;
        public final String type;

        public SyncRefreshEnterEvent(long enterId, String deptId, String type) {
            this.enterId = enterId;
            this.deptId = deptId;
            this.type = type;
        }
    }

    public static class SyncExitEnterUIEvent {
        public final long enterId;
        public final String deptId;

        public SyncExitEnterUIEvent(long enterId, String deptId) {
            this.enterId = enterId;
            this.deptId = deptId;
        }
    }

    /**
     * Carries only a groupNumber; the same holds for SyncRefreshGroupMemberEvent below.
     */
    public static class SyncExitGroupUIEvent {
        public final long groupNumber;

        public SyncExitGroupUIEvent(long groupNumber) {
            this.groupNumber = groupNumber;
        }
    }

    public static class SyncRefreshGroupMemberEvent {
        public final long groupNumber;

        public SyncRefreshGroupMemberEvent(long groupNumber) {
            this.groupNumber = groupNumber;
        }
    }

    public static class SyncRefreshGroupListEvent {
    }

    public static class SyncRefreshUserInfoEvent {
    }

    public static class SyncExitChatUIEvent {
    }

    public static class SyncRefreshChatUIEvent {
    }
}
