/*
 * A Fragment subclass with no behaviour, holding an empty nested ValidCodeLoginFailedEvent type.
 */
package cn.calnotra.activitys.fragment;

import android.support.v4.app.Fragment;

public class GetVerifyFragment extends Fragment {

    public static class ValidCodeLoginFailedEvent {
    }
}
