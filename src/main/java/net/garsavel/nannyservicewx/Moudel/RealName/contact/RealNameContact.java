/*
 * Defines the MVP contracts for the real-name screens. One presenter/view pair handles a single
 * submission of identity fields. The other uploads a card image and then submits the edited
 * fields. Presenters pass server replies back to the view as BaseBean through these callbacks.
 */
package net.garsavel.nannyservicewx.Moudel.RealName.contact;

import java.util.Map;

import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

import okhttp3.MultipartBody;

public interface RealNameContact {
    /********************************************打开界面进行的数据提交********************************************/
    interface presenter extends BasePresenter<BasePresenter> {
        void getData(Map<String, Object> params);
    }
    interface view extends BaseView {
        void setData(BaseBean rn);
        void Success();
        void Fail();
        @Override
        void showLoadingDialog(String msg);
    }
    /********************************************打开界面进行的数据更新提交********************************************/
    interface uview extends BaseView {
        void setData(BaseBean rn);
        void ok(BaseBean baseBean);
        void Success();
        void Fail();
        @Override
        void showLoadingDialog(String msg);
    }
    interface upresenter extends BasePresenter<BasePresenter> {
        void putData(Map<String, Object> params);
        /**
         * Sends the account, the card number and one multipart file part in a single upload call.
         */
        void upcarid(String account, String carid, MultipartBody.Part body);
    }
}
