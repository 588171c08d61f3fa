/*
 * Runs the notification list and delete requests for the Mypush screen. Each method builds an
 * RxJava chain on the Api singleton. The request runs on the io scheduler, the subscription is
 * registered through addDisposable and the view is told to show loading. The result is delivered
 * to the view on the Android main thread, and any error is passed to ExceptionHelper.
 */
package net.garsavel.nannyservicewx.Moudel.MyPush.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.MyPush.bean.PushBean;
import net.garsavel.nannyservicewx.Moudel.MyPush.contact.PushContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class PushPresenter extends BasePresenterImpl<PushContact.view> implements PushContact.presenter {
    public PushPresenter(PushContact.view view) {
        super(view);
    }

    @Override
    public void getData(String member) {
        // Emits a PushBean for the member, and only its data list reaches the view, through
        // setData.
        Api.getInstance().getpushlist(member)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        view.showLoadingDialog("加载数据 ");
                    }
                })
                .map(new Function<PushBean, List<PushBean.DataBean>>() {
                    // In RxJava 2 a mapper may not return null, so a response with no data list
                    // ends in the error consumer instead of setData.
                    @Override
                    public List<PushBean.DataBean> apply(PushBean pushBean) throws Exception {
                        return pushBean.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PushBean.DataBean>>() {
                    // Runs on the main thread because of observeOn, so the view may touch its
                    // widgets here.
                    @Override
                    public void accept(List<PushBean.DataBean> dataBeanList) throws Exception {
                        view.setData(dataBeanList);
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the request, from the null-data case above, or thrown inside
                    // setData all end here, and the view gets no call from this chain.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHelper.handleException(throwable);

                    }
                });

    }

    @Override
    public void del(int id) {
        // Sends the delete for one notification id. The raw BaseBean is passed to putData so the
        // view decides success from its code.
        Api.getInstance().delpush(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        view.showLoadingDialog("正在加载数据");
                    }
                }).map(new Function<BaseBean, BaseBean>() {
            @Override
            public BaseBean apply(BaseBean baseBean) throws Exception {
                return baseBean;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        view.putData(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHelper.handleException(throwable);
                    }
                });

    }
}
