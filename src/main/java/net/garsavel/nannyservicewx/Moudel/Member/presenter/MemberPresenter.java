/*
 * Presenter that fetches member data from the Api singleton and pushes it to the MemberContact
 * view. Each method builds one RxJava chain: the request runs on the io scheduler, the response
 * object is cut down to its data list, and that list is delivered on the Android main thread. The
 * subscription goes to addDisposable of the base presenter as soon as it starts. getData reports
 * progress with a loading dialog and ends in Success or Fail, while getObs hands its list to
 * shearData and on error only calls ExceptionHelper.
 */
package net.garsavel.nannyservicewx.Moudel.Member.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.ObsBean;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

/**
 * 会员数据管理
 * MemberPresenter
 */

public class MemberPresenter extends BasePresenterImpl<MemberContact.view> implements MemberContact.presenter {

    public MemberPresenter(MemberContact.view view){
        super(view);
    }

    /**
     * Loads one page of a group's members for mtn and nct and passes the list to the view.
     * The network call runs on the io scheduler.
     */
    @Override
    public void getData(int groupid, int page, String mtn, String nct) {
        Api.getInstance().onTop(groupid,page,mtn,nct)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe sits below subscribeOn, so this runs on the thread that called
                    // getData, not on the io thread, and the dialog is shown before the request
                    // goes out.
                    addDisposable(disposable);
                    view.showLoadingDialog("加载数据");
                })
                .map(new Function<MemberBean, List<MemberBean.DataBean>>() {
                    @Override
                    public List<MemberBean.DataBean> apply(MemberBean memberBean) throws Exception {
                        // Only the data list travels on and any other fields of the MemberBean are
                        // dropped here; in RxJava 2 a null return from this mapper becomes an
                        // error that ends in Fail.
                        return memberBean.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MemberBean.DataBean>>() {
                    @Override
                    public void accept(List<MemberBean.DataBean> dataBeanList) throws Exception {
                        // setData comes before Success, so the view already holds the list when it
                        // is told the load ended.
                        view.setData(dataBeanList);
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

    @Override
    public void getObs(String id) {
        Api.getInstance().getobs(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Unlike getData, no loading dialog is shown, and the error path below calls
                    // no view method, so a failed load leaves the view as it was.
                    addDisposable(disposable);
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
                    public void accept(List<ObsBean.DataBean> dataBeanList) throws Exception {
                        view.shearData(dataBeanList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHelper.handleException(throwable);
                    }
                });

    }
}
