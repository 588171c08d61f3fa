// Small stand-in for the RxPay library's Alipay request: it answers unpaid (see PayStandIn).
package com.weilu.pay.api;

import android.app.Activity;

import com.weilu.pay.api.ali.PayResult;

import io.reactivex.Observable;

public class RxAliPay {
    public RxAliPay with(Activity activity, String orderInfo) {
        return this;
    }

    /** Alipay's code 4000: the order was not paid. */
    public Observable<PayResult> requestPay() {
        return PayStandIn.answer(new PayResult(), "4000");
    }
}
