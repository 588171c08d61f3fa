package net.garsavel.nannyservicewx.Moudel.Member.contact;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberContactBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;

/**
 * view and presenter load contacts by member and an int page, while gview and gpresenter load them
 * by one int id. Both views receive the same MemberContactBean record list.
 */
public interface MyContactContact {
    interface view extends BaseView{
        void setData(List<MemberContactBean.DataBean> beanList);
        @Override
        void showLoadingDialog(String message);
        void Success();
        void Fail();
    }
    interface presenter extends BasePresenter<BasePresenter>{
        void getData(String member,int page);
    }
    interface gview extends  BaseView{
        void setData(List<MemberContactBean.DataBean> beanList);
        @Override
        void showLoadingDialog(String message);
        void Success();
        void Fail();
    }
    interface gpresenter extends BasePresenter<BasePresenter>{
        void getData(int id);
    }
}
