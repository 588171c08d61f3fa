/*
 * Feeds a ViewPager with one MemberFragment per member group, passing each group's id under
 * "groupid", and takes its tab titles from list_Title. getCount follows the title list while
 * getItem reads the group list. Both lists must therefore match in order and length.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberFragment;

public class MemberGroupAdapter extends FragmentPagerAdapter {
    private List<Fragment> list_fragment;
    private List<String> list_Title;
    private List<MemberGroupBean.DataBean> list;

    public MemberGroupAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title,List<MemberGroupBean.DataBean> list) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
        this.list=list;
    }

    @Override
    public int getCount() {
        // A null or empty title list gives zero pages, so getItem and getPageTitle are never asked
        // for a position.
        if (list_Title != null && list_Title.size() > 0) {
            return list_Title.size();
        }
        return 0;
    }

    //ViewPager是依靠pagetitle来生成tab的文字的
    @Override
    public CharSequence getPageTitle(int position) {

        return list_Title.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Position 2, for example, gives the new fragment the id of the third entry in list.
        bundle.putInt("groupid", list.get(position).getId());
        MemberFragment fragment = new MemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
