/*
 * A support-library Fragment subclass with no members of its own.
 */
package cn.calnotra.activitys.fragment;

import android.support.v4.app.Fragment;

public class ModifyGroupImageFragment extends Fragment {
}
