/*
 * Pager adapter that turns a list of category beans into tab pages. Each page is a new
 * InfoFragment whose arguments carry that bean's id under "classid". Tab titles come from a
 * parallel title list, so index i of the titles must line up with bean i.
 */
package net.garsavel.nannyservicewx.Moudel.Info.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Info.bean.InfoClassBean;
import net.garsavel.nannyservicewx.Moudel.Info.ui.view.InfoFragment;

public class InAdapter extends FragmentPagerAdapter {
    private List<Fragment> list_class_fragment;   //fragment
    private List<String> list_Class_Title;        //分类标题
    private List<InfoClassBean.DataBean> list;    //bean

    public InAdapter(FragmentManager fm, List<Fragment> list_class_fragment, List<String> list_Class_Title, List<InfoClassBean.DataBean> list) {
        super(fm);
        this.list_class_fragment = list_class_fragment;
        this.list_Class_Title = list_Class_Title;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty title list gives zero pages, so getItem is never asked for one.
        if (list_Class_Title!=null&&list_Class_Title.size()>0){
            return list_Class_Title.size();
        }else {
            return 0;
        }

    }
    /*
    ViewPager的适配器通过这个方法来显示tabLayout的标题
     */
    @Override
    public CharSequence getPageTitle(int position) {

        // The title list must be non-null here, since the pager only asks for positions below
        // getCount.
        return list_Class_Title.get(position);

    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle =new Bundle();
        // The count comes from the titles, so the bean list must be at least as long; e.g. three
        // titles and two beans fail at position 2.
        bundle.putInt("classid", list.get(position).getId());
        InfoFragment fragment=new InfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Does not call super, so the adapter never detaches a page fragment that leaves the
        // offscreen range.
        ;
    }
}
