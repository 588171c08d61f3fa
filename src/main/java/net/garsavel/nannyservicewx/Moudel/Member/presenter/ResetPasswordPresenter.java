/*
 * Presenter for the password screen, sending form maps through the Api singleton with RxJava: one
 * resets the password and one requests an SMS. Both run the request on the io scheduler, register
 * the subscription via addDisposable with a loading dialog, and deliver the BaseBean on the
 * Android main thread. On success saveData hands the bean only to savaok and sendSms only to ok,
 * and neither calls Success. On error both call Fail after ExceptionHelper.
 */
package net.garsavel.nannyservicewx.Moudel.Member.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

/**
 * 修改密码
 * ResetPasswordPresenter
 */

public class ResetPasswordPresenter extends BasePresenterImpl<MemberContact.resetview> implements MemberContact.resetpresenter {

    public ResetPasswordPresenter(MemberContact.resetview view) {
        super(view);
    }

    /**
     * 修改密码
     */
    @Override
    public void saveData(Map<String, Object> map) {
           // The map is passed on unchanged; its keys are not checked here.
           Api.getInstance().resetpassword(map)
                   .subscribeOn(Schedulers.io())
                   .doOnSubscribe(new Consumer<Disposable>() {
                       @Override
                       public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                            view.showLoadingDialog("数据发送中");
                       }
                   })
                   .map(new Function<BaseBean, BaseBean>() {
                       @Override
                       public BaseBean apply(BaseBean baseBean) throws Exception {
                           return baseBean;
                       }
                   })
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Consumer<BaseBean>() {
                       @Override
                       public void accept(BaseBean baseBean) throws Exception {
                            // savaok calls Success or Fail itself; a failed request calls Fail.
                            view.savaok(baseBean);

                       }
                   }, new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) throws Exception {
                            ExceptionHelper.handleException(throwable);
                            view.Fail();
                       }
                   });
    }

    @Override
    public void sendSms(Map<String, Object> map) {
        // Can be called on its own; nothing in this class orders the SMS request before or after
        // the reset.
        Api.getInstance().sendsms(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("正在发送短信息");

                })
                .map(new Function<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean apply(BaseBean baseBean) throws Exception {
                        return baseBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // Only ok is called here, with no Success afterwards as the profile
                        // presenter does.
                        view.ok(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHelper.handleException(throwable);
                        view.Fail();
                    }
                });
    }
}
