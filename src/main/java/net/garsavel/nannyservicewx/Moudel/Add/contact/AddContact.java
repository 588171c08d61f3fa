/*
 * Declares the view and presenter contract for a screen that loads member groups and ObsBean items
 * and saves an entry. The view receives member group items, a BaseBean reply and ObsBean items.
 */
package net.garsavel.nannyservicewx.Moudel.Add.contact;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.ObsBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

public interface AddContact {

    interface view extends BaseView {
        void setData(List<MemberGroupBean.DataBean> dataBeans);

        void putData(BaseBean basebean);

        void shearData(List<ObsBean.DataBean> dataBeans);
    }

    interface presenter extends BasePresenter<BasePresenter> {
        void getData();
        /**
         * The six strings are positional and all share one type, so swapping two of them still
         * compiles.
         */
        void saveData(String member, String title, String group, String about, String phone, String nickname);
        void getObs(String memberId);
    }

}
