/*
 * Drives the detail view: getData fetches the records for one id and savaData submits a favorite.
 * Both build the same chain: subscribe on the IO scheduler, register the Disposable and show a
 * loading message on subscribe, then observe on the main thread so the view callbacks can update
 * widgets. Failures in either chain go to ExceptionHelper without any call back into the view.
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
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class BaojieInfoPresenter extends BasePresenterImpl<BaojieContact.iview> implements BaojieContact.ipresenter{
    public BaojieInfoPresenter(BaojieContact.iview view) {
        super(view);
    }

    @Override
    public void getData(String baojieid) {
        // The id string is passed unchanged to the API; the MemberBean response is cut down to its
        // data list before it reaches the view.
        Api.getInstance().getbaojie(baojieid)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                view.showLoadingDialog("正在加载数据 ");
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
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept( Throwable e) throws Exception {
                ExceptionHelper.handleException(e);
            }
        });
    }

    @Override
    public void savaData(String account, String title, String img, int ftype, int targetid) {
        // All five arguments are forwarded to addfavorite as given; the response arrives as a
        // plain BaseBean.
        Api.getInstance().addfavorite(account,title,img,ftype,targetid)
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                view.showLoadingDialog("加载数据 ");
            }
        })
                .map(new Function<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean apply(BaseBean bean) throws Exception {
                        return bean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean bean) throws Exception {
                // The whole BaseBean goes to putData first; then its info text is passed to
                // showLoadingDialog as the message, so the server's reply is what the user sees.
                view.putData(bean);
                view.showLoadingDialog(bean.getInfo());
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept( Throwable e) throws Exception {
                ExceptionHelper.handleException(e);
            }
        });
    }
}
