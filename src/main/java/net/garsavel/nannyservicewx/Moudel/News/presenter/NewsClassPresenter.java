/*
 * Loads the news categories and pushes them to the category view. The request from
 * Api.getInstance().getnewsclass() runs on the io scheduler. Its response is unwrapped to the data
 * list and delivered on the main thread to setData. The subscription is handed to addDisposable
 * from the base presenter.
 */
package net.garsavel.nannyservicewx.Moudel.News.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.News.bean.NewsClassBean;
import net.garsavel.nannyservicewx.Moudel.News.contact.NewsContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class NewsClassPresenter extends BasePresenterImpl<NewsContact.nview> implements NewsContact.npresenter {
    public NewsClassPresenter(NewsContact.nview view) {
        super(view);
    }

    @Override
    public void getData() {
        Api.getInstance().getnewsclass().subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // doOnSubscribe fires as soon as subscribe is called. So the disposable is
                // registered and the loading dialog shown before the response arrives.
                addDisposable(disposable);
                view.showLoadingDialog("加载中");
            }
        }).map(new Function<NewsClassBean, List<NewsClassBean.DataBean>>() {
            @Override
            public List<NewsClassBean.DataBean> apply(NewsClassBean bean) throws Exception {

                // RxJava 2 rejects a null returned from map, so a response without data ends in
                // the error consumer instead of setData.
                return bean.getData();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<NewsClassBean.DataBean>>() {
            @Override
            public void accept(List<NewsClassBean.DataBean> dataBeans) throws Exception {
                view.setData(dataBeans);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors go only to ExceptionHelper, so the view gets no setData call in this
                // case.
                ExceptionHelper.handleException(throwable);

            }
        });
    }
}
