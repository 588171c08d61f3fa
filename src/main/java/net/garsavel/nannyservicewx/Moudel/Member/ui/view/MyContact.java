/*
 * Shows the signed-in member's contracts in a pull-to-refresh list and opens a detail screen for a
 * tapped row. The account name is read from SPUtils when the view is created. On the first
 * appearance the fragment requests offset 0 from the presenter and wires the refresh, load-more
 * and list handlers. Results arrive in setData, which appends to the one list the adapter renders,
 * so a refresh must clear that list first.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberContactBean;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MyContactContact;
import net.garsavel.nannyservicewx.Moudel.Member.presenter.MemberContactPresenter;
import net.garsavel.nannyservicewx.Moudel.Member.ui.adapter.ContactAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

public class MyContact extends BaseFragment<MyContactContact.presenter>
        implements MyContactContact.view {

    private RecyclerView rv;
    private ContactAdapter adapter;
    /**
     * An offset passed to the presenter, not a page number: it is 0 on the first request and after
     * a refresh, then rises by 10 for each load-more, so two load-mores ask for 20.
     */
    private int page;
    private String member;
    private SmartRefreshLayout smt;
    /**
     * Shared backing list: the adapter is built over this same instance, so rows change by
     * clearing or appending here and then notifying the adapter.
     */
    private List<MemberContactBean.DataBean> list = new ArrayList<MemberContactBean.DataBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        member = SPUtils.get(context, "SP_USERNAME_KEY", "");
        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // The refresh layout is looked up by its view tag on every appearance, before the
        // first-time setup uses it.
        smt = (SmartRefreshLayout) getView().findViewWithTag("mycontactsmt");
        // isFirst limits the request and listener setup to one time, so coming back to this
        // fragment neither reloads nor registers the listeners again.
        if (isFirst) {
            page = 0;
            presenter.getData(member, page);
            init();
            isFirst = false;
        }
    }

    private void init() {
        smt.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared before offset 0 is requested again because setData appends;
                // without this the first page would show twice.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                presenter.getData(member, page);
                // The header closes after a 500 ms delay whether or not the response has arrived.
                refreshLayout.finishRefresh(500);
            }
        });
        // Load more
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 10;
                presenter.getData(member, page);
                refreshLayout.finishLoadMore(500);
            }
        });

        // RECYCLEVIEW
        rv = (RecyclerView) getView().findViewById(putId());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // The adapter is built over the shared list, so rows added later in setData show up once
        // notifyDataSetChanged is called.
        adapter = new ContactAdapter(list);
        adapter.notifyDataSetChanged();

        rv.setAdapter(adapter);
        // Item click opens the contract detail
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onIteamClick(View view, int positon) {
                GetContact getContact = new GetContact();
                Bundle bundle = new Bundle();
                // The tapped row's id is the only argument the detail fragment receives, under the
                // key id.
                bundle.putInt("id", list.get(positon).getId());
                getContact.setArguments(bundle);
                getNavigationFragment().pushFragment(getContact);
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
    public void setData(List<MemberContactBean.DataBean> data) {
        // Appends rather than replaces, so load-more pages build up; this relies on init having
        // already created adapter and rv.
        list.addAll(data);
        adapter.notifyDataSetChanged();
        if (rv.getAdapter() != adapter) rv.setAdapter(adapter);
    }

    @Override
    public void Success() {

    }

    @Override
    public void Fail() {

    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public MyContactContact.presenter initPresenter() {
        return new MemberContactPresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("我的合约");
        setBar();
    }

}
