/*
 * Submits a contract form. pullData sends the field map to Api.savacontact on the io scheduler,
 * registers the subscription and opens a "submitting" dialog when subscribed. The reply is
 * delivered on the main thread to ok and then Success, and any error is logged and reported
 * through Fail.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.UpContact.contact.UpContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class UpContactPresenter extends BasePresenterImpl<UpContact.view> implements UpContact.presenter {
    public UpContactPresenter(UpContact.view view) {
        super(view);
    }

    @Override
    public void pullData(Map<String, Object> map) {
        // There is no map step, so a BaseBean with any code, including an error code, arrives at
        // ok.
        Api.getInstance().savacontact(map).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                // The dialog opens on the thread that calls subscribe, because doOnSubscribe
                // follows subscribeOn.
                view.showLoadingDialog("正在提交");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                // ok receives the reply before Success, so it can read the reply's code while the
                // dialog is still open.
                view.ok(baseBean);
                view.Success();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ExceptionHelper.handleException(throwable);
                // The error is logged before the view hears Fail.
                view.Fail();
            }
        });
    }
}
