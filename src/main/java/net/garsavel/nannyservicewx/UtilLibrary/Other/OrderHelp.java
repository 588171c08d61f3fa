/*
 * Builds 14 digits of local time plus a number from 1000 to 9999, 18 digits in all; two calls in
 * the same second can repeat.
 */
package net.garsavel.nannyservicewx.UtilLibrary.Other;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class OrderHelp {

    //订单号:时间+四位随机数
    public static String makeOrdersn() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + new Random().nextInt(9000));
    }
}
