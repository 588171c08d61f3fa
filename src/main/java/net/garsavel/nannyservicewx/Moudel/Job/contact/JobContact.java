package net.garsavel.nannyservicewx.Moudel.Job.contact;

import java.util.Map;

import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

public interface JobContact {
    interface view extends BaseView{
        void setData(BaseBean baseBean);
        void Success();
        void Fail();
    }
    /**
     * Success and Fail are called by the presenter on the main thread, after setData (Fail when the
     * server refuses the save) or after the error handler on failure.
     */
    interface  presenter extends BasePresenter<BasePresenter>{
        void getData(String member);
        void savaData(Map<String,Object> map);
    }
}
