/*
 * Loads one news item by id for a NewsContact.view, written with anonymous RxJava classes. The
 * request runs on io and a loading dialog is shown on subscribe. The response's data list is then
 * unwrapped and given to setData and Success on the main thread, while any error goes to
 * ExceptionHelper and Fail.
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

public class NewsInfoPresenter extends BasePresenterImpl<NewsContact.view> implements NewsContact.ipresenter {
    public NewsInfoPresenter(NewsContact.view view) {
        super(view);
    }

    @Override
    public void getData(int id) {
        // The result is still a list: the id only selects what the API returns, and the view
        // receives that list as it is.
        Api.getInstance().getnews(id).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Runs on the calling thread because doOnSubscribe comes after subscribeOn, so the
                // dialog shows before any network work begins.
                addDisposable(disposable);
                view.showLoadingDialog("加载数据");
            }
        }).map(new Function<NewsBean, List<NewsBean.DataBean>>() {
            @Override
            public List<NewsBean.DataBean> apply(NewsBean newsBean) throws Exception {
                return newsBean.getData();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<NewsBean.DataBean>>() {
            @Override
            public void accept(List<NewsBean.DataBean> dataBeans) throws Exception {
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
