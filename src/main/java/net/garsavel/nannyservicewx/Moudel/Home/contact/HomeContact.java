/*
 * Contract for the home screen: presenter.getData loads the whole home payload in one request, and
 * the view receives it through setData followed by Success, or Fail on error.
 */
package net.garsavel.nannyservicewx.Moudel.Home.contact;

import net.garsavel.nannyservicewx.Moudel.Home.bean.HomeBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;

public interface HomeContact {
    interface view extends BaseView {
        void setData(HomeBean.DataBean data);
        void Success();
        void Fail();
    }

    interface presenter extends BasePresenter<BasePresenter> {
        void getData();
    }
}
