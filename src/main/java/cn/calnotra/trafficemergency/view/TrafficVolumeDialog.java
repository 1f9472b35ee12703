/*
 * A borderless fullscreen dialog with a seek bar that sets the playback volume of an RtmpView. The
 * seek bar is wired up in onCreate and matched to the view's stored volume in onStart. Each
 * progress change goes to the view through both SetVolume and its volume field, so reopening the
 * dialog restores the last level. Touches on the content layout are consumed. A touch released
 * anywhere else closes the dialog and tells the host activity, if it is one of the two traffic
 * activities, to show its controls again.
 */
package cn.calnotra.trafficemergency.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.calnotra.trafficemergency.TrafficEmergencyActivity;
import cn.calnotra.trafficemergency.TrafficSimpleActivity;

import com.audiotone.av.RtmpView;
import com.dangjian.uc.R;

public class TrafficVolumeDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener{
    private LinearLayout trafficVolumeLayout;
    private TextView trafficVolumeTitle;
    private SeekBar trafficVolumeSeekBar;
    private String title = "";
    private RtmpView rtmpView;
    private Context context;
    /**
     * Window attributes are set here, before the dialog is shown, because they must be in place
     * before the first layout.
     */
    public TrafficVolumeDialog(@NonNull Context context, String title, RtmpView rtmpView) {
        super(context);
        Window window = this.getWindow();
        if (window != null){
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏显示
            window.setBackgroundDrawableResource(R.color.trans);// 设置无边框
            WindowManager.LayoutParams lp = window.getAttributes(); // 去掉Dialog的模态层
            lp.alpha = 1.0f;
            lp.dimAmount = 1.0f;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            // Clearing FLAG_DIM_BEHIND after setting dimAmount means nothing behind the dialog is
            // dimmed, so the dimAmount value has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The title is kept in a field because the text view does not exist until onCreate, which
        // applies it.
        this.title = title;
        this.rtmpView = rtmpView;
        this.context = context;
    }

    /**
     * Safe to call before or after creation: the title is always stored for onCreate, and written
     * to the view only when the view already exists.
     */
    public void setVolumeTitle(String title){
        this.title = title;
        if (trafficVolumeTitle != null)
            trafficVolumeTitle.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.traffic_volume_dialog);
        trafficVolumeLayout = (LinearLayout) findViewById(R.id.traffic_volume_layout);
        trafficVolumeTitle = (TextView)findViewById(R.id.traffic_volume_title);
        trafficVolumeSeekBar = (SeekBar)findViewById(R.id.traffic_volume_seekbar);
        trafficVolumeTitle.setText(title);
        trafficVolumeSeekBar.setOnSeekBarChangeListener(this);
        // Consuming every touch on the content layout keeps those touches from reaching
        // onTouchEvent, so touching the slider area does not close the dialog.
        trafficVolumeLayout.setOnTouchListener((View v, MotionEvent event) -> true);
    }

    /**
     * Runs on every show, so the slider matches the stream's current volume even if it was changed
     * elsewhere.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (rtmpView != null)
            trafficVolumeSeekBar.setProgress(rtmpView.volume);
    }


    /**
     * Also fires for programmatic changes, such as the setProgress in onStart, which re-applies
     * the same volume.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (rtmpView != null){
            rtmpView.SetVolume(progress);
            rtmpView.volume = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()){
            //触屏结束
            case MotionEvent.ACTION_UP:
                this.dismiss();
                // The context is cast to whichever of the two activity types it is. Any other
                // context only closes the dialog.
                if (context instanceof TrafficEmergencyActivity){
                    ((TrafficEmergencyActivity)context).controllUI(true);
                }else if (context instanceof TrafficSimpleActivity){
                    ((TrafficSimpleActivity)context).controllUI(true);
                }
                break;
        }
        // Returning true for every action, including ACTION_DOWN, ensures the ACTION_UP of the
        // same gesture is delivered here.
        return true;
    }
}
