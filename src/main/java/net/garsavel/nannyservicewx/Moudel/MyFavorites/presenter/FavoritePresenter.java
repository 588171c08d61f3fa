/*
 * Loads and deletes the current user's favorites through the Api singleton using RxJava. Each
 * request runs on the io scheduler and registers its Disposable with BasePresenterImpl through
 * addDisposable when subscribed. The response is then delivered to the view on the Android main
 * thread: the list goes to setData and the delete response to putData. Errors in either call go to
 * ExceptionHelper, and the view is not notified of them.
 */
package net.garsavel.nannyservicewx.Moudel.MyFavorites.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.MyFavorites.bean.FavoriteBean;
import net.garsavel.nannyservicewx.Moudel.MyFavorites.contact.FavoriteContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class FavoritePresenter extends BasePresenterImpl<FavoriteContact.view> implements FavoriteContact.presenter {
    public FavoritePresenter(FavoriteContact.view view) {
        super(view);
    }

    @Override
    public void getData(String account) {
        // Order matters: subscribeOn puts the network call on the io scheduler, and observeOn
        // switches to the main thread only for the subscriber, so setData can touch views.
        Api.getInstance().getfavlist(account)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable); //绑定Disposable

                        //显示加载弹窗
                        view.showLoadingDialog("加载数据 ");
                    }
                })
                .map(bean -> bean.getData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FavoriteBean.DataBean>>() {
                    @Override
                    public void accept(List<FavoriteBean.DataBean> data) throws Exception {
                        //页面渲染
                        view.setData(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //处理接口错误
                        ExceptionHelper.handleException(throwable);
                    }
                });
    }

    @Override
    public void del(int targetid) {
        Api.getInstance().delfavorite(targetid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable); //绑定Disposable
                        //显示加载弹窗
                        view.showLoadingDialog("正在加载数据");
                    }
                })
                .map(new Function<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean apply(BaseBean bean) throws Exception {
                        return bean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        //页面渲染
                        view.putData(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //处理接口错误
                        ExceptionHelper.handleException(throwable);
                    }
                });
    }



}
