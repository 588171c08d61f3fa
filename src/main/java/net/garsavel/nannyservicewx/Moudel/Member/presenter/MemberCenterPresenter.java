package net.garsavel.nannyservicewx.Moudel.Member.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人中心
 * MemberCenterPresenter
 */
public class MemberCenterPresenter extends BasePresenterImpl<MemberContact.iview> implements MemberContact.ipresenter {

    public MemberCenterPresenter(MemberContact.iview view) {
        super(view);
    }

    @Override
    public void getData(String account) {
        Api.getInstance().getmember(account)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("加载数据");
                })
                .map(bean -> bean.getData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    view.setData(list);
                    view.Success();
                }, throwable -> {
                    ExceptionHelper.handleException(throwable);
                    view.Fail();
                });
    }

    //上传头像
    @Override
    public void upImg(String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("headimg", file.getName(), body);
        Api.getInstance().upLoadImg(SPUtils.get("SP_USERNAME_KEY", ""), SPUtils.get("SP_PHONE_KEY", ""), part)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("上传头像");
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> view.ok(bean), throwable -> {
                    ExceptionHelper.handleException(throwable);
                    view.Fail();
                });
    }

    @Override
    public void getJob(String account) {
    }

    @Override
    public void refresh(Map<String, Object> map) {
    }

    @Override
    public void savaData(String account, String title, String img, int ftype, int targetid) {
    }
}
