/*
 * Builds a WeChat web-page message with title, description and thumbnail, and sends it through the
 * open SDK.
 */
package net.garsavel.nannyservicewx.UtilLibrary.Other;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat: scene 0 to a chat, 1 to the moments. Answers whether WeChat took
 * the request (false when WeChat is not installed).
 */
public class WxShareUtils {
    public static boolean shareWeb(Context context, String appId, String webUrl, String title,
                                   String description, Bitmap thumb, int scene) {
        // The true flag asks the SDK to check the app's signature; the app id is registered on
        // every call before sending.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond stamp gives each request its own transaction id, which comes back in
        // WeChat's reply.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 1 goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
