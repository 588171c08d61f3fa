/*
 * Declares an empty class with no fields, methods or superclass.
 */
package net.garsavel.nannyservicewx.Moudel.Pay.wxpay.ui.view;

public class WxOrderFragment {
}
