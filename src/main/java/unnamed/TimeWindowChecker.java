package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stores whether the time of day now lies in the config's native-ad window (times as HH:mm) as the
 * int setting "time_between" (1 inside, 0 outside) for the adapters.
 */
public final class TimeWindowChecker {
    private TimeWindowChecker() {
    }

    public static void check(String startTime, String endTime) {
        // SimpleDateFormat is not thread-safe, so each call makes its own.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        boolean inside;
        try {
            // Formatting then parsing drops the date, so now, start and end all fall on the same
            // epoch day.
            Date now = format.parse(format.format(new Date()));
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            // A window whose end is before its start runs over midnight.
            inside = start.after(end) ? !now.before(start) || !now.after(end) : !now.before(start) && !now.after(end);
        } catch (ParseException e) {
            // A malformed time counts as outside the window.
            inside = false;
        }
        // Both ends count as inside: with 09:00-17:00, 17:00 stores 1 and 17:01 stores 0; with
        // 22:00-06:00, 23:30 and 05:00 store 1.
        PrefsHelper.putInt("time_between", inside ? 1 : 0);
    }
}
