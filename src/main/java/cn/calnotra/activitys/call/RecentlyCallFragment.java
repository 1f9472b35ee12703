/*
 * Declares a support-library Fragment subclass that keeps every inherited behaviour unchanged.
 */
package cn.calnotra.activitys.call;

import android.support.v4.app.Fragment;

public class RecentlyCallFragment extends Fragment {
}
