/*
 * Holds the action of the broadcast between the app's processes and the call that starts logging
 * to a file through LogcatHelper.
 */
package cn.calnotra.application;

import cn.calnotra.util.LogcatHelper;

public class SimbaConfiguration {

    /** Broadcast to the app's other processes; extra "param" names what they should do. */
    public static final String SIMBA_BROAD_ACTION_MULTIPROCESS = "com.dangjian.uc.action.MULTIPROCESS";

    /** Starts writing this process's log to a file once storage may be written. */
    public static void initLogWriteFile() {
        LogcatHelper.getInstance().start();
    }
}
