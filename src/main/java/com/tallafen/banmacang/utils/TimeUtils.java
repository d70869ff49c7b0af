package com.tallafen.banmacang.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers. The *_SDF, *_MDHM and *_YM constants are the display formats; times are
 * in milliseconds unless a method says otherwise (the server's seconds are multiplied by 1000 by
 * the callers).
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /** 2020-05-01 12:30:45 */
    public static final SimpleDateFormat DEFAULT_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /** 2020-05-01 12:30:45, payment and bill times */
    public static final SimpleDateFormat PAY_ORDER_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /** 2020-05-01 12:30, order and coupon times */
    public static final SimpleDateFormat ORDER_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /** 2020-05-01, construction plan dates and live posts */
    public static final SimpleDateFormat LIVING_SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /** 2020-05-01 12:30, measuring and reservation times */
    public static final SimpleDateFormat MEASURING_ROOM_MDHM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /** 2020-05-01 12:30, decoration time of a clue */
    public static final SimpleDateFormat DECORATION_MDHM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /** 2020年05月, the month header of customer trace lists */
    public static final SimpleDateFormat CUSTOMER_MONTH_SDF = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
    /** 05-01 12:30, a row under a month header */
    public static final SimpleDateFormat CUSTOMER_TIME_SDF = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    /** 2020年05月01日 */
    public static final SimpleDateFormat CHINESE_LABEL_SDF = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    /** 05.01 12:30 */
    public static final SimpleDateFormat OVAL_MDHM = new SimpleDateFormat("MM.dd HH:mm", Locale.getDefault());
    /** 05月01日 12:30 */
    public static final SimpleDateFormat CHINESE_MDHM = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
    /** 2020-05, the month sent to the bill list */
    public static final SimpleDateFormat TIME_YM = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    /** 2020年05月 */
    public static final SimpleDateFormat CHINESE_YM = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
    /** 2020.05, when a bank card was bound */
    public static final SimpleDateFormat BANK_YM = new SimpleDateFormat("yyyy.MM", Locale.getDefault());
    /** 2020.05.01 */
    public static final SimpleDateFormat INVITE_SDF = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());

    public enum TimeUnit {
        MSEC, SEC, MIN, HOUR, DAY
    }

    /**
     * Milliseconds in DEFAULT_SDF.
     */
    public static String milliseconds2String(long milliseconds) {
        return milliseconds2String(milliseconds, DEFAULT_SDF);
    }

    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        return format.format(new Date(milliseconds));
    }

    /**
     * Milliseconds in the given unit, rounded down; for example SEC gives a Unix timestamp.
     */
    public static long milliseconds2Unit(long milliseconds, TimeUnit unit) {
        switch (unit) {
            case SEC:
                return milliseconds / 1000;
            case MIN:
                return milliseconds / 60000;
            case HOUR:
                return milliseconds / 3600000;
            case DAY:
                return milliseconds / 86400000;
            default:
                return milliseconds;
        }
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    public static Date getCurTimeDate() {
        return new Date();
    }

    /**
     * The date as "2020年05月".
     */
    public static String getChinesYM(Date date) {
        return CHINESE_YM.format(date);
    }

    /**
     * Calendar.DAY_OF_WEEK of the date: 1 is Sunday, 7 is Saturday.
     */
    public static int getWeekIndex(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * A duration in seconds as days, hours and minutes, for example 90061 gives "1天1小时1分".
     * Leading zero units are left out; null or a non-positive value gives "0分".
     */
    public static String turnDayHourMinuteString(Long seconds) {
        if (seconds == null || seconds <= 0) {
            return "0分";
        }
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        if (day > 0 || hour > 0) {
            sb.append(hour).append("小时");
        }
        sb.append(minute).append("分");
        return sb.toString();
    }
}
