/*
 * An empty support Fragment subclass with no members or behaviour of its own.
 */
package cn.calnotra.activitys.newteleconference.ui.fragment;

import android.support.v4.app.Fragment;

public class SelectMemberFragment extends Fragment {
}
