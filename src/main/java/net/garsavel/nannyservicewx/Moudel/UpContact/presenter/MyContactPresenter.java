/*
 * Runs four contract-related requests for one view. Each request starts on the io scheduler,
 * unwraps data lists where there are any, and delivers results on the main thread. The shared
 * consumers keep and fail register subscriptions and log errors for most requests. getOnecontact
 * shows a loading dialog, and putact is the only request that reports failure to the view through
 * Fail.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.bean.ContactStateBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.bean.MyContactBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.contact.MyContactContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class MyContactPresenter extends BasePresenterImpl<MyContactContact.getview> implements MyContactContact.getpresenter {
    public MyContactPresenter(MyContactContact.getview view) {
        super(view);
    }

    /**
     * keep is used by getContactStage, getmember and putact. It only registers the subscription
     * and shows no dialog.
     */
    private final Consumer<Disposable> keep = new Consumer<Disposable>() {
        @Override
        public void accept(Disposable disposable) throws Exception {
            addDisposable(disposable);
        }
    };

    /**
     * fail only logs through ExceptionHelper, so the requests that use it never tell the view that
     * something failed.
     */
    private final Consumer<Throwable> fail = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            ExceptionHelper.handleException(throwable);
        }
    };

    @Override
    public void getContactStage() {
        // Fetches the list of contract states without a dialog.
        Api.getInstance().getcontactstate().subscribeOn(Schedulers.io()).doOnSubscribe(keep)
                .map(new Function<ContactStateBean, List<ContactStateBean.DataBean>>() {
                    @Override
                    public List<ContactStateBean.DataBean> apply(ContactStateBean bean) throws Exception {
                        return bean.getData();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ContactStateBean.DataBean>>() {
                    @Override
                    public void accept(List<ContactStateBean.DataBean> dataBeans) throws Exception {
                        // A null data list fails in map instead of reaching setState.
                        view.setState(dataBeans);
                    }
                }, fail);
    }

    @Override
    public void getOnecontact(int id) {
        // Fetches one contract by id. Unlike the other requests, this one builds its own subscribe
        // hook so it can also show a dialog.
        Api.getInstance().centergetonecontact(id).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                // The dialog opens on the thread that calls subscribe, because this hook sits
                // after subscribeOn.
                view.showLoadingDialog("加载数据");
            }
        }).map(new Function<MyContactBean, List<MyContactBean.DataBean>>() {
            @Override
            public List<MyContactBean.DataBean> apply(MyContactBean bean) throws Exception {
                return bean.getData();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MyContactBean.DataBean>>() {
            @Override
            public void accept(List<MyContactBean.DataBean> dataBeans) throws Exception {
                // The whole list is passed on, so the view decides which record it shows.
                view.setData(dataBeans);
            }
        }, fail);
    }

    @Override
    public void getmember(String member) {
        // Looks up member records by account string, with no dialog.
        Api.getInstance().getmember(member).subscribeOn(Schedulers.io()).doOnSubscribe(keep)
                .map(new Function<MemberBean, List<MemberBean.DataBean>>() {
                    @Override
                    public List<MemberBean.DataBean> apply(MemberBean bean) throws Exception {
                        return bean.getData();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MemberBean.DataBean>>() {
                    @Override
                    public void accept(List<MemberBean.DataBean> dataBeans) throws Exception {
                        // A reply with no data fails in map and is only logged, so memberok is not
                        // called.
                        view.memberok(dataBeans);
                    }
                }, fail);
    }

    @Override
    public void putact(Map<String, Object> map) {
        // There is no map step here: the raw BaseBean reaches ok, so the view must check its code
        // itself.
        Api.getInstance().putact(map).subscribeOn(Schedulers.io()).doOnSubscribe(keep)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        view.ok(baseBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ExceptionHelper.handleException(throwable);
                        // This request alone tells the view about errors.
                        view.Fail();
                    }
                });
    }
}
