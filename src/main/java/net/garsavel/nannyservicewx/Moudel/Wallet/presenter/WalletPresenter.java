/*
 * Loads member data for a mobile number through Api.getmember on an IO thread, keeps only the data
 * list and delivers it to the view on the main thread. The view is set once in the constructor and
 * used in every callback.
 */
package net.garsavel.nannyservicewx.Moudel.Wallet.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Wallet.contact.WalletContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class WalletPresenter extends BasePresenterImpl<WalletContact.view> implements WalletContact.presenter {

    public WalletPresenter(WalletContact.view view) {
        super(view);
    }

    @Override
    public void getData(String mobile) {

        Api.getInstance().getmember(mobile)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        view.showLoadingDialog("正在加载数据");

                    }
                })
                .map(new Function<MemberBean, List<MemberBean.DataBean>>() {
                    @Override
                    public List<MemberBean.DataBean> apply(MemberBean memberBean) throws Exception {
                        // If getData returns null, map fails with NullPointerException and the
                        // error consumer runs instead of setData.
                        return memberBean.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MemberBean.DataBean>>() {
                    @Override
                    public void accept(List<MemberBean.DataBean> listBean) throws Exception {
                        view.setData(listBean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Network and mapping errors end here, and view.setData is not called in
                        // that case.
                        ExceptionHelper.handleException(e);
                    }
                });
    }

}
