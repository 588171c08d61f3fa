/*
 * Shows one category's information items as a vertical list with pull-to-refresh and load-more,
 * and opens the detail screen for a tapped item. On first appearance it reads the category id from
 * its arguments, requests the first batch from InfoPresenter, and wires up the refresh layout,
 * RecyclerView and InfoAdapter. The presenter replies through setData with items to append, and
 * through Success or Fail to close the progress dialog. The shared list backs the adapter, so
 * every change to it is followed by a notify call.
 */
package net.garsavel.nannyservicewx.Moudel.Info.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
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

import net.garsavel.nannyservicewx.Moudel.Info.bean.InfoBean;
import net.garsavel.nannyservicewx.Moudel.Info.contact.InfoContact;
import net.garsavel.nannyservicewx.Moudel.Info.presenter.InfoPresenter;
import net.garsavel.nannyservicewx.Moudel.Info.ui.adapter.InfoAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class InfoFragment extends BaseFragment<InfoContact.presenter> implements InfoContact.view {
    private int TAG=0;
    private  int gid;
    private RecyclerView rv;
    /**
     * page holds the value sent with each request: 0 at first and after a refresh, growing by 10
     * with each load-more.
     */
    private Integer page,classid;
    private List<InfoBean.DataBean> list=new ArrayList<>();
    private InfoAdapter adapter;
    private SmartRefreshLayout smt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(getLayoutId(),container,false);
        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // Requires a "classid" argument, so getArguments() must be non-null by the time the page
        // appears.
        gid= getArguments().getInt("classid");
        // On every appearance the refresh layout is found by its "smt" tag and given the category
        // id as its view id.
        smt = getView().findViewWithTag("smt");
        smt.setId(gid);
        Log.e("onViewAppear","gid="+gid);
        if (isFirst){
            page=0;
            // The first request goes out before init builds the adapter and RecyclerView, so
            // setData depends on init having run by the time the reply arrives.
            presenter.getData(gid,page);
            init();
            isFirst=false;
        }

    }

    private void init() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request drops the old rows, so the page-0
                // reply replaces them rather than being added after them.
                list.clear();
                adapter.notifyDataSetChanged();
                page=0;
                presenter.getData(gid,page);
                // The spinner closes after 500 ms whether or not the reply has come.
                refreshLayout.finishRefresh(500);
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after two load-mores the request is sent with 20; a refresh sets it
                // back to 0.
                page=page+10;
                presenter.getData(gid,page);
                refreshLayout.finishLoadMore(500);
            }
        });

        rv = (RecyclerView) getView().findViewById(putId());
        LinearLayoutManager LayoutManager = new LinearLayoutManager(context);
        LayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(LayoutManager);
        adapter=new InfoAdapter(list);
        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onIteamClick(View view, int position) {
                GetInfo GetInfo=new GetInfo();
                Bundle bundle=new Bundle();
                // The tapped row's id goes to GetInfo under "id"; position indexes the same list
                // the adapter displays.
                bundle.putInt("id",list.get(position).getId());
                GetInfo.setArguments(bundle);
                getNavigationFragment().pushFragment(GetInfo);
            }
        });

    }

    @Override
    public InfoContact.presenter initPresenter() {
        return new InfoPresenter(this);
    }

    protected int getLayoutId() {
        return R.layout.wx_info_list;
    }

    protected int putId() {
        return R.id.ac_main_4;
    }
    @Override
    public void setData(List<InfoBean.DataBean> data) {
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // Reattaches the adapter only if the RecyclerView no longer holds it.
        if (rv.getAdapter() != adapter) rv.setAdapter(adapter);
    }

    @Override
    public void Success() {
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
        // Every failure shows the same no-more-data toast.
        ToastUtils.showShort(context,"没有数据了");
    }

    @Override
    public void showLoadingDialog(String msg) {
        SYSDiaLogUtils.showProgressDialog((Activity) context, SYSDiaLogUtils.SYSDiaLogType.IosType, msg, false, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
