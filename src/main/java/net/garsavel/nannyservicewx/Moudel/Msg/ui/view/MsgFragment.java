/*
 * Shows messages as plain text rows and loads more as the user scrolls past the end. On its first
 * appearance it builds an ArrayAdapter over a local string list, attaches a load-more listener to
 * the SmartRefreshLayout and asks the presenter for the first batch. Later batches come from that
 * listener. Each batch reaching setData becomes title-plus-description rows appended to the list,
 * so rows from earlier batches stay.
 */
package net.garsavel.nannyservicewx.Moudel.Msg.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Msg.presenter.MsgPresenter;
import net.garsavel.nannyservicewx.Moudel.MyMsg.bean.MymsgBean;
import net.garsavel.nannyservicewx.Moudel.MyMsg.contact.MyMsgContact;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

/**
 * 消息列表：公告和本人的通知，每次加载 10 条。
 */
public class MsgFragment extends BaseFragment<MyMsgContact.presenter> implements MyMsgContact.view {
    private List<String> list = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String member;
    /**
     * Starts at 0 and grows by 10 before each further request, giving 0, 10, 20 and so on.
     */
    private int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wx_msg_list, container, false);
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // Clearing isFirst at the end keeps this setup to one run; otherwise every appearance
        // would attach a new adapter and repeat the first request.
        if (isFirst) {
            member = SPUtils.get("SP_USERNAME_KEY", "");
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list);
            ((ListView) getView().findViewById(R.id.msg_list)).setAdapter(adapter);
            SmartRefreshLayout smt = getView().findViewById(R.id.msg_refreshLayout);
            smt.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    page += 10;
                    presenter.getData(member, page);
                    // Closes the load-more footer after 500 ms, whatever the request's outcome.
                    refreshLayout.finishLoadMore(500);
                }
            });
            presenter.getData(member, page);
            isFirst = false;
        }
    }

    @Override
    public MyMsgContact.presenter initPresenter() {
        return new MsgPresenter(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("消息");
        setBar();
    }

    @Override
    public void setData(List<MymsgBean.DataBean> data) {
        for (MymsgBean.DataBean d : data) {
            // Title and description share one row, split by a newline.
            list.add(d.getTitle() + "\n" + d.getDescription());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingDialog(String msg) {

    }
}
