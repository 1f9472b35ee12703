/*
 * Shows the settings screen by placing a SetFragment into the container of a header layout and
 * titling it.
 */
package cn.calnotra.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import cn.calnotra.activitys.base.SimbaHeaderActivity;
import cn.calnotra.activitys.fragment.SetFragment;

import com.dangjian.uc.R;

public class SysConfigActivity extends SimbaHeaderActivity {

	protected SetFragment mSetFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_normal);
		initComponent();
		initEvent();
		initComponentValue();
		// After recreation the fragment manager restores the fragment, so it is looked up again
		// instead of adding a second one.
		if (savedInstanceState == null) {
			FragmentTransaction t = getSupportFragmentManager().beginTransaction();
			mSetFragment = new SetFragment();
			t.replace(R.id.container, mSetFragment);
			// Allows the commit even if the activity state was already saved, at the cost of
			// possibly losing this transaction.
			t.commitAllowingStateLoss();
		} else {
			mSetFragment = (SetFragment) getSupportFragmentManager().findFragmentById(R.id.container);
		}
	}
	
	@Override
	protected void initComponent() {
		super.initComponent();
		this.setTitle("设置");
	}
}
