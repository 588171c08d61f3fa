/*
 * Shows one cleaner group's members as a paged list inside a SmartRefreshLayout, loading rows
 * through the presenter and appending them in setData. The group id comes from the "groupid"
 * argument and is sent with an offset on every request. The offset starts at 0 and grows by 10.
 * Pull-to-refresh clears the list and restarts at offset 0, while load-more asks for the next
 * offset. Tapping a row first shows a charge confirmation dialog, and confirming it pushes a
 * BaojieInfo page for that row.
 */
package net.garsavel.nannyservicewx.Moudel.Baojie.ui.view;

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

import net.garsavel.nannyservicewx.Moudel.Baojie.contact.BaojieContact;
import net.garsavel.nannyservicewx.Moudel.Baojie.presenter.BaojiePresenter;
import net.garsavel.nannyservicewx.Moudel.Baojie.ui.adapter.BaojieAdapter;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class BaojieFragment extends BaseFragment<BaojieContact.presenter> implements BaojieContact.view {

    /**
     * Backing list shared with the adapter; it is changed in place, so the adapter's reference
     * stays valid.
     */
    private List<MemberBean.DataBean> list = new ArrayList<>();
    private BaojieAdapter adapter;
    private RecyclerView rv;
    private SmartRefreshLayout smt;
    /**
     * Offset of the next request, not a page number: 0, then 10, 20 and so on.
     */
    private Integer page;
    private Integer gid;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);

    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // onViewAppear can run on every appearance, so the argument and view lookups repeat, while
        // the request and the wiring below happen only once.
        gid = getArguments().getInt("groupid");
        smt = getView().findViewWithTag("baojiesmt");
        smt.setId(gid);
        if (isFirst) {
            page = 0;
            // setData relies on the adapter and rv that init() creates, so the first result must
            // be delivered after init() returns.
            presenter.getData(gid, page);
            init();
            isFirst = false;
        }
    }

    private void init() {

        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the new request keeps old rows from mixing with
                // the fresh first batch.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                presenter.getData(gid, page);
                // Closes the indicator after a 500 ms delay without waiting for the request to
                // finish.
                refreshLayout.finishRefresh(500);
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: starting at 0, the third load-more sends offset 30, and setData appends
                // its rows rather than replacing the list.
                page = page + 10;
                presenter.getData(gid, page);
                refreshLayout.finishLoadMore(500);
            }
        });
        // putId() supplies the RecyclerView id, so an overriding subclass can point the same logic
        // at another list view.
        rv = getView().findViewById(putId());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new BaojieAdapter(list);
        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onIteamClick(View view, final int position) {
                SYSDiaLogUtils.showConfirmDialog((Activity) context, true, SYSDiaLogUtils.SYSConfirmType.Tip, "扣费提示", "保洁信息点击扣费，每次5元，重复扣费，点确定查看。", new SYSDiaLogUtils.ConfirmDialogListener() {
                    @Override
                    public void onClickButton(boolean isLeftClick, boolean isRightClick) {
                        // Only the right button opens the cleaner's page. It passes the id and
                        // account of the tapped row.
                        if (isLeftClick) {
                            ToastUtils.showLong(context, "取消");
                        } else if (isRightClick) {
                            BaojieInfo mi = new BaojieInfo();
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", list.get(position).getId());
                            bundle.putString("account", list.get(position).getAccount());
                            mi.setArguments(bundle);
                            getNavigationFragment().pushFragment(mi);
                        }

                    }
                });
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.wx_baojie_list;
    }

    @Override
    public BaojieContact.presenter initPresenter() {
        return new BaojiePresenter(this);
    }

    @Override
    public void setData(List<MemberBean.DataBean> data) {
        // Appends rather than replaces; a refresh empties the list before it requests, so results
        // for offset 0 start a fresh list.
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // Re-attaches the adapter only if the RecyclerView no longer holds this instance.
        if (rv.getAdapter() != adapter) rv.setAdapter(adapter);
    }

    @Override
    public void showLoadingDialog(String msg) {
        SYSDiaLogUtils.showProgressDialog((Activity) context, SYSDiaLogUtils.SYSDiaLogType.IosType, msg, false, null);

    }

    @Override
    public void Success() {
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
        // Whatever the cause, a failure closes the progress dialog and shows the same no-more-data
        // toast.
        ToastUtils.showShort(context, "没有数据了");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected int putId() {
        return R.id.ac_main_3;
    }
}
