/*
 * Loads one contract by id for a MyContactContact.gview. getData starts the request on the io
 * scheduler and shows a loading dialog once subscribed. It unwraps the response's data and hands
 * it to the view on the main thread, ending in Success, or in Fail on any error.
 */
package net.garsavel.nannyservicewx.Moudel.Member.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MyContactContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

/**
 * 合约详情
 */
public class GetContactPresenter extends BasePresenterImpl<MyContactContact.gview> implements MyContactContact.gpresenter {

    public GetContactPresenter(MyContactContact.gview view) {
        super(view);
    }

    @Override
    public void getData(int id) {
        Api.getInstance().getcontact(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe follows subscribeOn, so this runs on the thread that called
                    // getData before the request starts, and the subscription is kept by the base
                    // presenter.
                    addDisposable(disposable);
                    view.showLoadingDialog("加载数据");
                })
                .map(bean -> bean.getData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    view.setData(list);
                    view.Success();
                }, throwable -> {
                    // The error first goes through ExceptionHelper and only then does the view get
                    // Fail, so both happen on the main thread.
                    ExceptionHelper.handleException(throwable);
                    view.Fail();
                });
    }
}
