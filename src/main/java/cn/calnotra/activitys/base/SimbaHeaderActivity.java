/*
 * Binds the shared header's title and right button, wires back and right-button clicks, and shows
 * the activity title. initComponent must run first, because initEvent and initComponentValue use
 * the fields it sets and would throw on null.
 */
package cn.calnotra.activitys.base;

import android.widget.Button;
import android.widget.TextView;

import com.dangjian.uc.R;

/**
 * A screen under the app's header (layout_header): back on the left, title, optional right
 * button. Subclasses call initComponent, initEvent and initComponentValue after setContentView.
 */
public class SimbaHeaderActivity extends SimbaBaseActivity {

    protected TextView mTitleText;
    protected Button mRightBtn;

    protected void initComponent() {
        mTitleText = (TextView) findViewById(R.id.header_text_title);
        mRightBtn = (Button) findViewById(R.id.header_btn_right);
    }

    protected void initEvent() {
        // The left area calls onBackPressed, so a screen's own back handling applies here too.
        findViewById(R.id.header_layout_left).setOnClickListener(v -> onBackPressed());
        mRightBtn.setOnClickListener(v -> onRightBtnClick());
    }

    /** Shows the screen's title in the header. */
    protected void initComponentValue() {
        mTitleText.setText(getTitle());
    }

    /** What the right button does; it is hidden unless a screen shows it. */
    protected void onRightBtnClick() {
    }
}
