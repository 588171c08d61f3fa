/*
 * Drives the info detail screen for InfoContact.gview. It loads a post by id and a member by
 * account, and sends three writes: addMy, addFav and pushtoserver. Every request runs on an IO
 * thread, registers its Disposable, and delivers on the main thread. Only getData shows a loading
 * dialog and calls Success or Fail. The other four pass their result straight to one view method
 * and send errors only to ExceptionHelper, so the view gets no callback when they fail.
 */
package net.garsavel.nannyservicewx.Moudel.Info.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Info.bean.InfoBean;
import net.garsavel.nannyservicewx.Moudel.Info.contact.InfoContact;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;

public class GetInfoPresenter extends BasePresenterImpl<InfoContact.gview> implements InfoContact.gpresenter {
    public GetInfoPresenter(InfoContact.gview view) {
        super(view);
    }

    /**
     * Shared by the four calls that show no dialog. Field initializers run after super(view), so
     * addDisposable registers with this presenter. The consumer holds no per-call state, which
     * lets one instance serve every chain.
     */
    private final Consumer<Disposable> keep = new Consumer<Disposable>() {
        @Override
        public void accept(Disposable disposable) throws Exception {
            addDisposable(disposable);
        }
    };

    /**
     * Error path shared by the same four calls: the error is handled by ExceptionHelper and the
     * view is not notified.
     */
    private final Consumer<Throwable> fail = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            ExceptionHelper.handleException(throwable);
        }
    };

    @Override
    public void getData(int id) {
        // Unlike the other calls here, this one shows a dialog and reports Success or Fail. The
        // dialog is shown on the calling thread, because doOnSubscribe sits below subscribeOn.
        Api.getInstance().getinfo(id).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                view.showLoadingDialog("加载数据");
            }
        }).map(new Function<InfoBean, List<InfoBean.DataBean>>() {
            @Override
            public List<InfoBean.DataBean> apply(InfoBean infoBean) throws Exception {
                return infoBean.getData();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<InfoBean.DataBean>>() {
            @Override
            public void accept(List<InfoBean.DataBean> dataBeans) throws Exception {
                // The whole list is handed over, even when it holds a single post.
                view.setData(dataBeans);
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
    public void getMember(String account) {
        // A lookup by account returns a list, which may hold zero or several records; the view
        // receives it as is.
        Api.getInstance().getmember(account).subscribeOn(Schedulers.io()).doOnSubscribe(keep)
                .map(new Function<MemberBean, List<MemberBean.DataBean>>() {
                    @Override
                    public List<MemberBean.DataBean> apply(MemberBean memberBean) throws Exception {
                        return memberBean.getData();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MemberBean.DataBean>>() {
                    @Override
                    public void accept(List<MemberBean.DataBean> dataBeans) throws Exception {
                        view.setMember(dataBeans);
                    }
                }, fail);
    }

    @Override
    public void addMy(Map<String, Object> map) {
        // A reply from addmy goes to okData.
        Api.getInstance().addmy(map).subscribeOn(Schedulers.io()).doOnSubscribe(keep)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // The BaseBean is passed on without inspecting its contents.
                        view.okData(baseBean);
                    }
                }, fail);
    }

    @Override
    public void addFav(String account, String title, String img, int ftype, int targetid) {
        // A reply from addfavorite goes to putData. ftype and targetid are passed to the API
        // unchanged.
        Api.getInstance().addfavorite(account, title, img, ftype, targetid).subscribeOn(Schedulers.io()).doOnSubscribe(keep)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        view.putData(baseBean);
                    }
                }, fail);
    }

    @Override
    public void pushtoserver(Map<String, Object> map) {
        // A reply from pushtoserver goes to ok.
        Api.getInstance().pushtoserver(map).subscribeOn(Schedulers.io()).doOnSubscribe(keep)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        view.ok(baseBean);
                    }
                }, fail);
    }
}
