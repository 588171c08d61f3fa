/*
 * Fetches the member-group list for a MemberContact.gview. getData requests it on io, shows a
 * loading dialog once subscribed and unwraps the data list. The list goes to setData and then
 * Success on the main thread, while errors go through ExceptionHelper and Fail.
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
 * 会员分组列表
 */
public class MemberGroupPresenter extends BasePresenterImpl<MemberContact.gview> implements MemberContact.gpresenter {

    public MemberGroupPresenter(MemberContact.gview view) {
        super(view);
    }

    @Override
    public void getData() {
        Api.getInstance().getmembergrouplist()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // addDisposable keeps the subscription with the base presenter. This and the
                    // dialog run on the calling thread because doOnSubscribe follows subscribeOn,
                    // so the dialog appears before the network call.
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
    public void saveData(Map<String, Object> stringObjectMap) {
    }
}
