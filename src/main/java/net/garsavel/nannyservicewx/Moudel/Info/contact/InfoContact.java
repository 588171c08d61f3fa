/*
 * Declares the MVP contracts for the info screens, each view interface paired with a presenter
 * that fetches data for it. There are four pairs: a list fetched by class and page, a list fetched
 * by member and page, a list of info classes, and a detail screen. The detail pair also covers
 * member lookup, adding to one's own list, favourites and sending data to the server.
 */
package net.garsavel.nannyservicewx.Moudel.Info.contact;

import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Info.bean.InfoBean;
import net.garsavel.nannyservicewx.Moudel.Info.bean.InfoClassBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

public interface InfoContact {
    /**
     * Receives the fetched entries through setData, plus separate success and failure signals.
     */
    interface view extends BaseView {
        void setData(List<InfoBean.DataBean> responseBody);

        void Success();

        void Fail();
    }

    /**
     * getData passes classid and page through as given; this contract sets no range check.
     */
    interface presenter extends BasePresenter<BasePresenter> {
        void getData(int classid, int page);
    }
    interface myview extends BaseView {
        void setData(List<InfoBean.DataBean> responseBody);

        void Success();

        void Fail();
    }

    interface mypresenter extends BasePresenter<BasePresenter> {
        /**
         * Fetches by a member string and page instead of a class id.
         */
        void getData(String member,int page);
    }
    interface nview extends BaseView {
        void setData(List<InfoClassBean.DataBean> responseBody);
    }

    interface npresenter extends BasePresenter<BasePresenter> {
        void getData();
    }
    /**
     * Besides entries and members, this view takes three callbacks that each receive a BaseBean
     * result.
     */
    interface gview extends BaseView {
        void setData(List<InfoBean.DataBean> responseBody);
        void setMember(List<MemberBean.DataBean> responseBody);
        void Success();
        void Fail();
        void putData(BaseBean baseBean);
        void okData(BaseBean baseBean);
        void ok(BaseBean baseBean);
    }

    interface gpresenter extends BasePresenter<BasePresenter> {
        void getData(int id);
        void getMember(String id);
        void addMy(Map<String, Object> map);
        /**
         * addFav passes each favourite field separately, while addMy and pushtoserver take their
         * fields in a Map.
         */
        void addFav(String account,String title,String img,int ftype,int targetid);
        void pushtoserver(Map<String, Object> map);

    }
}
