package cn.calnotra.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AotImService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
