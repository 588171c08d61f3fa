/*
 * Reuses all of MemberInfoPresenter's member-detail loading and adds an avatar upload. upImg wraps
 * a local file as a multipart part and posts it with the stored username and phone. The server's
 * reply goes to view.ok, and a failure goes to Fail.
 */
package net.garsavel.nannyservicewx.Moudel.Member.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人中心：会员资料同 MemberInfoPresenter，另可上传头像
 * MemberCenterPresenter
 */
public class MemberCenterPresenter extends MemberInfoPresenter {

    public MemberCenterPresenter(MemberContact.iview view) {
        super(view);
    }

    //上传头像
    @Override
    public void upImg(String path) {
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under the form field name headimg, with the file's own name as its
        // filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("headimg", file.getName(), body);
        // Both values come from SPUtils and fall back to an empty string when never saved, so the
        // request is still sent without a stored login.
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
}
