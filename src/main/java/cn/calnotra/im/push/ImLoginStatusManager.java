package cn.calnotra.im.push;

import pro.simba.domain.manager.login.KitoutManager;

/**
 * The IM login state of the current user.
 */
public class ImLoginStatusManager {

    private static final ImLoginStatusManager instance = new ImLoginStatusManager();

    public static ImLoginStatusManager getInstance() {
        return instance;
    }

    /** A newly chosen current user starts clean: not logged out by another login. */
    public void reSetStatus() {
        KitoutManager.getInstance().isKitout = false;
    }
}
