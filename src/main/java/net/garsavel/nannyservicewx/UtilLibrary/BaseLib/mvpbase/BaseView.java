/*
 * The least a view offers its presenter: showing a loading message.
 */
package net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase;

public interface BaseView {
    void showLoadingDialog(String msg);
}
