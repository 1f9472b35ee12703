package cn.calnotra.trafficemergency;

/**
 * 应急画面：与简易画面相同的视频画面与控制栏
 */
public class TrafficEmergencyActivity extends TrafficSimpleActivity {
}
