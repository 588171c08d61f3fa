/*
 * Lists the information items the current user has published, with pull-to-refresh, load-more and
 * a detail screen for a tapped item. It follows the per-category page but asks MyInfoPresenter by
 * the saved user name instead of by category id. The name is read in onCreateView, the first
 * request and list wiring happen on first appearance, and replies arrive through setData, Success
 * and Fail. onActivityCreated sets the toolbar title and a right-hand button.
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
import com.navigation.androidx.ToolbarButtonItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Info.bean.InfoBean;
import net.garsavel.nannyservicewx.Moudel.Info.contact.InfoContact;
import net.garsavel.nannyservicewx.Moudel.Info.presenter.MyInfoPresenter;
import net.garsavel.nannyservicewx.Moudel.Info.ui.adapter.InfoAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

/**
 * Info列表Fragment
 * */
public class Myinfo extends BaseFragment<InfoContact.mypresenter> implements InfoContact.myview {
    private int TAG=0;
    private  int gid;
    private RecyclerView rv;
    private Integer page,classid;
    private List<InfoBean.DataBean> list=new ArrayList<>();
    private InfoAdapter adapter;
    private SmartRefreshLayout smt;
    /**
     * The user name saved under SP_USERNAME_KEY, or an empty string when none is stored. It is
     * read once per view creation, so a later login shows up only after the view is rebuilt.
     */
    private String member;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(getLayoutId(),container,false);
        member = SPUtils.get(context, "SP_USERNAME_KEY", "");
        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // A "classid" argument is still required; here its value only becomes the refresh layout's
        // view id and a log entry.
        gid= getArguments().getInt("classid");
        smt = getView().findViewWithTag("smt");
        smt.setId(gid);
        Log.e("onViewAppear","gid="+gid);
        if (isFirst){
            page=0;
            // The first request goes out before init creates the adapter and RecyclerView, and
            // setData relies on both.
            presenter.getData(member,page);
            init();
            isFirst=false;
        }

    }

    private void init() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying the list first means the page-0 reply replaces the rows instead of
                // adding to them.
                list.clear();
                adapter.notifyDataSetChanged();
                page=0;
                presenter.getData(member,page);
                // finishRefresh(500) ends the spinner after 500 ms, regardless of the reply.
                refreshLayout.finishRefresh(500);
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Values run 0, 10, 20 as the user loads more; a refresh goes back to 0.
                page=page+10;
                presenter.getData(member,page);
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
                // Opens GetInfo for the tapped row, passing its id under "id".
                bundle.putInt("id",list.get(position).getId());
                GetInfo.setArguments(bundle);
                getNavigationFragment().pushFragment(GetInfo);
            }
        });

    }

    @Override
    public InfoContact.mypresenter initPresenter() {
        return new MyInfoPresenter(this);
    }

    protected int getLayoutId() {
        return R.layout.wx_info_list;
    }

    protected int putId() {
        return R.id.ac_main_4;
    }
    @Override
    public void setData(List<InfoBean.DataBean> data) {
        // Appends; a refresh clears the list before it asks again.
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // Reattaches the adapter only when the RecyclerView holds none or a different one.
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
        // Shows an iOS-style progress dialog with the presenter's message; Success and Fail both
        // dismiss it.
        SYSDiaLogUtils.showProgressDialog((Activity) context, SYSDiaLogUtils.SYSDiaLogType.IosType, msg, false, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title reads "my published information"; setBar runs before the right-hand button is
        // added.
        setTitle("我发布的信息");
        setBar();
        //设置导航条右边按钮
        setRightBarButtonItem(new ToolbarButtonItem("", 0, true, "全部删除", R.color.white, true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }));
    }
}
