/*
 * Declares an empty class that extends nothing and has no fields or methods.
 */
package net.garsavel.nannyservicewx.Moudel.Pay.alipay.view;

public class AliOrderFragment {
}
