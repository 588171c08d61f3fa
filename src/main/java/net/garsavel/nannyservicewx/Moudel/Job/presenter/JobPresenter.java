/*
 * Sends a new work-history entry to the server and reports the outcome to the job view. savaData
 * runs Api savajob on an IO thread and switches to the Android main thread before touching the
 * view. A server reply reaches setData and then Success or Fail by its code, and a thrown error
 * goes to ExceptionHelper and then Fail. getData does nothing here.
 */
package net.garsavel.nannyservicewx.Moudel.Job.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Job.contact.JobContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class JobPresenter extends BasePresenterImpl<JobContact.view> implements JobContact.presenter {
    public JobPresenter(JobContact.view view) {
        super(view);
    }

    @Override
    public void getData(String member) {

    }

    @Override
    public void savaData(Map<String, Object> map) {
        // The map arrives from the save button of AddJoblistFragment with the keys starttime,
        // endtime, member and title, and is passed to savajob unchanged.
        Api.getInstance().savajob(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription goes to the base class's addDisposable before the
                        // request starts.
                        addDisposable(disposable);
                        view.showLoadingDialog("正在提交");
                    }
                }).map(new Function<BaseBean, BaseBean>() {
            @Override
            public BaseBean apply(BaseBean baseBean) throws Exception {
                return baseBean;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // setData runs before Success, so the bean is handed over before the form
                        // is reset; a refused save (code other than 200) goes to Fail.
                        view.setData(baseBean);
                        if (baseBean.getCode() == 200) view.Success(); else view.Fail();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path never calls setData and always ends in Fail, so the form
                        // keeps what the user typed.
                        ExceptionHelper.handleException(throwable);
                        view.Fail();
                    }
                });
    }
}
