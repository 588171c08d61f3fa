/*
 * Marker type for presenters; it declares no methods.
 */
package net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase;

public interface BasePresenter<T> {
}
