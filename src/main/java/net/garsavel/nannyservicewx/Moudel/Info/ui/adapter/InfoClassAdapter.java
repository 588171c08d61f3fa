/*
 * Tab pager adapter that maps category beans to pages. Each page is a fresh InfoFragment whose
 * arguments carry the bean id as "classid", and each tab title is read from a separate title list
 * indexed in step with the beans.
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

public class InfoClassAdapter extends FragmentPagerAdapter {
    private List<Fragment> list_class_fragment;   //fragment
    private List<String> list_Class_Title;        //分类标题
    private List<InfoClassBean.DataBean> list;    //bean

    public InfoClassAdapter(FragmentManager fm, List<Fragment> list_class_fragment, List<String> list_Class_Title, List<InfoClassBean.DataBean> list) {
        super(fm);
        this.list_class_fragment = list_class_fragment;
        this.list_Class_Title = list_Class_Title;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Zero pages when the title list is null or empty, so no fragment is built in that case.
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

        // Reached only for positions below getCount, which already needs a non-null title list.
        return list_Class_Title.get(position);

    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle =new Bundle();
        // Page count follows the title list, so a bean list shorter than the titles fails at the
        // first missing index.
        bundle.putInt("classid", list.get(position).getId());
        InfoFragment fragment=new InfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // With no super call, page fragments are not detached when they scroll out of the
        // offscreen range.
        ;
    }
}
