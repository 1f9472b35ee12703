/*
 * Holds one kick-out flag per application context.
 */
package pro.simba.domain.manager.login;

import android.content.Context;

import cn.calnotra.application.SimbaApplication;

/**
 * Whether the current user has been logged out by a login elsewhere.
 */
public class KitoutManager {

    private static KitoutManager instance;

    public boolean isKitout;
    private Context context;

    /** One state per application. */
    public static synchronized KitoutManager getInstance() {
        // A new instance, with isKitout back to false, is created whenever
        // SimbaApplication.mContext differs from the stored context. synchronized keeps two
        // threads from creating separate instances.
        if (instance == null || instance.context != SimbaApplication.mContext) {
            instance = new KitoutManager();
            instance.context = SimbaApplication.mContext;
        }
        return instance;
    }
}
