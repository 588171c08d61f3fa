/*
 * Drives a member detail screen through MemberContact.iview with four independent requests: the
 * member record, the member's jobs, a refresh that posts a field map, and adding a favorite. Each
 * request runs on the io scheduler and reports back on the main thread. getData, refresh and
 * savaData show a loading dialog when subscribed and end in Success or Fail. upImg does nothing
 * here, and MemberCenterPresenter overrides it with an upload.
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
 * 会员详细信息:资料,工作经历,更新,收藏
 */
public class MemberInfoPresenter extends BasePresenterImpl<MemberContact.iview> implements MemberContact.ipresenter {

    public MemberInfoPresenter(MemberContact.iview view) {
        super(view);
    }

    @Override
    public void getData(String account) {
        // Only the response's data reaches setData. A null data makes RxJava's map signal an
        // error, so the view then gets Fail instead.
        Api.getInstance().getmember(account)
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
    public void getJob(String account) {
        // Loads quietly: there is no loading dialog and no Success or Fail, and an error only
        // reaches ExceptionHelper, so the view is not told when it fails.
        Api.getInstance().getmyjob(account)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .map(bean -> bean.getData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> view.setJob(list), ExceptionHelper::handleException);
    }

    @Override
    public void refresh(Map<String, Object> map) {
        // The map is sent as given, and the whole response, not its data, is handed to ok before
        // Success.
        Api.getInstance().refresh(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("加载数据");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    view.ok(bean);
                    view.Success();
                }, throwable -> {
                    ExceptionHelper.handleException(throwable);
                    view.Fail();
                });
    }

    @Override
    public void savaData(String account, String title, String img, int ftype, int targetid) {
        // ftype and targetid are passed through unchanged; FavoriteBean entries carry fields of
        // the same names.
        Api.getInstance().addfavorite(account, title, img, ftype, targetid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("加载数据");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    view.putData(bean);
                    view.Success();
                }, throwable -> {
                    ExceptionHelper.handleException(throwable);
                    view.Fail();
                });
    }

    @Override
    public void upImg(String pics) {
    }
}
