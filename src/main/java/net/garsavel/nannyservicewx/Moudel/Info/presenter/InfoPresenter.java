/*
 * Loads one page of info posts in a category for InfoContact.view. The request runs on an IO
 * thread, registers its Disposable and shows a loading dialog. It then unwraps InfoBean to its
 * list and, on the main thread, calls setData followed by Success. Errors go to ExceptionHelper
 * and then Fail.
 */
package net.garsavel.nannyservicewx.Moudel.Info.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Info.bean.InfoBean;
import net.garsavel.nannyservicewx.Moudel.Info.contact.InfoContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class InfoPresenter extends BasePresenterImpl<InfoContact.view> implements InfoContact.presenter {
    public InfoPresenter(InfoContact.view view) {
        super(view);
    }

    @Override
    public void getData(int classid, int page) {
        // classid and page go to the API unchanged; moving to the next page is up to the caller.
        Api.getInstance().listinfo(classid, page).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                // Runs on the thread that called getData, since doOnSubscribe sits below
                // subscribeOn.
                view.showLoadingDialog("加载数据");
            }
        }).map(new Function<InfoBean, List<InfoBean.DataBean>>() {
            @Override
            public List<InfoBean.DataBean> apply(InfoBean infoBean) throws Exception {
                // A null list makes RxJava 2's map throw NullPointerException, which leads to Fail
                // instead of setData.
                return infoBean.getData();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<InfoBean.DataBean>>() {
            @Override
            public void accept(List<InfoBean.DataBean> dataBeans) throws Exception {
                view.setData(dataBeans);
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
