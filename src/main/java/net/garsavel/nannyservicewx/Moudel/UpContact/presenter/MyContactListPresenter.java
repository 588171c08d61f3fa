/*
 * Loads a page of a member's contracts and reports the outcome to the list view. The request runs
 * on the io scheduler, and on subscribe the presenter registers the subscription and opens a
 * loading dialog. The reply is reduced to its data list, and results are delivered on the main
 * thread as setData then Success. Any error goes to ExceptionHelper and then to Fail.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.UpContact.bean.MyContactBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.contact.MyContactContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class MyContactListPresenter extends BasePresenterImpl<MyContactContact.listview> implements MyContactContact.listpresenter {
    public MyContactListPresenter(MyContactContact.listview view) {
        super(view);
    }

    @Override
    public void getData(String member, int gid, int page) {
        // doOnSubscribe sits after subscribeOn, so its body runs on the thread that calls
        // subscribe, which is where the dialog is shown.
        Api.getInstance().centergetmycontact(member, gid, page).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // The subscription is handed to the base class through addDisposable.
                addDisposable(disposable);
                view.showLoadingDialog("加载数据");
            }
        }).map(new Function<MyContactBean, List<MyContactBean.DataBean>>() {
            @Override
            public List<MyContactBean.DataBean> apply(MyContactBean bean) throws Exception {
                // If getData returns null, RxJava's map raises a NullPointerException, and the
                // view hears Fail rather than setData.
                return bean.getData();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MyContactBean.DataBean>>() {
            @Override
            public void accept(List<MyContactBean.DataBean> dataBeans) throws Exception {
                // setData runs before Success, so the list is already filled when the dialog is
                // dismissed.
                view.setData(dataBeans);
                view.Success();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ExceptionHelper.handleException(throwable);
                // The error is logged first, then the view is told, so both happen for every
                // failure.
                view.Fail();
            }
        });
    }
}
