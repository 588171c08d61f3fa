/*
 * Signs a user up and requests an SMS through Api. Each request opens a dialog on subscribe, runs
 * on the io scheduler and delivers its result on the main thread. getData hands the raw reply to
 * setData, or calls regFail on an error. sendsms calls modify only when the reply's code is 200.
 */
package net.garsavel.nannyservicewx.Moudel.User.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.User.contact.UserContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

/**
 * 注册
 */
public class RegPresenter extends BasePresenterImpl<UserContact.rview> implements UserContact.rpresenter {

    public RegPresenter(UserContact.rview view) {
        super(view);
    }

    @Override
    public void getData(String account, String password, String nickname, String mobile) {
        // The RegBean is passed whole with no map step, so a reply with an error code still
        // reaches setData, and the view must check the code itself.
        Api.getInstance().signup(account, password, nickname, mobile)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("正在注册");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(regBean -> view.setData(regBean), throwable -> {
                    ExceptionHelper.handleException(throwable);
                    // The error is logged before the view hears regFail.
                    view.regFail();
                });
    }

    @Override
    public void sendsms(Map<String, Object> map) {
        // The caller builds the request map, and its keys are sent as they are.
        Api.getInstance().sendsms(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("正在发送短信息");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> {
                    // Only code 200 leads to modify. Any other code, such as 500, ends quietly,
                    // and errors are only logged.
                    if (baseBean.getCode() == 200) {
                        view.modify();
                    }
                }, ExceptionHelper::handleException);
    }
}
