/*
 * Groups the presenter and view contracts for the payment screens. Each presenter fetches an order
 * and sends an order update from a map of request parameters. The matching view receives the
 * fetched result: a list of order entries for one pair, and a raw bean for the other.
 */
package net.garsavel.nannyservicewx.Moudel.Pay.contact;

import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Pay.wxpay.bean.WxOrderBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

public interface PayContact {

    interface presenter extends BasePresenter<BasePresenter> {
        void getOrder(Map<String, Object> map);

        void upOrder(Map<String, Object> map);
    }

    interface view extends BaseView {
        void setData(List<WxOrderBean.DataBean> list);
    }

    interface alipresenter extends BasePresenter<BasePresenter> {
        void getOrder(Map<String, Object> map);

        void upOrder(Map<String, Object> map);

    }

    interface aliview extends BaseView {

        void setData(BaseBean bean);
    }

}
