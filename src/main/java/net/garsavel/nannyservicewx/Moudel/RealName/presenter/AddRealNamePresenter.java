/*
 * Submits a map of identity fields to the server through Api.savarealname on an IO thread and
 * hands the reply to the view on the Android main thread. The view decides success or failure from
 * the reply. This class only routes transport errors to Fail.
 */
package net.garsavel.nannyservicewx.Moudel.RealName.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.RealName.contact.RealNameContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class AddRealNamePresenter extends BasePresenterImpl<RealNameContact.view> implements RealNameContact.presenter {
    public AddRealNamePresenter(RealNameContact.view viewImpl) {
        super(viewImpl);
    }

    @Override
    public void getData(Map<String, Object> params) {
      Api.getInstance().savarealname(params)
              .subscribeOn(Schedulers.io())
              .doOnSubscribe(new Consumer<Disposable>() {
                  @Override
                  public void accept(Disposable disposable) throws Exception {
                      // Registering the disposable lets the base presenter dispose of the request;
                      // the loading dialog opens when the subscription starts, before any network
                      // work.
                      addDisposable(disposable);
                      view.showLoadingDialog("正在提交数据");
                  }
              }).map(new Function<BaseBean, BaseBean>() {
          @Override
          public BaseBean apply(BaseBean realName) throws Exception {
              return realName;
          }
      }).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<BaseBean>() {
                  @Override
                  public void accept(BaseBean realName) throws Exception {
                      view.setData(realName);
                  }
              }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors go to the shared exception helper first, then
                        // the view shows its failure prompt.
                        ExceptionHelper.handleException(throwable);
                        view.Fail();
                  }
              });
    }
}
