/*
 * Declares the contracts between the news screens and their presenters: a paged news list, the
 * news categories, and a news detail fetched by id. Presenters only start a fetch, and list and
 * category results come back through setData on view and nview.
 */
package net.garsavel.nannyservicewx.Moudel.News.contact;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.News.bean.NewsBean;
import net.garsavel.nannyservicewx.Moudel.News.bean.NewsClassBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;

public interface NewsContact {
    interface presenter extends BasePresenter<BasePresenter> {
        public void getData(int classid,int page);
    }

    interface view extends BaseView {

        /**
         * The list presenter calls Success right after setData, and calls Fail after an error.
         */
        public void Success();
        public void Fail();
        public void setData(List<NewsBean.DataBean> datalist);

    }

    //新闻分类
    interface nview extends BaseView{
        public void setData(List<NewsClassBean.DataBean> datalist);
    }


    interface npresenter extends BasePresenter<BasePresenter> {
        public void getData();
    }

    //新闻详情
    interface ipresenter extends BasePresenter<BasePresenter> {
        public void getData(int id);
    }

}
