/*
 * Serves a MemberContact.gview with two calls. getData loads every member group and shows it
 * through setData and Success. saveData submits a field map through modifygroup. Both run on io,
 * show a loading dialog when subscribed and switch to the main thread before touching the view,
 * with errors going through ExceptionHelper and Fail.
 */
package net.garsavel.nannyservicewx.Moudel.Member.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

/**
 * 工作申请与会员分类(含价格)
 * MemberModifyPresenter
 */
public class MemberModifyPresenter extends BasePresenterImpl<MemberContact.gview> implements MemberContact.gpresenter {

    public MemberModifyPresenter(MemberContact.gview view) {
        super(view);
    }

    @Override
    public void getData() {
        // Unlike MemberGroupPresenter, which calls getmembergrouplist, this uses
        // getmembergroupall; the view gets the data list unchanged.
        Api.getInstance().getmembergroupall()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("加载数据");
                })
                .map(bean -> bean.getData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    view.setData(list);
                    view.Success();
                }, throwable -> {
                    ExceptionHelper.handleException(throwable);
                    view.Fail();
                });
    }

    @Override
    public void saveData(Map<String, Object> map) {
        Api.getInstance().modifygroup(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // The dialog text differs from the load's, but it is shown the same way, on
                    // the calling thread before the request starts.
                    view.showLoadingDialog("提交数据");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> view.putData(bean), throwable -> {
                    ExceptionHelper.handleException(throwable);
                    view.Fail();
                });
    }
}
