/*
 * Builds the tabbed news-category screen. On first appearance it asks the presenter for categories
 * and looks up the tab strip and pager. When the presenter calls setData, each category gets a tab
 * and a NewsFragment, and an NcAdapter binds them to the pager. setData uses the lists and views
 * that init creates, so it relies on init having run first.
 */
package net.garsavel.nannyservicewx.Moudel.News.ui.view;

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
import net.garsavel.nannyservicewx.Moudel.News.bean.NewsClassBean;
import net.garsavel.nannyservicewx.Moudel.News.contact.NewsContact;
import net.garsavel.nannyservicewx.Moudel.News.presenter.NewsClassPresenter;
import net.garsavel.nannyservicewx.Moudel.News.ui.adapter.NcAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;

public class NewsClassFragment extends BaseFragment<NewsContact.npresenter> implements NewsContact.nview {

    private List<String> list_title;
    private List<Fragment> list_fragment;
    private NcAdapter adapter;
    private TabLayout vt;
    private ViewPager vp;
    /**
     * Holds every category received so far; setData appends to it and builds titles by index from
     * it.
     */
    private List<NewsClassBean.DataBean> list = new ArrayList<>();

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // isFirst comes from the base class and makes init run only on the first appearance, even
        // though onViewAppear can fire again.
        if (isFirst) {
            init();
            isFirst = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public NewsContact.npresenter initPresenter() {
        return new NewsClassPresenter(this);
    }

    private void init() {
        list.clear();
        presenter.getData();
        list_title = new ArrayList<>();
        list_fragment = new ArrayList<>();
        // Tab layout and pager belong to the hosting activity
        vt = getActivity().findViewById(R.id.news_tab_layout);
        vp = getActivity().findViewById(R.id.news_view_pager);
        // Scrollable mode lets many categories sit side by side instead of being squeezed to fit
        // the width.
        vt.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(Config.MENU_TEAM[0]);
        setBar();
    }

    protected int getLayoutId() {
        return R.layout.wx_news_class;
    }

    @Override
    public void setData(List<NewsClassBean.DataBean> list) {
        this.list.addAll(list);
        // Builds parallel lists where index i of list, list_title and list_fragment all describe
        // the same category; two categories A and B give titles [A, B] and two NewsFragment
        // instances.
        for (int i = 0; i < this.list.size(); i++) {
            list_title.add(this.list.get(i).getName());
            vt.addTab(vt.newTab().setText(list_title.get(i)));
            list_fragment.add(new NewsFragment());
        }
        adapter = new NcAdapter(getChildFragmentManager(), list_fragment, list_title, this.list);
        vp.setAdapter(adapter);
        // setupWithViewPager links tab taps to pager position and fills the tab strip again from
        // the adapter.
        vt.setupWithViewPager(vp);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingDialog(String msg) {

    }
}
