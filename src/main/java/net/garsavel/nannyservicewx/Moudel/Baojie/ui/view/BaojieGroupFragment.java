/*
 * Builds the cleaner section's tabbed screen by requesting the list of groups once. setData turns
 * each group into a tab title and a new BaojieFragment page. The pages and titles go to a
 * BJAdapter on a ViewPager, and the TabLayout is then linked to that pager. The tab and pager
 * views are looked up in the hosting activity, not in this fragment's own view.
 */
package net.garsavel.nannyservicewx.Moudel.Baojie.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Baojie.bean.BaojieGroupBean;
import net.garsavel.nannyservicewx.Moudel.Baojie.contact.BaojieContact;
import net.garsavel.nannyservicewx.Moudel.Baojie.presenter.BaojieGroupPresenter;
import net.garsavel.nannyservicewx.Moudel.Baojie.ui.adapter.BJAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;

public class BaojieGroupFragment extends BaseFragment<BaojieContact.gpresenter> implements BaojieContact.gview {
    private List<BaojieGroupBean.DataBean> list = new ArrayList<>();
    private ViewPager vp;
    private TabLayout vt;
    private BJAdapter adapter;
    private List<Fragment> list_fragment;
    private List<String> list_title;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);

    }

    protected int getLayoutId() {
        return R.layout.wx_baojie_group;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        if (isFirst) {
            init();
            isFirst = false;
        }
    }

    private void init() {
        // init() must run before results arrive, because setData fills list_title and
        // list_fragment and uses the vt and vp found here.
        list.clear();
        presenter.getData();
        list_title = new ArrayList<>();
        list_fragment = new ArrayList<>();
        vt = getActivity().findViewById(R.id.tab_layout_baojie);
        vp = getActivity().findViewById(R.id.view_pager_baojie);
        vt.setTabMode(TabLayout.MODE_SCROLLABLE);//设置tab模式为可滚动
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is the third entry of Config.MENU_TEAM.
        setTitle(Config.MENU_TEAM[2]);
        setBar();
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void setData(List<BaojieGroupBean.DataBean> data) {
        list.addAll(data);
        for (int i = 0; i < list.size(); i++) {
            list_title.add(list.get(i).getGroup_name());
            // setupWithViewPager below repopulates the tabs from the adapter's page titles, so the
            // tabs added here are replaced at that point.
            vt.addTab(vt.newTab().setText(list_title.get(i)));
            list_fragment.add(new BaojieFragment());
        }
        // The group list is passed as well, index-aligned with the titles and pages built in the
        // loop above.
        adapter = new BJAdapter(getChildFragmentManager(), list_fragment, list_title, list);
        vp.setAdapter(adapter);
        vt.setupWithViewPager(vp);
        adapter.notifyDataSetChanged();

    }

    @Override
    public BaojieContact.gpresenter initPresenter() {
        return new BaojieGroupPresenter(this);
    }
}
