/*
 * Runs the order requests for the aliview contract on an RxJava IO thread and delivers the results
 * on the Android main thread. getOrder passes the bean from the API unchanged to the view's
 * setData. upOrder subscribes to the update call and ignores its response. Both register their
 * subscription through the base presenter's addDisposable and send any error to ExceptionHelper.
 */
package net.garsavel.nannyservicewx.Moudel.Pay.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Pay.contact.PayContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class AliPayPresenter extends BasePresenterImpl<PayContact.aliview> implements PayContact.alipresenter {
    public AliPayPresenter(PayContact.aliview view) {
        super(view);
    }

    @Override
    public void getOrder(Map<String, Object> map) {

        Api.getInstance().getAliOrder(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This runs on the calling thread as soon as subscribe is called, before
                        // the request starts on the IO thread.
                        addDisposable(disposable);
                    }
                })
                .map(new Function<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean apply(BaseBean baseBean) throws Exception {
                        // Identity mapping, so the view receives exactly the bean the API
                        // produced.
                        return baseBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean wxOrderBeans) throws Exception {
                        // Because of observeOn this runs on the main thread, so the view may
                        // update its widgets here.
                        view.setData(wxOrderBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An exception thrown inside setData is routed here too, alongside network
                        // and parsing failures.
                        ExceptionHelper.handleException(throwable);
                    }
                });
    }

    @Override
    public void upOrder(Map<String, Object> map) {
        // Same threading and disposable handling as getOrder, without the mapping step.
        Api.getInstance().upOrder(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    // The update reply never reaches the view, so only a failure has a visible
                    // effect, through ExceptionHelper.
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHelper.handleException(throwable);
                    }
                });
    }
}
