/*
 * Builds the member screen's group tabs. On first appearance it asks the presenter for the group
 * list and grabs the host activity's TabLayout and ViewPager. When the groups arrive in setData,
 * each one gets a title and a MemberFragment page, and the titles are saved to shared preferences.
 * A MemberGroupAdapter then joins the pages to the pager and tabs, and the title bar is set up
 * once the activity is created.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.view;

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
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.Moudel.Member.presenter.MemberGroupPresenter;
import net.garsavel.nannyservicewx.Moudel.Member.ui.adapter.MemberGroupAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

public class MemberGroupFragment extends BaseFragment<MemberContact.gpresenter> implements MemberContact.gview {

    private TabLayout vt;
    private ViewPager vp;
    private List<MemberGroupBean.DataBean> list = new ArrayList<>();

    private MemberGroupAdapter adapter;
    /**
     * Title list and page list are filled in step, so index i in each belongs to the same group.
     */
    private List<String> list_title;
    private List<Fragment> list_fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        return view;
    }


    @Override
    public void onViewAppear() {
        super.onViewAppear();
        if (isFirst) {
            init();
        }
        isFirst = false;
    }

    /**
     * setData relies on list_title, list_fragment, vt and vp, which are all assigned in this
     * method.
     */
    private void init() {
        list.clear();

        presenter.getData();
        list_title = new ArrayList<>();
        list_fragment = new ArrayList<>();

        vt = (TabLayout) getActivity().findViewById(R.id.tab_layout);
        vp = (ViewPager) getActivity().findViewById(R.id.view_pager);

        // Scrollable mode lets the tabs run past the screen width when there are many groups.
        vt.setTabMode(TabLayout.MODE_SCROLLABLE);

    }


    protected int getLayoutId() {
        return R.layout.wx_member_group;
    }


    @Override
    public void putData(BaseBean data) {

    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void setData(List<MemberGroupBean.DataBean> data) {
        list.addAll(data);
        for (int i = 0; i < list.size(); i++) {
            list_title.add(list.get(i).getGroup_name());
            vt.addTab(vt.newTab().setText(list_title.get(i)));
            MemberFragment fragment = new MemberFragment();

            list_fragment.add(fragment);
        }
        // The full title list is also saved under SP_GROUPNAME_KEY through SPUtils.
        SPUtils.put("SP_GROUPNAME_KEY", list_title);

        // The adapter receives the group beans alongside the pages. setupWithViewPager then
        // rebuilds the tabs from the adapter's page titles.
        adapter = new MemberGroupAdapter(getChildFragmentManager(), list_fragment, list_title, list);
        vp.setAdapter(adapter);
        vt.setupWithViewPager(vp);
        adapter.notifyDataSetChanged();


    }

    @Override
    public MemberContact.gpresenter initPresenter() {
        return new MemberGroupPresenter(this);
    }

    @Override
    public void Success() {
    }

    @Override
    public void Fail() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(Config.MENU_TEAM[1]);
        setBar();
    }
}
