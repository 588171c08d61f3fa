/*
 * Signs a user in and fetches data for an account through Api, running each request on the io
 * scheduler and delivering results on the main thread. getData shows a dialog, unwraps the member
 * list and passes it to setData, or logs the error and calls loginFail. getObs unwraps its list to
 * shearData, and its errors are only logged.
 */
package net.garsavel.nannyservicewx.Moudel.User.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Member.bean.ObsBean;
import net.garsavel.nannyservicewx.Moudel.User.bean.LoginBean;
import net.garsavel.nannyservicewx.Moudel.User.contact.UserContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

/**
 * 登录
 */
public class LoginPresenter extends BasePresenterImpl<UserContact.view> implements UserContact.presenter {

    public LoginPresenter(UserContact.view view) {
        super(view);
    }

    /**
     * A successful sign-in goes to setData alone. The view must close its own dialog there, since
     * nothing here calls loginSuccess.
     */
    @Override
    public void getData(String username, String password, String cid) {
        // A refused sign-in carries no data, so map fails and the view hears loginFail.
        Api.getInstance().signin(username, password, cid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The dialog opens on the thread that calls subscribe, because doOnSubscribe
                    // follows subscribeOn.
                    addDisposable(disposable);
                    view.showLoadingDialog("正在登录");
                })
                .map(LoginBean::getData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> view.setData(list), throwable -> {
                    // The error is logged before the view hears loginFail.
                    ExceptionHelper.handleException(throwable);
                    view.loginFail();
                });
    }

    @Override
    public void getObs(String account) {
        // No dialog is shown here. A null data list fails in map and is only logged, so shearData
        // is not called.
        Api.getInstance().getobs(account)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .map(ObsBean::getData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> view.shearData(list), ExceptionHelper::handleException);
    }
}
