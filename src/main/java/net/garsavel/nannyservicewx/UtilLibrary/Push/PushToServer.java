/*
 * Both public calls feed send, which runs the request on the io scheduler and handles the reply on
 * the main thread so a toast can be shown. A reply with code 200 is only logged. Any other code is
 * logged and its info toasted. A failed request is passed to ExceptionHelper and shows nothing to
 * the user.
 */
package net.garsavel.nannyservicewx.UtilLibrary.Push;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

/**
 * Sends a notice to another member (push/push) or binds this device's channel id to the account
 * (member/pushtoserver). A refused request is shown as a toast with the server's text.
 */
public class PushToServer {

    public void pusMy(Context context, Map<String, Object> map) {
        send(context, Api.getInstance().pushinfo(map));
    }

    public void pushtoserver(Context context, Map<String, Object> map) {
        send(context, Api.getInstance().pushtoserver(map));
    }

    private void send(final Context context, Observable<BaseBean> call) {
        // subscribeOn moves the network call off the main thread, and observeOn brings both
        // handlers back to it, which Toast needs.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                // Every reply is logged as code and info joined by a bar, so code 500 with a
                // message gives "500|message".
                LogUtil.i("PUSH", baseBean.getCode() + "|" + baseBean.getInfo());
                if (baseBean.getCode() != 200) {
                    ToastUtils.showShort(context, baseBean.getInfo());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The returned reason is dropped; failures reach only the log.
                ExceptionHelper.handleException(throwable);
            }
        });
    }
}
