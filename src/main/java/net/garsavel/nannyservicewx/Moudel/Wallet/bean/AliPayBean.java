package net.garsavel.nannyservicewx.Moudel.Wallet.bean;

/**
 * 支付宝支付实体类
 */

public class AliPayBean {
}
