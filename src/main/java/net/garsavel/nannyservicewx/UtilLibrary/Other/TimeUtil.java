/*
 * Renders a second-based timestamp string relative to now.
 */
package net.garsavel.nannyservicewx.UtilLibrary.Other;

public class TimeUtil {

    //秒时间戳转为"几分钟前"之类的相对时间,一个月以上显示日期
    public static String o2time(String createTime) {
        if (createTime == null || createTime.isEmpty()) {
            return "";
        }
        // The difference is in seconds, and a future time gives a negative value that shows 刚刚.
        // 7200 gives 2小时前, and from 2,592,000 (30 days) on the date is shown.
        long diff = System.currentTimeMillis() / 1000 - Long.parseLong(createTime);
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400 * 30) {
            return diff / 86400 + "天前";
        }
        return DateUtil.timeStamp2Date(createTime, "yyyy-MM-dd");
    }
}
