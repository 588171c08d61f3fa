package net.garsavel.nannyservicewx.Moudel.MyMsg.contact;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.MyMsg.bean.MymsgBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;

/**
 * Contract between the message screen and its presenter; getData takes a member name and a page
 * offset.
 */
public interface MyMsgContact {
    interface view extends BaseView {
        void setData(List<MymsgBean.DataBean> list);
    }

    interface presenter extends BasePresenter<BasePresenter> {
        void getData(String member, int page);
    }
}
