/*
 * Fetches one page of news for a category and feeds it to the list view.
 * Api.getInstance().listnews(classid, page) runs on the io scheduler, and its response is
 * unwrapped to the data list. Results are handled on the main thread. A delivered page triggers
 * setData and then Success. An error triggers Fail after ExceptionHelper has handled it.
 */
package net.garsavel.nannyservicewx.Moudel.News.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.News.bean.NewsBean;
import net.garsavel.nannyservicewx.Moudel.News.contact.NewsContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class NewsPresenter extends BasePresenterImpl<NewsContact.view> implements NewsContact.presenter {
    public NewsPresenter(NewsContact.view view) {
        super(view);
    }

    @Override
    public void getData(int classid, int page) {
        Api.getInstance().listnews(classid,page).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Runs when subscribe is called, before the io-thread request completes. So the
                // loading dialog appears first and the disposable is tracked by the base
                // presenter.
                addDisposable(disposable);
                view.showLoadingDialog("加载数据");
            }
        }).map(new Function<NewsBean, List<NewsBean.DataBean>>() {
            @Override
            public List<NewsBean.DataBean> apply(NewsBean newsBean) throws Exception {
                // A null data list cannot pass through map in RxJava 2. It becomes an error and
                // reaches Fail instead of setData.
                return newsBean.getData();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<NewsBean.DataBean>>() {
            @Override
            public void accept(List<NewsBean.DataBean> dataBeans) throws Exception {
                view.setData(dataBeans);
                // Success comes after setData, so the view already holds the new page when it is
                // told the load finished.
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
