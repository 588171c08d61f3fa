/*
 * Pages news categories for a ViewPager, one NewsFragment per category. Page titles come from
 * list_class_title. Each page's fragment is created in getItem with the category id stored in its
 * arguments under "classid".
 */
package net.garsavel.nannyservicewx.Moudel.News.ui.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.News.bean.NewsClassBean;
import net.garsavel.nannyservicewx.Moudel.News.ui.view.NewsFragment;

public class NcAdapter extends FragmentPagerAdapter {
    private List<String> list_Class_Title;
    private List<Fragment> list_class_fragment;
    private List<NewsClassBean.DataBean> list;

    public NcAdapter(FragmentManager fm, List<Fragment> list_class_fragment, List<String> list_class_title, List<NewsClassBean.DataBean> list) {
        super(fm);
        this.list_class_fragment = list_class_fragment;
        this.list_Class_Title = list_class_title;
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list_Class_Title != null && list_Class_Title.size() > 0) {
            return list_Class_Title.size();
        } else {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getCount follows the title list, but getItem indexes list. So list must hold at least as
        // many categories as there are titles, in the same order.
        return list_Class_Title.get(position);
    }

    /**
     * Without the super call, FragmentPagerAdapter does not detach pages that leave the offscreen
     * range. Each created NewsFragment therefore stays attached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //不重写父类方法
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // NewsFragment reads its category from this "classid" argument. For position 2, it gets
        // the id of list.get(2).
        bundle.putInt("classid", list.get(position).getId());
        Log.e("getItem data", list.get(position).getName());
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
