/*
 * Plain holder for the WeChat Pay order request fields, signature included, all as public strings
 * except total_fee, which is an int.
 */
package net.garsavel.nannyservicewx.Moudel.Wallet.bean;

/**
 * 微信支付签名xml
 */

public class WXPrePost {
    public String appid;
    public String mch_id;
    public String device_info;
    public String nonce_str;
    public String sign;
    public String body;
    public String detail;
    public String attach;
    public String out_trade_no;
    public String fee_type;
    public int total_fee;
    public String spbill_create_ip;
    public String time_start;
    public String time_expire;
    public String goods_tag;
    public String notify_url;
    public String trade_type;
    public String limit_pay;
}
