/*
 * Shows another user's posts, taking the account and display name from the fragment's arguments
 * instead of from preferences. The first onViewAppear runs init to wire refresh, load-more and the
 * adapter, then asks the presenter for offset 0 for that account. setData appends each response
 * into the list shared with the adapter. Refresh clears the list and restarts at 0, and load-more
 * steps the offset by 10. The title and member both depend on arguments, so the creator must
 * supply a Bundle before the fragment is shown.
 */
package net.garsavel.nannyservicewx.Moudel.Blog.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.navigation.androidx.ToolbarButtonItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Blog.bean.BlogBean;
import net.garsavel.nannyservicewx.Moudel.Blog.contact.BlogContact;
import net.garsavel.nannyservicewx.Moudel.Blog.presenter.BlogPresenter;
import net.garsavel.nannyservicewx.Moudel.Blog.ui.adapter.BlogAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class OtherBlogFragment extends BaseFragment<BlogContact.presenter> implements BlogContact.view {


    /**
     * Read from the "account" argument in onCreateView. If the Bundle has no such key, member is
     * null and null is passed on to the presenter.
     */
    private String member;
    private RecyclerView rv;
    private List<BlogBean.DataBean> list = new ArrayList<>();
    private BlogAdapter adapter;
    private Integer page;

    public OtherBlogFragment() {
        // 必须不带参数
    }


    public void onCreate() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // getArguments() must not be null here, or this line throws NullPointerException.
        member = getArguments().getString("account");
        return view;
    }


    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // Setup and the first fetch happen once per instance. Later appearances reuse the loaded
        // list.
        if (isFirst) {
            init();
            page = 0;
            presenter.getData(member, page);
            isFirst = false;
        }
    }

    private void init() {
        // Found within this fragment's own view through getView(), using the same ids as
        // BlogFragment's layout.
        RefreshLayout refreshLayout = (RefreshLayout) getView().findViewById(R.id.blog_refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // setData only appends, so the list must be emptied before a fresh first batch is
                // requested.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                presenter.getData(member, page);
                // The 500 ms delay closes the indicator on a timer, not on the response.
                refreshLayout.finishRefresh(500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: 0 becomes 10, then 20, and refresh sets it back to 0.
                page = page + 10;
                presenter.getData(member, page);
                refreshLayout.finishLoadMore(500);
            }
        });
        rv = (RecyclerView) getView().findViewById(putId());
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BlogAdapter(list);
        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);
    }

    @Override
    public BlogContact.presenter initPresenter() {
        return new BlogPresenter(this);
    }

    @Override
    public void setData(List<BlogBean.DataBean> data) {
        // New rows are appended with no deduplication. Re-attaching the adapter covers the case
        // where rv holds a different one.
        this.list.addAll(data);
        adapter.notifyDataSetChanged();
        if (rv.getAdapter() != adapter) rv.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 设置Fragment的标题
        setTitle(getArguments().getString("name") + "的朋友圈");
        setBar();
        // 设置右边按钮
        setRightBarButtonItem(new ToolbarButtonItem("", 0, true, "发布朋友圈", R.color.white, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pushed AddBlogFragment reads the signed-in username from preferences, so the
                // post goes out under the current user, not the account shown here.
                AddBlogFragment mAddBlogFragment = new AddBlogFragment();
                getNavigationFragment().pushFragment(mAddBlogFragment);
            }
        }));
    }

    @Override
    public void Success() {
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
        // The same toast covers every failure, whether on the first load or a later one.
        ToastUtils.showShort(context, "没有数据了");
    }

    @Override
    public void showLoadingDialog(String msg) {
        SYSDiaLogUtils.showProgressDialog((Activity) context, SYSDiaLogUtils.SYSDiaLogType.IosType, msg, false,
                null);
    }

    protected int getLayoutId() {
        return R.layout.blog_item_layout;
    }

    protected int putId() {
        return R.id.ac_main_blog;
    }


}
