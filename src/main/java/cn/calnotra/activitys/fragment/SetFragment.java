package cn.calnotra.activitys.fragment;

/**
 * The settings page that SysConfigActivity shows.
 */
public class SetFragment extends SimbaBaseFragment {
}
