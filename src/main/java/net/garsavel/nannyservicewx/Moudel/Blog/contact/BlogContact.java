/*
 * Declares the MVP contracts for the blog screens. The view and presenter pair loads a page of
 * posts for a member. The sview and spresenter pair saves a post from a field map and receives the
 * server's BaseBean reply.
 */
package net.garsavel.nannyservicewx.Moudel.Blog.contact;

import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Blog.bean.BlogBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

public interface BlogContact {
    interface view extends BaseView{
        void setData(List<BlogBean.DataBean> list);
        void Success();
        void Fail();
    }
    interface presenter extends BasePresenter<BasePresenter>{
        void getData(String member,int page);
    }

    interface sview extends BaseView{
        void setData(BaseBean list);
        void Success();
        void Fail();
    }
    interface spresenter extends BasePresenter<BasePresenter>{
        void saveData(Map<String,Object> map);
    }
}
