/*
 * Builds the "my contracts" screen: a fixed tab bar over a ViewPager with one tab for each entry
 * in Config.MY_M. Setup waits until the fragment first appears and then links the tab bar to the
 * pager through MyContactClassAdapter, which makes one MyContactList per tab.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.UpContact.ui.adapter.MyContactClassAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;

public class MyContactClassFragment extends BaseFragment {

    private TabLayout vt;
    private ViewPager vp;
    private MyContactClassAdapter adapter;//ViewPagerFragment适配器
    private List<Fragment> list_fragment;//用来存放Fragment数据源
    private List<String> list_title;//用来存放TabLayout的Title的list集合

    private String TAG = "合约";
    private String[] mylist;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout from getLayoutId, which holds the tab bar and the pager that init
        // looks up.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title and bar are set once the host activity exists.
        setTitle("我的合约");
        setBar();
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();

        // isFirst limits init to one run per fragment instance, so later appearances reuse the
        // tabs and pager.
        if (isFirst){
            init();
            isFirst=false;
        }
    }

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        // This screen loads no data itself, so it has no presenter.
        return null;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    private void init() {
        list_title = new ArrayList<>();//相应的Title
        list_fragment = new ArrayList<>();//相应的Fragment


        // Views are looked up through the activity, so this layout must already be attached to the
        // activity's view tree when init runs.
        vt= getActivity().findViewById(R.id.contact_tab_layout);
        vp=getActivity().findViewById(R.id.contact_view_pager);//找到viewpager
        vt.setTabMode(TabLayout.MODE_FIXED);/*固定不滑动*/
        vt.setTabGravity(TabLayout.GRAVITY_FILL);//设置每个Item平分TabLayout


        // The same array feeds the tabs, the title list and the adapter's page titles, so their
        // lengths match.
        mylist= Config.MY_M;

        for (int i = 0; i < mylist.length; i++) {
            list_title.add(mylist[i]);//添加Title数据
            vt.addTab(vt.newTab().setText(mylist[i]));/*添加tab选项卡*/

            // These instances are handed to the adapter, but its getItem builds its own pages.
            list_fragment.add(new MyContactList());//向list_fragment中添加Fragment
            vp.setTag(i);
            vt.setTag(i);
        }
        adapter = new MyContactClassAdapter(getChildFragmentManager(), list_fragment, list_title,mylist);
        vp.setAdapter(adapter);

        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the labels shown
        // come from getPageTitle.
        vt.setupWithViewPager(vp);//将TabLayout和ViewPager关联起来：同步
        adapter.notifyDataSetChanged();
    }

    protected int getLayoutId() {
        return R.layout.wx_contact_group;
    }
}
