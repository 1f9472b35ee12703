/*
 * Lets the user edit a verification message and hands it back to the calling fragment. A fragment
 * opens it through startAlerAuthMsgActivity, passing the current text under AUTHMSG and a request
 * code. onCreate reads that extra, shows it in the edit box with the cursor at the end, and sets
 * the header button and title. When the right button is pressed, unchanged text simply goes back,
 * while changed text is returned with RESULT_OK under the same AUTHMSG key.
 */
package cn.calnotra.activitys.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.calnotra.activitys.base.SimbaHeaderActivity;

import com.dangjian.uc.R;

public class AlertAuthMsgActivity extends SimbaHeaderActivity {
    /**
     * Key used both for the incoming extra and for the edited text put into the result intent.
     */
    public static final String AUTHMSG = "authmsg";
    @BindView(R.id.alert_edit)
    EditText alertEdit;
    String authMsg = "";
    Unbinder unbinder;
    @BindView(R.id.header_btn_left)
    ImageView headerBtnLeft;
    @BindView(R.id.header_text_back)
    TextView headerTextBack;
    @BindView(R.id.header_layout_left)
    LinearLayout headerLayoutLeft;
    @BindView(R.id.header_text_title)
    TextView headerTextTitle;
    @BindView(R.id.header_btn_right)
    Button headerBtnRight;
    @BindView(R.id.header_iv_right_search)
    ImageView headerIvRightSearch;
    @BindView(R.id.header_layout_right)
    LinearLayout headerLayoutRight;
    @BindView(R.id.header)
    RelativeLayout header;

    /**
     * Starts the activity for a result on the fragment, so the answer arrives in that fragment's
     * onActivityResult under requestCode.
     */
    public static void startAlerAuthMsgActivity(Fragment fragment, String authmsg, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AlertAuthMsgActivity.class);
        intent.putExtra(AUTHMSG, authmsg);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_authmsg);
        unbinder = ButterKnife.bind(this);
        // Read before initComponent, which copies it into the edit box; it is null when the caller
        // gave no AUTHMSG extra.
        authMsg = getIntent().getStringExtra(AUTHMSG);
        initComponent();
        initEvent();
        initComponentValue();
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        mRightBtn.setVisibility(View.VISIBLE);
        alertEdit.setText(authMsg);
        // Places the cursor after the last character so typing continues the existing message.
        alertEdit.setSelection(alertEdit.getText().length());
    }

    @Override
    protected void initComponentValue() {
        super.initComponentValue();
        mRightBtn.setText("下一步");
        mTitleText.setText("验证消息");
    }

    @Override
    protected void onRightBtnClick() {
        // Example: opened with "hi"; if the box still reads "hi", no result is set here and the
        // activity goes back; if it reads "hello", "hello" is returned with RESULT_OK. A null
        // authMsg always takes the second branch.
        if (null != authMsg && authMsg.equals(alertEdit.getText().toString())) {
            this.onBackPressed();
        } else {
            Intent intent = new Intent();
            intent.putExtra(AUTHMSG, alertEdit.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }

    }


    @Override
    protected void onDestroy() {
        // The unbinder is null if onCreate never reached ButterKnife.bind; views are released
        // before the superclass teardown.
        if (unbinder != null) {
            unbinder.unbind();

        }
        super.onDestroy();
    }
}
