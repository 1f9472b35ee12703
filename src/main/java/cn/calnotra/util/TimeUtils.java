/*
 * Formats epoch-milliseconds text as a local date-time string in the device time zone.
 */
package cn.calnotra.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Milliseconds since the epoch, as text, shown as local date and time; "" when not a number. */
    public static String getTime(String millis) {
        try {
            // A new formatter on each call, since SimpleDateFormat is not thread-safe; null input
            // also throws NumberFormatException and yields "".
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
