/*
 * Presenter for the profile edit screen, talking to the Api singleton through three RxJava chains
 * of the same shape: request on the io scheduler, subscription registered via addDisposable with a
 * loading dialog, result delivered on the Android main thread. getData cuts the member response
 * down to its data list for setData, while saveData and upMyPic both pass the server's BaseBean to
 * ok. Each of these chains ends in Success on a result, or in Fail after ExceptionHelper on an
 * error. upMyPic builds its multipart parts and reads the stored card id on the calling thread
 * before the upload starts.
 */
package net.garsavel.nannyservicewx.Moudel.Member.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BasePresenterImpl;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.ExceptionHelper;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人数据修改
 * ModyiMyInfoPresenter
 */

public class ModyiMyInfoPresenter extends BasePresenterImpl<MemberContact.mdifyview> implements MemberContact.mdifypresenter {

    public ModyiMyInfoPresenter(MemberContact.mdifyview view) {
        super(view);
    }

    /**
     * Loads one member by account. A null data list from the server becomes an error and ends in
     * Fail rather than setData.
     */
    @Override
    public void getData(String account) {
        Api.getInstance().getmember(account)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("加载数据");
                })
                .map(new Function<MemberBean, List<MemberBean.DataBean>>() {

                    @Override
                    public List<MemberBean.DataBean> apply(MemberBean memberBean) throws Exception {
                        return memberBean.getData();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MemberBean.DataBean>>() {
                    @Override
                    public void accept(List<MemberBean.DataBean> dataBeanList) throws Exception {
                        view.setData(dataBeanList);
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
    public void saveData(Map<String, Object> map) {
        // The map is sent as given; its keys and values are not checked here.
        Api.getInstance().savamyinfo(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("保存存数据");
                })
                .map(new Function<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean apply(BaseBean bean) throws Exception {
                        return bean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // ok runs before Success, so the response reaches the view before it is
                        // told the save ended.
                        view.ok(baseBean);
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

    /**
     * 获取标签
     */
    @Override
    public void getlabs() {

    }

    @Override
    public void upMyPic(ArrayList<File> fl) {
        // Capacity matches the file count, one part per file; a null list throws
        // NullPointerException here on the calling thread, before any request is made.
        List<MultipartBody.Part> partsList = new ArrayList<>(fl.size());
        //1.上传证书头像
        //遍历文件集合
        int count = 0;
        for (File file : fl) {
            count++;
            // Each file gets its own body typed multipart/form-data; okhttp reads the file when
            // the request is written, not at this point.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part fileMultiPart = MultipartBody.Part.createFormData("myimg" + count, file.getName(), requestBody);
            partsList.add(fileMultiPart);
            LogUtil.d("API准备上传文件",fileMultiPart.toString());
        }
        // The card id stored in SPUtils under SP_CARDID_KEY is read at call time and sent with the
        // parts; the second argument is passed as the default.
        String cardId = SPUtils.get("SP_CARDID_KEY","");
        // An empty file list still sends the request, only with no file parts.
        Api.getInstance().upLoadCertificates(cardId,partsList)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("上传图片");

                })
                .map(new Function<BaseBean, BaseBean>() {
                    @Override
                    public BaseBean apply(BaseBean baseBean) throws Exception {
                        return baseBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // Same reporting as saveData: ok with the response, then Success.
                        view.ok(baseBean);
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
}
