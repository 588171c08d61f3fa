/*
 * Contract between the help screen and its presenter. The presenter loads a page of help items, or
 * one item by id, and reports back through setData or setHelp, followed by Success, or Fail on
 * error.
 */
package net.garsavel.nannyservicewx.Moudel.Help.contact;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.News.bean.NewsBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;

/**
 * 使用帮助:帮助列表与帮助内容
 */
public interface HelpContact {
    interface view extends BaseView {
        void Success();
        void Fail();
        void setData(List<NewsBean.DataBean> list);
        void setHelp(NewsBean.DataBean help);
    }

    interface presenter extends BasePresenter<BasePresenter> {
        void getData(int cateid, int page);
        void getHelp(int id);
    }
}
