/*
 * Copies this process's logcat lines into a timestamped file in the log folder of the app's
 * external files directory. A singleton holds at most one LogDumper thread, and start creates it
 * once per process. deleteLastTimeFile removes every file in that folder except the one the
 * current dumper writes, so it has to run after start if this run's log is to survive.
 */
package cn.calnotra.util;

import android.util.Log;

import cn.calnotra.application.SimbaApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Copies this process's logcat output into a file of the app's log folder, one file a run.
 */
public class LogcatHelper {

    private static LogcatHelper instance;
    /**
     * Null until start succeeds and never reset, so later start calls in the same process do
     * nothing.
     */
    private LogDumper dumper;

    public static synchronized LogcatHelper getInstance() {
        if (instance == null) {
            instance = new LogcatHelper();
        }
        return instance;
    }

    private static File getLogDir() {
        File root = SimbaApplication.mContext.getExternalFilesDir(null);
        // Null when external storage is unavailable; both callers treat that as nothing to do.
        return root == null ? null : new File(root, "log");
    }

    public synchronized void start() {
        File dir = getLogDir();
        // Returns without a dumper when one already runs, there is no storage, or the folder
        // neither exists nor can be made.
        if (dumper != null || dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            return;
        }
        // Second-precision local timestamp; Locale.US keeps the digits ASCII whatever the device
        // locale.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".log";
        dumper = new LogDumper(new File(dir, name));
        dumper.start();
    }

    /** Deletes the log files of earlier runs; the file of this run stays. */
    public static void deleteLastTimeFile() {
        File dir = getLogDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        // When no dumper was started, every file in the folder is deleted.
        LogDumper current = getInstance().dumper;
        for (File file : files) {
            if (current == null || !file.equals(current.file)) {
                file.delete();
            }
        }
    }

    private static class LogDumper extends Thread {
        final File file;

        LogDumper(File file) {
            this.file = file;
        }

        @Override
        public void run() {
            Process process = null;
            // Opened in append mode, so a file that already has this name is extended, not
            // truncated.
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                // The --pid filter limits output to this process; logcat keeps streaming, so the
                // loop below runs until the stream ends or an I/O error stops it.
                process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time",
                        "--pid=" + android.os.Process.myPid()});
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    out.write((line + "\n").getBytes());
                }
            } catch (IOException e) {
                Log.w("LogcatHelper", "log not written: " + e.getMessage());
            } finally {
                // Kills the logcat child once reading has stopped, including after an error.
                if (process != null) {
                    process.destroy();
                }
            }
        }
    }
}
