// Small stand-in for the RxPay library: the result of a paid WeChat order (only tests get one).
package com.weilu.pay.api.wx;

public class WxPayResult {
}
