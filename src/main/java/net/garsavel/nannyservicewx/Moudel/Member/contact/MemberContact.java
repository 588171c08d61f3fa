/*
 * Groups pairs of MVP view and presenter interfaces for the member screens, all built on BaseView
 * and BasePresenter. The presenter methods take request inputs such as group and page numbers,
 * accounts, maps of fields, files or a token. The view interfaces declare the callbacks for
 * results: typed bean lists, raw BaseBean replies, and Success and Fail. No logic lives here; it
 * only fixes the method signatures that the matching presenters and views must implement.
 */
package net.garsavel.nannyservicewx.Moudel.Member.contact;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Job.bean.JobBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.ObsBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

public interface MemberContact {
    interface view extends BaseView {
        void setData(List<MemberBean.DataBean> beanList);
        /**
         * Declared again from BaseView with the same signature, so the contract does not change.
         */
        @Override
        void showLoadingDialog(String message);
        /**
         * Takes the ObsBean list, while getObs is the presenter's only request that takes a single
         * String id.
         */
        void shearData(List<ObsBean.DataBean> beanList);
        void Success();
        void Fail();
    }
    interface presenter extends BasePresenter<BasePresenter> {
        /**
         * groupid comes before page; swapping the two ints still compiles.
         */
        void getData(int groupid, int page, String mtn, String nct);
        void getObs(String id);
    }
    interface tview extends BaseView {
        void setData(MemberBean beanList);
        void Success();
        void Fail();
    }
    interface tpresenter extends BasePresenter<BasePresenter> {
        /**
         * Four positional Strings, so passing them in the wrong order still compiles.
         */
        void saveData(String account,String name,String mobile,String cardid);
    }
    interface mdifyview extends BaseView {
        void setData(List<MemberBean.DataBean> beanList);
        /**
         * Gets the raw BaseBean reply, unlike setData, which gets a typed member list.
         */
        void ok(BaseBean baseBean);
        void Success();
        void Fail();
    }
    interface mdifypresenter extends BasePresenter<BasePresenter> {
        void getData(String account);
        void saveData(Map<String,Object> stringObjectMap);
        /**
         * Takes an ArrayList of File, so more than one picture can be handed over in one call.
         */
        void upMyPic(ArrayList<File> filelist);
        void getlabs();
    }
    interface resetview extends BaseView {
        void ok(BaseBean baseBean);
        /**
         * Two BaseBean callbacks, ok and savaok, let a view tell apart the replies to the
         * presenter's two requests.
         */
        void savaok(BaseBean baseBean);
        void Success();
        void Fail();
    }
    interface resetpresenter extends BasePresenter<BasePresenter> {
        void saveData(Map<String,Object> stringObjectMap);
        void sendSms(Map<String,Object> stringObjectMap);
    }
    interface fview extends BaseView {
        void setData(BaseBean baseBean);
        void Success();
        void Fail();
    }
    interface fpresenter extends BasePresenter<BasePresenter> {
        /**
         * Three positional Strings, then page and pageSize as ints; swapping either group still
         * compiles.
         */
        void getData(String token,String planguge,String ref,int page,int pageSize);
    }
    //交互View
    interface iview extends BaseView {
        void ok(BaseBean baseBean);
        void setData(List<MemberBean.DataBean> beanList);
        /**
         * Gets JobBean records, the typed result matching getJob(account).
         */
        void setJob(List<JobBean.DataBean> beanList);
        void putData(BaseBean baseBean);
        void Success();
        void Fail();
        @Override
        void showLoadingDialog(String message);
    }
    //交互Presenter
    interface ipresenter extends BasePresenter<BasePresenter> {
        void getData(String account);
        void getJob(String account);
        void refresh(Map<String,Object> map);
        /**
         * The three Strings are positional, followed by two ints, ftype and then targetid.
         */
        void savaData(String account, String title, String img, int ftype, int targetid);
        /**
         * Takes the pictures as one String instead of a list of files.
         */
        void upImg(String pics);
    }
    interface gview extends BaseView{
        void setData(List<MemberGroupBean.DataBean> groupBeanList);
        void putData(BaseBean baseBean);
        void Success();
        void Fail();
    }
    interface gpresenter extends BasePresenter<BasePresenter>{
        /**
         * Takes no arguments, so whatever selects the groups must come from elsewhere.
         */
        void getData();
        void saveData(Map<String,Object> stringObjectMap);
    }
    }
