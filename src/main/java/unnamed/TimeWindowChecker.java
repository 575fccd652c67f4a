package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Tells whether the time of day now lies in the config's native-ad window (times as HH:mm). */
public final class TimeWindowChecker {
    private TimeWindowChecker() {
    }

    public static boolean check(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        try {
            Date now = format.parse(format.format(new Date()));
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            // A window whose end is before its start runs over midnight.
            return start.after(end) ? !now.before(start) || !now.after(end) : !now.before(start) && !now.after(end);
        } catch (ParseException e) {
            return false;
        }
    }
}
