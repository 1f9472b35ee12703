package cn.calnotra.selectmember;

import android.app.Activity;

public class SelectContactActivity extends Activity {
}
