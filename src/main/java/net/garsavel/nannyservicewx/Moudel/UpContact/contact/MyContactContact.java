/*
 * Declares two view and presenter pairs for the contract screens. Each presenter extends
 * BasePresenter and each view extends BaseView. Presenters start requests, and views receive
 * already-unwrapped data lists or the raw BaseBean reply for update calls.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact.contact;

import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.bean.ContactStateBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.bean.MyContactBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

/**
 * getview/getpresenter: one contract and its state changes; listview/listpresenter: my contracts.
 */
public interface MyContactContact {
    /**
     * MyContactPresenter calls setData from getOnecontact, setState from getContactStage, memberok
     * from getmember, and ok or Fail from putact.
     */
    interface getview extends BaseView {
        void setData(List<MyContactBean.DataBean> lists);

        void ok(BaseBean bean);

        void setState(List<ContactStateBean.DataBean> lists);

        void Success();

        void Fail();

        void memberok(List<MemberBean.DataBean> lists);
    }

    /**
     * putact takes a free-form map whose keys go straight to the update request.
     */
    interface getpresenter extends BasePresenter<BasePresenter> {
        void getContactStage();

        void getOnecontact(int id);

        void getmember(String member);

        void putact(Map<String, Object> map);
    }

    /**
     * MyContactListPresenter calls setData then Success when a load works, and Fail when it
     * errors.
     */
    interface listview extends BaseView {
        void setData(List<MyContactBean.DataBean> dataBeans);

        void Success();

        void Fail();

        void ok(BaseBean baseBean);
    }

    interface listpresenter extends BasePresenter<BasePresenter> {
        /**
         * The member account, gid and page number are passed unchanged to Api.centergetmycontact.
         */
        void getData(String member, int gid, int page);
    }
}
