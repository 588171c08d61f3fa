/*
 * Loads one batch of messages for a MyMsgContact.view, using anonymous RxJava classes instead of
 * lambdas. The request runs on io and a loading dialog is requested on subscribe. The data list is
 * then unwrapped and passed to setData on the main thread.
 */
package net.garsavel.nannyservicewx.Moudel.Msg.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Msg.bean.MsgBean;
import net.garsavel.nannyservicewx.Moudel.MyMsg.contact.MyMsgContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class MsgPresenter extends BasePresenterImpl<MyMsgContact.view> implements MyMsgContact.presenter {
    public MsgPresenter(MyMsgContact.view view) {
        super(view);
    }

    @Override
    public void getData(String member, int page) {
        // member and page go to getmsg as given; MsgFragment passes page as a growing count of 0,
        // 10, 20 and so on.
        Api.getInstance().getmsg(member, page).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                view.showLoadingDialog("加载数据");
            }
        }).map(new Function<MsgBean, List<MsgBean.DataBean>>() {
            @Override
            public List<MsgBean.DataBean> apply(MsgBean bean) throws Exception {
                return bean.getData();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MsgBean.DataBean>>() {
            @Override
            public void accept(List<MsgBean.DataBean> dataBeans) throws Exception {
                // Only setData is called on success, and errors only reach ExceptionHelper, so the
                // view gets no Success or Fail from here.
                view.setData(dataBeans);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ExceptionHelper.handleException(throwable);
            }
        });
    }
}
