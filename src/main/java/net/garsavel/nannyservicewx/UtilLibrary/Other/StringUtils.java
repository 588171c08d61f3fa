/*
 * Small text helpers: a six-digit code, HTML escaping, and a linear search of an int array.
 */
package net.garsavel.nannyservicewx.UtilLibrary.Other;

import android.text.TextUtils;

import java.util.Random;

public class StringUtils {

    //六位短信验证码
    public static int smscode() {
        // 100000 plus 0..899999 always gives exactly six digits.
        return 100000 + new Random().nextInt(900000);
    }

    //文本转HTML:转义并保留换行
    public static String t2h(String text) {
        // Escaping runs first, so the inserted <br> tags are not escaped themselves.
        return TextUtils.htmlEncode(text).replace("\n", "<br>");
    }

    //数组中是否含有该值
    public static boolean useLoop(int[] arr, int value) {
        for (int i : arr) {
            if (i == value) {
                return true;
            }
        }
        return false;
    }
}
