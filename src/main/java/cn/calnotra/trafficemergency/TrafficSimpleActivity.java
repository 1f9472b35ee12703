package cn.calnotra.trafficemergency;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.calnotra.trafficemergency.view.TrafficVolumeDialog;

import com.audiotone.av.RtmpView;
import com.dangjian.uc.R;

/**
 * 视频画面(RtmpView)与控制栏，音量面板打开时隐藏控制栏
 */
public class TrafficSimpleActivity extends Activity {

    private RtmpView rtmpView;
    private View controlsLayout;
    private TrafficVolumeDialog volumeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_simple);
        rtmpView = (RtmpView) findViewById(R.id.traffic_rtmp_view);
        controlsLayout = findViewById(R.id.traffic_controls);
        findViewById(R.id.traffic_volume_btn).setOnClickListener(v -> showVolumeDialog());
    }

    private void showVolumeDialog() {
        if (volumeDialog == null) {
            volumeDialog = new TrafficVolumeDialog(this, getString(R.string.traffic_volume), rtmpView);
            // 返回键关闭面板时同样恢复控制栏
            volumeDialog.setOnCancelListener(dialog -> controllUI(true));
        }
        controllUI(false);
        volumeDialog.show();
    }

    /**
     * 显示或隐藏控制栏
     */
    public void controllUI(boolean show) {
        controlsLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
