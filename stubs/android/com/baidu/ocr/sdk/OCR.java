// Small stand-in for the Baidu OCR SDK: the OCR cloud service is not reached, so every token
// request answers with an error and no licence is ever granted.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class OCR {
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError("获取token失败：OCR服务不可用"));
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        listener.onError(new OCRError("获取token失败：OCR服务不可用"));
    }

    /** No licence: tokens are always refused. */
    public String getLicense() {
        return null;
    }

    public void release() {
        instance = null;
    }
}
