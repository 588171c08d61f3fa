/*
 * Supplies the pages of a tabbed ViewPager. The page count comes from the title list and each
 * title from the string array. Each page is a new list fragment that is told its tab index through
 * a "gid" argument, and destroyItem does nothing, so pages are never torn down.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.UpContact.ui.view.MyContactList;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;

public class MyContactClassAdapter extends FragmentPagerAdapter {

    private List<Fragment> list_fragment;//用来存放Fragment数据源
    private List<String> list_Title;//Tab名称列表
    private String[] mylist;


    public MyContactClassAdapter(@NonNull FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title, String[] mylist) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
        this.mylist=mylist;
    }


    @Override
    public int getCount(){
        // A null or empty title list gives zero pages.
        if (list_Title!=null&&list_Title.size()>0){
            return list_Title.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        LogUtil.e("tag",position+"");
        // Reads the array by position, so it needs at least as many entries as list_Title.
        return mylist[position];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // list_fragment is not read here. Position 2 yields a new MyContactList whose "gid"
        // argument is 2, and that fragment sends it with each data request.
        Bundle bundle = new Bundle();
        bundle.putInt("gid",position);

        MyContactList myContactList = new MyContactList();
        myContactList.setArguments(bundle);
        return myContactList;
    }

    //页面不销毁，保留已创建的Fragment
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
