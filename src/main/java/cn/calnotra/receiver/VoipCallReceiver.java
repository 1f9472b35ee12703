/*
 * Turns an incoming-call broadcast into a call screen. If Phone reports video mode for its current
 * line, it opens the video screen; otherwise it opens the incoming-call screen. Before either
 * screen starts, the broadcast's "param" value is stored as both the number and the user name of
 * the current line state.
 */
package cn.calnotra.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.calnotra.activitys.call.IncomingActivity;
import cn.calnotra.activitys.sip.VideoActivity;

import com.audiotone.Phone;

public class VoipCallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getIntExtra("state", 0);
		
		//线路
		int line = intent.getIntExtra("line", 1);
		
		//携带的参数
		String param = intent.getStringExtra("param");
		
		//收到来电
		onIncomingRing(context, line, param);
	}
	
	
	
	/**
	 * 来电
	 */
	public void onIncomingRing(Context context, int line, String number) {
		// Video mode is checked on Phone's own current line, not on the line passed in.
		if (Phone.getInstanceOpt().isVideoMode(Phone.getInstanceOpt().currentLine)) {
			Intent intent = new Intent(context, VideoActivity.class);
			intent.putExtra("isIncoming", true);
			// NEW_TASK is required to start an activity from a receiver's context; SINGLE_TOP
			// reuses the screen if it is already on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			Phone.getInstanceOpt().getCurrentLineState()
					.setCurrentPhoneNum(number);
			Phone.getInstanceOpt().getCurrentLineState()
					.setCurrentPhoneUserName(number);

			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, IncomingActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			Phone.getInstanceOpt().getCurrentLineState()
					.setCurrentPhoneNum(number);
			Phone.getInstanceOpt().getCurrentLineState()
					.setCurrentPhoneUserName(number);

			context.startActivity(intent);
		}
	}

}
