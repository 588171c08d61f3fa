/*
 * Presenter for the MemberContact.tview screen, running one submit request through the Api
 * singleton with RxJava on the io scheduler and reporting back on the Android main thread.
 */
package net.garsavel.nannyservicewx.Moudel.Member.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

/**
 * Submits account, name, mobile and card id through savaTvalidate. The whole returned
 * MemberBean goes to the view, not just a data list.
 */
public class MemberTruePresenter extends BasePresenterImpl<MemberContact.tview> implements MemberContact.tpresenter {

    public MemberTruePresenter(MemberContact.tview view) {
        super(view);
    }

    @Override
    public void saveData(String account, String name, String mobile, String cardid) {
        Api.getInstance().savaTvalidate(account,name,mobile,cardid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Runs on the thread that invoked saveData, because doOnSubscribe sits below
                    // subscribeOn, so the subscription is registered and the dialog shown before
                    // the request is sent.
                    addDisposable(disposable);
                    view.showLoadingDialog("加载数据");
                })
                .map(memberBean -> memberBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MemberBean>() {
                    @Override
                    public void accept(MemberBean memberBean) throws Exception {
                        // setData runs before Success on the main thread; a network or parse error
                        // skips both and ends in Fail after ExceptionHelper.
                        view.setData(memberBean);
                        view.Success();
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
