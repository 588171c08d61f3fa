// Small stand-in for the RxPay library (com.weilu.pay.api): no payment app or payment server is
// reached, so every Alipay and WeChat payment answers unpaid (a PayFailedException).
// TEST ONLY: paidForTests makes payments answer paid; only test code may set it, never app code.
package com.weilu.pay.api;

import com.weilu.pay.api.exception.PayFailedException;

import io.reactivex.Observable;

public final class PayStandIn {
    public static boolean paidForTests;

    private PayStandIn() {
    }

    static <T> Observable<T> answer(T paid, String errCode) {
        return paidForTests ? Observable.just(paid) : Observable.error(new PayFailedException(errCode, "支付失败"));
    }
}
