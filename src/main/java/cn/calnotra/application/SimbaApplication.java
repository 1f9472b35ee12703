/*
 * Sets up process-wide services when the app starts. It keeps itself in the static mContext for
 * code that has no Context. It then installs the default EventBus with the subscribers indexed in
 * MyEventBusIndex, and initialises the shared ImageLoader with its default configuration.
 */
package cn.calnotra.application;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.study.sangerzhong.studyapp.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class SimbaApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        try {
            EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // The default bus lives as long as the VM. A later Application in the same VM finds
            // the indexed bus an earlier one installed and keeps it.
        }
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
