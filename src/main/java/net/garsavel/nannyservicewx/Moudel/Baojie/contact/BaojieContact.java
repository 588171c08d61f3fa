/*
 * Declares the MVP contracts for three screens: a group list (gview and gpresenter), a paged
 * member list for one class id (view and presenter), and a single record's detail page with a
 * favorite action (iview and ipresenter). Each presenter fetches data and hands it to the matching
 * view's setData. The paged view is also told Success or Fail after each load.
 */
package net.garsavel.nannyservicewx.Moudel.Baojie.contact;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Baojie.bean.BaojieGroupBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

public interface BaojieContact {
    interface gview extends BaseView {

         void setData(List<BaojieGroupBean.DataBean> list );

        }

        interface gpresenter extends BasePresenter<BasePresenter> {
         void getData();
        }

        interface view extends BaseView {

            void showLoadingDialog(String msg);

            void setData(List<MemberBean.DataBean> list);

          void Success();

          void Fail();

        }

        interface presenter extends BasePresenter<BasePresenter> {
            /**
             * bjclassid and page are forwarded unchanged to the API call, so paging is driven by
             * the caller.
             */
            void getData(int bjclassid,int page);

        }

    interface iview extends BaseView {

        void showLoadingDialog(String msg);

        void putData(BaseBean baseBean);
        void setData(List<MemberBean.DataBean> list);

    }

    interface ipresenter extends BasePresenter<BasePresenter> {
        void getData(String id);
        /**
         * Sends a favorite to the server; the view receives the server's response through putData.
         */
        void savaData(String account,String title,String img,int ftype,int targetid);

    }
}
