/*
 * Fetches the home page payload for HomeContact.view. The request runs on an IO thread, registers
 * its Disposable with the base presenter and shows a loading dialog. It then unwraps HomeBean to
 * its data and, on the main thread, calls setData followed by Success. Errors are passed to
 * ExceptionHelper and then Fail.
 */
package net.garsavel.nannyservicewx.Moudel.Home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Home.bean.HomeBean;
import net.garsavel.nannyservicewx.Moudel.Home.contact.HomeContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class HomePresenter extends BasePresenterImpl<HomeContact.view> implements HomeContact.presenter {
    public HomePresenter(HomeContact.view view) {
        super(view);
    }

    @Override
    public void getData() {
        Api.getInstance().gethome().subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                // doOnSubscribe sits below subscribeOn, so the dialog is shown on the thread that
                // called getData, which must be the main thread.
                view.showLoadingDialog("加载数据");
            }
        }).map(new Function<HomeBean, HomeBean.DataBean>() {
            @Override
            public HomeBean.DataBean apply(HomeBean bean) throws Exception {
                // A null data object makes RxJava 2's map throw NullPointerException, which routes
                // to the error consumer and Fail instead of setData.
                return bean.getData();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HomeBean.DataBean>() {
            @Override
            public void accept(HomeBean.DataBean data) throws Exception {
                view.setData(data);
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
