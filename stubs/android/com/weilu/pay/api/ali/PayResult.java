// Small stand-in for the RxPay library: the result of a paid Alipay order (only tests get one).
package com.weilu.pay.api.ali;

public class PayResult {
}
