/*
 * Contract between the notification list screen and its presenter. The presenter loads
 * notifications for a member name and deletes one by id, and the view receives the list or the
 * delete result.
 */
package net.garsavel.nannyservicewx.Moudel.MyPush.contact;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.MyPush.bean.PushBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

public interface PushContact {
    interface view extends BaseView {
        void setData(List<PushBean.DataBean> list);


        void putData(BaseBean baseBean);
    }

    interface presenter extends BasePresenter<BasePresenter> {
        void getData(String member);

        void del(int id);
    }
}
