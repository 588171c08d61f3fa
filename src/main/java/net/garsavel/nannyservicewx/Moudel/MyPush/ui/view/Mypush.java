/*
 * Lists the user's notifications. On its first appearance it builds the refresh layout, the
 * RecyclerView and a PushAdapter over a single shared list, then asks PushPresenter for the
 * member's notifications, and setData appends the result to that list. Refreshing, loading more
 * and a successful delete each clear the list and request it again. Delete taps in the adapter
 * come back through del to the presenter.
 */
package net.garsavel.nannyservicewx.Moudel.MyPush.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Moudel.MyPush.bean.PushBean;
import net.garsavel.nannyservicewx.Moudel.MyPush.contact.PushContact;
import net.garsavel.nannyservicewx.Moudel.MyPush.presenter.PushPresenter;
import net.garsavel.nannyservicewx.Moudel.MyPush.ui.adapter.PushAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

public class Mypush extends BaseFragment<PushContact.presenter> implements PushContact.view {
    private RecyclerView rv;
    private PushAdapter adapter;
    /**
     * Owned here and passed by reference to the adapter, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<PushBean.DataBean> list = new ArrayList<>();
    private String member;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewAppear() {
        member = SPUtils.get("SP_USERNAME_KEY", "");
        super.onViewAppear();
        // init must run before getData so the adapter exists when setData arrives. The inherited
        // isFirst flag keeps both from repeating.
        if (isFirst) {
            init();
            presenter.getData(member);
            isFirst = false;
        }
    }

    private void init() {
        RefreshLayout refreshLayout = getActivity().findViewById(R.id.push_refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // setData appends, so the list is emptied first, or every refresh would duplicate
                // the rows. finishRefresh(2000) ends the spinner after two seconds whether or not
                // the reply has come.
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.getData(member);
                refreshLayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more behaves the same as refresh: it clears and reloads the whole list
                // rather than fetching another page.
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.getData(member);
                refreshLayout.finishLoadMore(2000);
            }
        });

        rv = getActivity().findViewById(putId());
        rv.setLayoutManager(new LinearLayoutManager(context));


        adapter = new PushAdapter(list, this);
        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onIteamClick(View view, int pos) {
                list.get(pos).getFtype();
            }
        });
    }

    /**
     * Called by the adapter's delete button with the item id. The outcome comes back through
     * putData.
     */
    public void del(int i) {
        presenter.del(i);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("系统通知");
        setBar();
    }

    protected int getLayoutId() {
        return R.layout.wx_my_push_list;
    }

    protected int putId() {
        return R.id.ac_main_push;
    }

    @Override
    public PushContact.presenter initPresenter() {
        return new PushPresenter(this);
    }

    @Override
    public void setData(List<PushBean.DataBean> dataBeanList) {
        list.addAll(dataBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void putData(BaseBean baseBean) {
        // A code of 200 counts as success. Any other code shows the error dialog and leaves the
        // list as it is.
        if (baseBean.getCode() == 200) {
            SYSDiaLogUtils.showSuccessDialog(
                    (Activity) context,
                    "删除通知", "删除成功", "确定", false);
            // Clearing before the reload avoids duplicates because setData appends. The reply
            // arrives asynchronously, so the list stays empty until then.
            list.clear();
            presenter.getData(member);
            adapter.notifyDataSetChanged();
            rv.setAdapter(adapter);
        } else
            SYSDiaLogUtils.showErrorDialog((Activity) context, "删除通知", "删除失败", "取消", false);
    }

    @Override
    public void showLoadingDialog(String string) {

    }
}
