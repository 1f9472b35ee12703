package cn.calnotra.activitys.notice;

import android.support.v4.app.FragmentActivity;

/**
 * 业务消息列表，extra busi_msg_contact 为业务消息会话
 */
public class BusiMsgListActivity extends FragmentActivity {
}
