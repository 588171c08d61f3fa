/*
 * Turns a request failure into a short Chinese message chosen by exception type, logs that message
 * with the exception, and returns it.
 */
package net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft;

import com.google.gson.JsonParseException;

import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class ExceptionHelper {

    /** Logs a failed request and returns its reason in words. */
    public static String handleException(Throwable e) {
        String reason;
        // The timeout test must come first, because SocketTimeoutException is an IOException and
        // would otherwise read as a failed connection. An HttpException with status 404 yields
        // "服务器错误 404".
        if (e instanceof SocketTimeoutException) {
            reason = "网络连接超时";
        } else if (e instanceof IOException) {
            reason = "网络连接失败";
        } else if (e instanceof HttpException) {
            reason = "服务器错误 " + ((HttpException) e).code();
        } else if (e instanceof JsonParseException) {
            reason = "数据解析错误";
        } else {
            reason = "未知错误";
        }
        LogUtil.e("ExceptionHelper", reason + ": " + e);
        return reason;
    }
}
