/*
 * Loads info categories for InfoContact.nview. The request runs on an IO thread, registers its
 * Disposable and shows a loading dialog labelled 加载中. It then unwraps the response to its data
 * list and passes that list to setData on the main thread. Neither Success nor Fail is called, and
 * errors go only to ExceptionHelper.
 */
package net.garsavel.nannyservicewx.Moudel.Info.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Info.bean.InfoClassBean;
import net.garsavel.nannyservicewx.Moudel.Info.contact.InfoContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class InfoClassPresenter extends BasePresenterImpl<InfoContact.nview> implements InfoContact.npresenter {
    public InfoClassPresenter(InfoContact.nview view) {
        super(view);
    }

    @Override
    public void getData() {
        Api.getInstance().getinfoclass().subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                // The dialog is shown on the thread that called getData, because doOnSubscribe
                // sits below subscribeOn.
                view.showLoadingDialog("加载中");
            }
        }).map(new Function<InfoClassBean, List<InfoClassBean.DataBean>>() {
            @Override
            public List<InfoClassBean.DataBean> apply(InfoClassBean bean) throws Exception {
                // InfoClassBean.DataBean is the nested type inherited from MemberGroupBean, so
                // categories come back in the same shape as member groups.
                return bean.getData();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<InfoClassBean.DataBean>>() {
            @Override
            public void accept(List<InfoClassBean.DataBean> dataBeans) throws Exception {
                view.setData(dataBeans);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ExceptionHelper.handleException(throwable);
            }
        });
    }
}
