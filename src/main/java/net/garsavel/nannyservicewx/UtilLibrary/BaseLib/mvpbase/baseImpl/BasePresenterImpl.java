/*
 * Base presenter holding its view and a set of running subscriptions; BaseActivity and
 * BaseFragment call detach when they are destroyed.
 */
package net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter<BasePresenter> {
    protected V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Stops the requests still running when the view goes away. */
    void detach() {
        // clear disposes every subscription yet leaves the container open, so a later
        // addDisposable still tracks new work.
        disposables.clear();
    }
}
