/*
 * Declares the pair used to submit a contract. UpContactPresenter.pullData sends a field map, and
 * on a reply the view receives ok followed by Success, or Fail on an error.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact.contact;

import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.UpContact.bean.ContactBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

public interface UpContact {
    interface view extends BaseView {
        void setData(List<ContactBean.DataBean> dataBeans);

        void ok(BaseBean baseBean);

        void Success();

        void Fail();
    }

    interface presenter extends BasePresenter<BasePresenter> {
        /**
         * The map's keys and values go to Api.savacontact as they are.
         */
        void pullData(Map<String, Object> map);
    }
}
