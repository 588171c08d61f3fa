/*
 * Loads the list of groups on each getData call and hands it to the group view. The request is
 * subscribed on the IO scheduler, and the BaojieGroupBean response is cut down to its data list.
 * The result is delivered on the Android main thread, so setData can update widgets.
 */
package net.garsavel.nannyservicewx.Moudel.Baojie.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Baojie.bean.BaojieGroupBean;
import net.garsavel.nannyservicewx.Moudel.Baojie.contact.BaojieContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class BaojieGroupPresenter extends BasePresenterImpl<BaojieContact.gview> implements BaojieContact.gpresenter{

    public BaojieGroupPresenter(BaojieContact.gview view) {
        super(view);
    }


    @Override
    public void getData() {
        Api.getInstance().getbaojiegrouplist()
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The subscription is handed to the base presenter and the loading text is shown
                // at subscribe time, before the request runs.
                addDisposable(disposable);
                view.showLoadingDialog("    正在加载数据 ");
            }
        })
                .map(new Function<BaojieGroupBean, List<BaojieGroupBean.DataBean>>() {
                    @Override
                    public List<BaojieGroupBean.DataBean>apply(BaojieGroupBean bean) throws Exception {
                        return bean.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BaojieGroupBean.DataBean>>() {
            @Override
            public void accept(List<BaojieGroupBean.DataBean> list) throws Exception {
                view.setData(list);
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept( Throwable e) throws Exception {
                // Errors go only to ExceptionHelper; the view gets no setData call, so whatever
                // list it already shows stays as it was.
                ExceptionHelper.handleException(e);
            }
        });
    }
}
