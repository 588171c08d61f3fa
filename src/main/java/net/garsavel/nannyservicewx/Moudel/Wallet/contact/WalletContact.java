/*
 * MVP contract for the wallet: the presenter fetches member data by mobile number, and the view
 * receives the list and shows a loading message.
 */
package net.garsavel.nannyservicewx.Moudel.Wallet.contact;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;

/**
 * 钱包
 */

public interface WalletContact {
    /**
     * 获取信息
     */
    interface view extends BaseView {

        void setData(List<MemberBean.DataBean> bean);

        @Override
        void showLoadingDialog(String msg);
    }

    interface presenter extends BasePresenter<BasePresenter> {
        /**
         * The mobile number is the only lookup key passed on to the member request.
         */
        void getData(String mobile);
    }
}
