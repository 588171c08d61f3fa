/*
 * Converts second-based timestamps held as strings to and from formatted text, using
 * SimpleDateFormat and so the device's default time zone.
 */
package net.garsavel.nannyservicewx.UtilLibrary.Other;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    //秒时间戳转日期,格式为空时用默认格式
    public static String timeStamp2Date(String seconds, String format) {
        if (seconds == null || seconds.isEmpty()) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // Date takes milliseconds, hence the factor 1000; text that is not a whole number throws
        // NumberFormatException.
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(seconds) * 1000));
    }

    //日期转秒时间戳,无法解析时返回空串
    public static String date2TimeStamp(String date, String format) {
        try {
            // Dividing by 1000 drops the milliseconds.
            return String.valueOf(new SimpleDateFormat(format).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    //当前秒时间戳
    public static String timeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
