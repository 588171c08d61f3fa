/*
 * Declares the view and presenter pairs for signing in and signing up. LoginPresenter drives view
 * through setData, loginFail and shearData. RegPresenter drives rview through setData, regFail and
 * modify.
 */
package net.garsavel.nannyservicewx.Moudel.User.contact;

import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Member.bean.ObsBean;
import net.garsavel.nannyservicewx.Moudel.User.bean.LoginBean;
import net.garsavel.nannyservicewx.Moudel.User.bean.RegBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;

/**
 * 登录与注册
 */
public interface UserContact {
    /**
     * LoginPresenter never calls loginSuccess. A successful sign-in arrives through setData.
     */
    interface view extends BaseView {
        void loginSuccess();
        void loginFail();
        void setData(List<LoginBean.DataBean> list);
        void shearData(List<ObsBean.DataBean> list);
    }

    interface presenter extends BasePresenter<BasePresenter> {
        /**
         * cid is passed straight through to Api.signin, next to the credentials.
         */
        void getData(String username, String password, String cid);
        void getObs(String account);
    }

    //注册
    interface rview extends BaseView {
        void regSuccess();
        void regFail();
        /**
         * Receives the whole sign-up reply, whatever its code.
         */
        void setData(RegBean bean);
        /**
         * RegPresenter calls this only when the SMS request returns code 200.
         */
        void modify();
    }

    interface rpresenter extends BasePresenter<BasePresenter> {
        void getData(String account, String password, String nickname, String mobile);
        void sendsms(Map<String, Object> map);
    }
}
