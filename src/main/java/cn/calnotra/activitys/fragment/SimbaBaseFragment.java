/*
 * Empty hooks for a subclass's view setup; SetFragment calls them from its own onViewCreated,
 * since nothing in this class calls them.
 */
package cn.calnotra.activitys.fragment;

import android.view.View;

/**
 * A fragment that sets itself up in three steps once its view exists: views, listeners, values.
 * The base has no views of its own, so the steps are the subclass's.
 */
public class SimbaBaseFragment extends SupportBaseFragment {

    protected void initComponent(View view) {
    }

    protected void initEvent() {
    }

    protected void initComponentValue() {
    }
}
