// Small stand-in for the RxPay library's WeChat Pay request: it answers unpaid (see PayStandIn).
package com.weilu.pay.api;

import android.app.Application;

import com.weilu.pay.api.wx.WxPayResult;

import io.reactivex.Observable;

public class RxWxPay {
    private static RxWxPay instance;
    private WXPayBean payBean;

    /** Nothing to register: no WeChat app is reached. */
    public static void init(Application application) {
        getInstance();
    }

    public static RxWxPay getInstance() {
        if (instance == null) {
            instance = new RxWxPay();
        }
        return instance;
    }

    public RxWxPay withWxPayBean(WXPayBean payBean) {
        this.payBean = payBean;
        return this;
    }

    /** WeChat's code -1: the payment failed. */
    public Observable<WxPayResult> requestPay() {
        return PayStandIn.answer(new WxPayResult(), "-1");
    }

    public void onDestroy() {
        payBean = null;
    }

    public static class WXPayBean {
        final String appId, partnerId, nonceStr, timestamp, prepayId, sign;

        public WXPayBean(String appId, String partnerId, String nonceStr, String timestamp, String prepayId, String sign) {
            this.appId = appId;
            this.partnerId = partnerId;
            this.nonceStr = nonceStr;
            this.timestamp = timestamp;
            this.prepayId = prepayId;
            this.sign = sign;
        }
    }
}
