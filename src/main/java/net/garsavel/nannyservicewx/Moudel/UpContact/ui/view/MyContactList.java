/*
 * Shows one category of the user's contracts as a paged list with pull-to-refresh. The category
 * index arrives as the "gid" argument. On first appearance the fragment requests offset 0 from the
 * presenter, sets up refresh, load-more and row clicks, and sends the user's account and push
 * channel id to the push server. Results come back through setData, which appends them to the list
 * the adapter shares, and Success and Fail close the progress dialog. Tapping a row opens
 * MyContactFragment with that record's id.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.UpContact.bean.MyContactBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.contact.MyContactContact;
import net.garsavel.nannyservicewx.Moudel.UpContact.presenter.MyContactListPresenter;
import net.garsavel.nannyservicewx.Moudel.UpContact.ui.adapter.MyContactListAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Push.PushToServer;

public class MyContactList extends BaseFragment<MyContactContact.listpresenter> implements MyContactContact.listview {
    /**
     * The tab index from MyContactClassAdapter, sent with every request.
     */
    private int gid;
    private RecyclerView rv;

    /**
     * Shared by reference with the adapter; setData appends to it and refresh clears it.
     */
    private List<MyContactBean.DataBean> list=new ArrayList<>();
    private SmartRefreshLayout smt;
    private String member;
    private MyContactListAdapter adapter;
    /**
     * The offset sent to the presenter: 0 for the first request, then 10, 20 and so on after each
     * load-more.
     */
    private Integer page;
    private int TAG=0;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局文件
        View view = inflater.inflate(getLayoutId(), container, false);

        // The logged-in username from preferences, or empty if none is stored.
        member= SPUtils.get("SP_USERNAME_KEY","");
        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // Needs the "gid" argument; without arguments getArguments() returns null.
        gid=getArguments().getInt("gid");

        smt=getView().findViewWithTag("mycontactsmt");
        // The refresh layout is found by its tag and given the tab index as its id, so the pages
        // in one pager get different ids.
        smt.setId(gid);
        Log.e("onViewAppear","gid="+gid);

        if (isFirst) {

           page=0;
            presenter.getData(member,gid,page);

            init();

            // Sends the account and the stored channel id to the push server, using "0" as the id
            // if none is saved.
            Map<String, Object> push = new HashMap<>();
            push.put("account", member);
            push.put("cid", SPUtils.get("SP_BAIDU_CHANNELID", "0"));
            new PushToServer().pushtoserver(context, push);
            
            isFirst = false;
        }

    }

    private void init()  {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the list and notifies the adapter before reloading from offset 0, so old
                // rows do not stay on screen.
                list.clear();
                adapter.notifyDataSetChanged();
                page=0;
                presenter.getData(member, gid,page);
                // The spinner closes right away, and new rows appear later through setData.
                refreshLayout.finishRefresh();
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The offset steps by 10, so after two load-mores page is 20.
                page=page+10;
                presenter.getData(member, gid,page);
                refreshLayout.finishLoadMore();
            }
        });

        rv = (RecyclerView) getView().findViewById(putId());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        adapter = new MyContactListAdapter(list);
        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onIteamClick(View view, int i) {
                MyContactFragment myfragment = new MyContactFragment();
                Bundle bundle = new Bundle();
                // The position comes from the row tag and is mapped to the record id that the
                // detail page receives.
                bundle.putInt("id", list.get(i).getId());
                myfragment.setArguments(bundle);

                getNavigationFragment().pushFragment(myfragment);

            }
        });
    }

    protected int getLayoutId() {
        return R.layout.wx_contact_list;
    }

    protected int putId() {
        return R.id.ac_main_contact;
    }

    @Override
    public MyContactContact.listpresenter initPresenter() {
        return new MyContactListPresenter(this);
    }

    @Override
    public void setData(List<MyContactBean.DataBean> dataBeans) {
        // Appends, so load-more results follow the earlier rows; a fresh list depends on refresh
        // having cleared it first.
        list.addAll(dataBeans);
        adapter.notifyDataSetChanged();
        // Attaches the adapter again if the RecyclerView is showing a different one.
        if (rv.getAdapter() != adapter) rv.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void Success() {
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
        // Closes the dialog and shows a short "no more data" toast.
        ToastUtils.showShort(context, "没有数据了");
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The context must be an Activity for this cast.
        SYSDiaLogUtils.showProgressDialog((Activity) context, SYSDiaLogUtils.SYSDiaLogType.IosType, msg, false, null);
    }

    @Override
    public void ok(BaseBean baseBean) {

    }
}
