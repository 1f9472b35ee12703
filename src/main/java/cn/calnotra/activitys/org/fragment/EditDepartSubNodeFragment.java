/*
 * An empty support Fragment that holds an empty nested InitDataEvent type.
 */
package cn.calnotra.activitys.org.fragment;

import android.support.v4.app.Fragment;

public class EditDepartSubNodeFragment extends Fragment {

    public static class InitDataEvent {
    }
}
