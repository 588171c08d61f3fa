/*
 * Declares an empty class with no fields, no methods and no behaviour of its own.
 */
package net.garsavel.nannyservicewx.Moudel.Pay.alipay.bean;

public class AliOrderBean {
}
