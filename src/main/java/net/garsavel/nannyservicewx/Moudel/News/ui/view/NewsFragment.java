/*
 * Shows a pull-to-refresh, load-more list of news items for one category, whose id comes from the
 * "classid" argument. On first appearance it requests offset 0 and wires the refresh callbacks,
 * the RecyclerView and item clicks. The presenter delivers items through setData, which appends
 * them. Refresh clears the list and restarts at offset 0, and load-more moves the offset on.
 * Success and Fail close the progress dialog, and Fail also shows a toast.
 */
package net.garsavel.nannyservicewx.Moudel.News.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Moudel.News.bean.NewsBean;
import net.garsavel.nannyservicewx.Moudel.News.contact.NewsContact;
import net.garsavel.nannyservicewx.Moudel.News.presenter.NewsPresenter;
import net.garsavel.nannyservicewx.Moudel.News.ui.adapter.NewsAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class NewsFragment extends BaseFragment<NewsContact.presenter> implements NewsContact.view {


    private List<NewsBean.DataBean> list = new ArrayList<>();
    private RecyclerView rv;
    private NewsAdapter adapter;
    /**
     * Category id read from the "classid" argument and sent with every request.
     */
    private int gid;
    /**
     * Item offset, not a page number: requests go out with 0, then 10, 20 and so on until a
     * refresh resets it.
     */
    private Integer page;
    private SmartRefreshLayout smt;

    @Override
    public void onViewAppear() {
        Bundle bundle = getArguments();
        gid = bundle.getInt("classid");
        smt = getView().findViewWithTag("newssmt");
        // Gives this category's refresh layout an id equal to the category id, so each instance's
        // layout has its own id.
        smt.setId(gid);
        // The lookups above run on every appearance; only the block below is limited to the first
        // one.
        super.onViewAppear();
        if (isFirst) {
            page = 0;
            // setData uses adapter and rv, which init creates, so results have to arrive after
            // init returns.
            presenter.getData(gid, page);
            init();
            isFirst = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public NewsContact.presenter initPresenter() {
        return new NewsPresenter(this);
    }

    private void init() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the offset-0 request keeps old rows from being
                // shown twice once setData appends the fresh batch.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                presenter.getData(gid, page);
                // Ends the refresh animation after 500 ms, whether or not the data has arrived.
                refreshLayout.finishRefresh(500);
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is an offset that advances by 10 items per load
                page += 10;
                // After two load-mores the offset is 20, so this call asks for the third batch of
                // the category.
                presenter.getData(gid, page);
                refreshLayout.finishLoadMore(500);
            }
        });
        rv = getView().findViewById(putId());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);

        // The adapter is built over list, so setData only needs to notify it after appending.
        adapter = new NewsAdapter(list);
        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onIteamClick(View view, int position) {
                NewsInfo newsInfo = new NewsInfo();
                Bundle bundle = new Bundle();
                // position indexes list directly, so the adapter's row order must match list.
                bundle.putInt("id", list.get(position).getId());
                bundle.putString("title", list.get(position).getTitle());
                bundle.putString("content", list.get(position).getContent());
                newsInfo.setArguments(bundle);
                getNavigationFragment().pushFragment(newsInfo);
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.wx_news_list;
    }

    protected int putId() {
        return R.id.ac_main_1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void setData(List<NewsBean.DataBean> list) {
        // Appends rather than replaces, so load-more batches extend the list; only refresh empties
        // it.
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        if (rv.getAdapter() != adapter) rv.setAdapter(adapter);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // context is cast to Activity, so this fragment must be attached to an Activity.
        SYSDiaLogUtils.showProgressDialog((Activity) context, SYSDiaLogUtils.SYSDiaLogType.IosType, msg, false, null);
    }

    @Override
    public void Success() {
        SYSDiaLogUtils.dismissProgress();

    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
        // The presenter calls Fail when a request yields nothing more, and the user is told so.
        ToastUtils.showShort(context, "没有数据了");
    }
}
