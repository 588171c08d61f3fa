/*
 * Loads one page of a member's contracts for a MyContactContact.view, with the same flow as the
 * other presenters here. The request runs on io and a loading dialog is shown on subscribe. The
 * data is then unwrapped and passed to setData and Success on the main thread, or to
 * ExceptionHelper and Fail on error.
 */
package net.garsavel.nannyservicewx.Moudel.Member.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MyContactContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

/**
 * 我的合约列表
 */
public class MemberContactPresenter extends BasePresenterImpl<MyContactContact.view> implements MyContactContact.presenter {

    public MemberContactPresenter(MyContactContact.view view) {
        super(view);
    }

    @Override
    public void getData(String member, int page) {
        // member and page reach the API unchanged; nothing here checks or adjusts the page value.
        Api.getInstance().getmycontact(member, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("加载数据");
                })
                .map(bean -> bean.getData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // setData always comes before Success, so the view already holds the list when
                    // told the load finished.
                    view.setData(list);
                    view.Success();
                }, throwable -> {
                    ExceptionHelper.handleException(throwable);
                    view.Fail();
                });
    }
}
