// Small stand-in for the Baidu OCR SDK: an OCR access token (never granted by the stand-in).
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
