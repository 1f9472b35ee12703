package cn.calnotra.selectmember;

import android.app.Activity;

public class SelectUserActivity extends Activity {

    public static class ToggleContactEvent {
    }

    public static class SureSelectedEvent {
    }

    public static class SelectSearchEvent {
    }

    public static class SelectOneUser {
    }
}
