/*
 * An empty support Fragment subclass with no members or behaviour of its own.
 */
package cn.calnotra.activitys.org.fragment;

import android.support.v4.app.Fragment;

public class DepartSubNodeFragment extends Fragment {
}
