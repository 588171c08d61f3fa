/*
 * Supplies tab pages for a pager, one page per title, each a new BaojieFragment carrying its group
 * id. Titles and group beans are read at the same position, so the two lists must line up.
 */
package net.garsavel.nannyservicewx.Moudel.Baojie.ui.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Baojie.bean.BaojieGroupBean;
import net.garsavel.nannyservicewx.Moudel.Baojie.ui.view.BaojieFragment;

public class BJAdapter extends FragmentPagerAdapter {
    private List<Fragment> list_fragment;        //用来存放fragment
    private List<String> list_Title;              //存放每个页签的名字
    private List<BaojieGroupBean.DataBean> list;



    public BJAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String>  list_Title,List<BaojieGroupBean.DataBean>list) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
        this.list=list;
    }




    @Override
    public int getCount() {
        // A null or empty title list gives 0 pages; three titles give three pages. With a null
        // list, no position is ever passed to getPageTitle.
        return (list_Title != null && list_Title.size()>0) ?list_Title.size():0;           //页签的个数
    }


    //返回相应页签的名称
    @Override
    public CharSequence getPageTitle(int position) {

        return list_Title.get(position);

    }


    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The fragment reads its group from the groupid argument. Position indexes the group
        // beans, so list needs at least getCount() entries.
        bundle.putInt("groupid", list.get(position).getId());
        Log.e("getItem data",list.get(position).getGroup_name());
        BaojieFragment fragment =new BaojieFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Left empty, so the default detaching of pages that move out of range does not happen.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }




}
