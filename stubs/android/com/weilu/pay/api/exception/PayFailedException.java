// Small stand-in for the RxPay library: an unpaid answer, with the pay channel's error code.
package com.weilu.pay.api.exception;

public class PayFailedException extends RuntimeException {
    private final String errCode;

    public PayFailedException(String errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
