package cn.calnotra.trafficemergency.support;

public class TrafficUserEvent {

    public static class RefreshProvinceEvent {
    }

    public static class RefresDeviceEvent {
    }

    public static class RefreshUserEvent {
    }

    public static class RtmpUrlEvent {
    }

    public static class RefreshSubjectEvent {
    }

    public static class RefreshMicStatusEvent {
    }

    public static class ResetParamEvent {
    }
}
