/*
 * Loads the member-group list and the current user's subscriptions, and submits new info records,
 * all through the Api singleton. Each of the three calls follows the same chain. It subscribes on
 * the io scheduler and registers its Disposable with the base presenter through addDisposable. It
 * then unwraps the response payload and delivers the result to the view on the Android main
 * thread. Any failure is routed to ExceptionHelper instead of the view.
 */
package net.garsavel.nannyservicewx.Moudel.Add.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Add.contact.AddContact;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.ObsBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

/**
 * The view passed to the constructor is kept by BasePresenterImpl and reached here through its
 * view field.
 */
public class AddPresenter extends BasePresenterImpl<AddContact.view> implements AddContact.presenter {
    public AddPresenter(AddContact.view view) {
        super(view);
    }

    @Override
    public void getData() {
        // The group list goes to view.setData. In AddInfoFragment, setData in turn calls getObs,
        // so the subscription request only starts after the groups have arrived.
        Api.getInstance()
                .getmembergrouplist()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        view.showLoadingDialog("加载数据 ");
                    }
                })
                .map(new Function<MemberGroupBean, List<MemberGroupBean.DataBean>>() {
                    @Override
                    public List<MemberGroupBean.DataBean> apply(MemberGroupBean memberGroupBean) throws Exception {
                        return memberGroupBean.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MemberGroupBean.DataBean>>() {
                    @Override
                    public void accept(List<MemberGroupBean.DataBean> list) throws Exception {
                        view.setData(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the view receives no callback, so setData is never called and
                        // the spinner stays without an adapter.
                        ExceptionHelper.handleException(throwable);
                    }
                });

    }

    @Override
    public void getObs(String username) {
        // Unlike getData and saveData, this call asks for no loading dialog. The username argument
        // is sent as given.
        Api.getInstance()
                .getobs(username)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .map(new Function<ObsBean, List<ObsBean.DataBean>>() {
                    @Override
                    public List<ObsBean.DataBean> apply(ObsBean obsBean) throws Exception {
                        return obsBean.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ObsBean.DataBean>>() {
                    @Override
                    public void accept(List<ObsBean.DataBean> dataBeans) throws Exception {
                        // Only the DataBean list reaches the view. The fragment later reads each
                        // group id from it to decide whether the user may post to the selected
                        // group.
                        view.shearData(dataBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHelper.handleException(throwable);
                    }
                });
    }

    @Override
    public void saveData(String member, String title, String group, String about, String phone, String nickname) {
        // All six arguments are forwarded unchanged to addinfo. AddInfoFragment URL-encodes title,
        // about and nickname before calling this, but not group or phone.
        Api.getInstance()
                .addinfo(member, title, group, about, phone, nickname)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        view.showLoadingDialog("加载数据 ");
                    }
                })
                .map(new Function<BaseBean, BaseBean>() {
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
