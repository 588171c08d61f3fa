/*
 * Loads help articles over the API for HelpContact.view: getData fetches one page of a category
 * and getHelp fetches a single article. Both run the request on an IO thread and register the
 * subscription with the base presenter. Each shows a loading dialog, unwraps the response body,
 * then delivers on the main thread followed by Success. Any error goes to ExceptionHelper and then
 * Fail.
 */
package net.garsavel.nannyservicewx.Moudel.Help.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Help.bean.HelpBean;
import net.garsavel.nannyservicewx.Moudel.Help.contact.HelpContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class HelpPresenter extends BasePresenterImpl<HelpContact.view> implements HelpContact.presenter {

    public HelpPresenter(HelpContact.view view) {
        super(view);
    }

    @Override
    public void getData(int cateid, int page) {
        // If getData returns null, RxJava 2's map throws a NullPointerException, which reaches the
        // error consumer, so the view gets Fail.
        Api.getInstance().listhelp(cateid, page)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe sits below subscribeOn, so this runs on the thread that called
                    // getData. Callers must therefore be on the main thread for the dialog to
                    // show.
                    addDisposable(disposable);
                    view.showLoadingDialog("加载数据");
                })
                .map(HelpBean::getData)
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
    public void getHelp(int id) {
        // The article arrives as a one-element data list and is unwrapped below.
        Api.getInstance().gethelp(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("加载数据");
                })
                .map(helpBean -> helpBean.getData().get(0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(help -> {
                    view.setHelp(help);
                    view.Success();
                }, throwable -> {
                    ExceptionHelper.handleException(throwable);
                    view.Fail();
                });
    }
}
