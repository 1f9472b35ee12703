package cn.calnotra.selectmember.adapter;

import android.app.Activity;

public class SelectTmMemberActivity extends Activity {
}
