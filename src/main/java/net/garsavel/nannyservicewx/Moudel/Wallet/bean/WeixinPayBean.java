package net.garsavel.nannyservicewx.Moudel.Wallet.bean;

/**
 * 微信支付签名
 */

public class WeixinPayBean {
}
