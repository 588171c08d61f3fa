/*
 * Declares the MVP contract for the favorites page: the presenter fetches the list by account and
 * deletes an entry by id, and the view receives the list through setData and the delete response
 * through putData.
 */
package net.garsavel.nannyservicewx.Moudel.MyFavorites.contact;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.MyFavorites.bean.FavoriteBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BaseView;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;

public interface FavoriteContact {
    interface view extends BaseView {
        void setData(List<FavoriteBean.DataBean> data); //渲染数据
        void putData(BaseBean data);

    }
    interface presenter extends BasePresenter<BasePresenter> {
        void getData(String account); //获取列表
        void del(int id); //删除

    }
}
