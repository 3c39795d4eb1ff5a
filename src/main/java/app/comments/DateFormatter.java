package app.comments;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting and parsing shared by the screens. Dates from the server come as
 * "yyyy-MM-dd HH:mm:ss"; a text that does not parse is shown as it came.
 */
public final class DateFormatter {

    public static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Days before today that the history filters start from. */
    private static final int DEFAULT_RANGE_DAYS = 30;

    private DateFormatter() {
    }

    private static SimpleDateFormat formatter(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        return format;
    }

    /** The instant as text in pattern. */
    public static String format(long millis, String pattern) {
        return formatter(pattern).format(new Date(millis));
    }

    public static String formatMillis(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** A date in inPattern rewritten in outPattern; "" for null or blank, the text itself when it does not parse. */
    public static String format(String date, String inPattern, String outPattern) {
        if (date == null || date.trim().isEmpty()) {
            return "";
        }
        try {
            return formatter(outPattern).format(formatter(inPattern).parse(date.trim()));
        } catch (ParseException e) {
            return date;
        }
    }

    /** A server date rewritten in outPattern. */
    public static String format(String date, String outPattern) {
        return format(date, SERVER_PATTERN, outPattern);
    }

    public static String formatDate(String date, String inPattern, String outPattern) {
        return format(date, inPattern, outPattern);
    }

    public static String formatDate(String date, String outPattern) {
        return format(date, SERVER_PATTERN, outPattern);
    }

    public static String formatter(String date, String outPattern) {
        return format(date, SERVER_PATTERN, outPattern);
    }

    public static String reformat(String date, String inPattern, String outPattern) {
        return format(date, inPattern, outPattern);
    }

    public static String reformatDate(String date, String inPattern, String outPattern) {
        return format(date, inPattern, outPattern);
    }

    public static String convertFormat(String date, String inPattern, String outPattern) {
        return format(date, inPattern, outPattern);
    }

    /** The instant that the text in pattern names; 0 when it does not parse. */
    public static long parseMillis(String date, String pattern) {
        try {
            return formatter(pattern).parse(date.trim()).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0L;
        }
    }

    public static long toMillis(String date, String pattern) {
        return parseMillis(date, pattern);
    }

    public static long parseToMillis(String date, String pattern) {
        return parseMillis(date, pattern);
    }

    /**
     * True when the whole text is a real date in pattern. Numbers need not be zero-padded: the
     * date pickers of the forms write "5-1-2024" for "dd-MM-yyyy".
     */
    public static boolean isValidFormat(String date, String pattern) {
        if (date == null) {
            return false;
        }
        java.text.ParsePosition position = new java.text.ParsePosition(0);
        Date parsed = formatter(pattern).parse(date.trim(), position);
        return parsed != null && position.getIndex() == date.trim().length();
    }

    /** Now, in the server's pattern. */
    public static String getCurrentDateTime() {
        return format(System.currentTimeMillis(), SERVER_PATTERN);
    }

    public static String currentTimestamp() {
        return getCurrentDateTime();
    }

    /** The start of the default history range: DEFAULT_RANGE_DAYS days ago, at midnight. */
    public static Calendar getStartCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -DEFAULT_RANGE_DAYS);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** The end of the default history range: today, at its last second. */
    public static Calendar getEndCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Calendar getStartDate() {
        return getStartCalendar();
    }

    public static Calendar getEndDate() {
        return getEndCalendar();
    }
}
