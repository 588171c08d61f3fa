/*
 * Loads one page of members for a class id and reports the outcome to the view. The request runs
 * on the IO scheduler, and the MemberBean response is cut down to its data list. Callbacks arrive
 * on the main thread.
 */
package net.garsavel.nannyservicewx.Moudel.Baojie.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Baojie.contact.BaojieContact;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class BaojiePresenter extends BasePresenterImpl<BaojieContact.view> implements BaojieContact.presenter {

    public BaojiePresenter(BaojieContact.view view) {
        super(view);
    }

    @Override
    public void getData(int bjclassid,int page) {
        Api.getInstance().getbaojies(bjclassid,page)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The subscription is registered with the base presenter and the loading text is
                // shown at subscribe time, once per getData call.
                addDisposable(disposable);
                view.showLoadingDialog("加载数据");
            }
        })
                .map(new Function<MemberBean, List<MemberBean.DataBean>>() {
                    @Override
                    public List<MemberBean.DataBean>apply(MemberBean bean) throws Exception {
                        return bean.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MemberBean.DataBean>>() {
            @Override
            public void accept(List<MemberBean.DataBean> list) throws Exception {
                view.setData(list);
                // Success is signalled only after setData has received the list, so anything
                // Success does already sees the new rows.
                view.Success();
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept( Throwable e) throws Exception {
              ExceptionHelper.handleException(e);
              // ExceptionHelper runs first and then Fail, so the view also learns that this
              // request ended in an error.
              view.Fail();
            }
        });
    }
}
