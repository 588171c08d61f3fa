/*
 * Lists the members of one group in a pull-to-refresh list with paging. On first appearance it
 * reads the group id from its arguments and the two filter checkboxes from the host activity,
 * requests the first page, then wires the refresh, load-more and item-click handlers. The
 * presenter answers through setData, which appends rows and then asks for the user's group data;
 * that data arrives in shearData. Success and Fail close the progress dialog, while refresh
 * empties the list and starts again at offset 0.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.ObsBean;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.Moudel.Member.presenter.MemberPresenter;
import net.garsavel.nannyservicewx.Moudel.Member.ui.adapter.MemberAdapter;
import net.garsavel.nannyservicewx.Moudel.User.ui.view.LoginActivity;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class MemberFragment extends BaseFragment<MemberContact.presenter> implements MemberContact.view {
    private RecyclerView rv;
    private MemberAdapter adapter;
    private List<MemberBean.DataBean> list = new ArrayList<>();
    private List<ObsBean.DataBean> olist = new ArrayList<>();
    /**
     * Offset sent to the presenter: 0 after the first load or a refresh, raised by 10 on each
     * load-more, so requests go 0, 10, 20.
     */
    private Integer page;
    private int gid;
    private CheckBox istruename;
    private CheckBox nocontact;
    /**
     * Filter flags passed to the presenter as strings, "1" when the matching checkbox is checked
     * and "0" otherwise. They are re-read before every request so the current checkbox state
     * applies.
     */
    private String mtn;
    private String nct;
    private SmartRefreshLayout smt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        if (isFirst) {
            gid = getArguments().getInt("groupid");


            // The refresh layout is found by tag inside this fragment's own view, then given the
            // group id as its view id.
            smt = (SmartRefreshLayout) getView().findViewWithTag("membersmt");
            smt.setId(gid);
            // The checkboxes are looked up in the host activity rather than in this fragment's
            // layout, so each group page reads the same filter controls.
            istruename = (CheckBox) getActivity().findViewById(R.id.istrunname);
            nocontact = (CheckBox) getActivity().findViewById(R.id.nocontact);

            if (istruename.isChecked()) {
                mtn = "1";
            } else {
                mtn = "0";
            }
            if (nocontact.isChecked()) {
                nct = "1";
            } else {
                nct = "0";
            }
            page = 0;
            presenter.getData(gid, page, mtn, nct);
            init();
        }
        isFirst = false;
    }

    private void init() {

//刷新动作
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared and the adapter notified before reloading, so the new first
                // page does not append to stale rows.
                list.clear();
                adapter.notifyDataSetChanged();
                istruename = (CheckBox) getActivity().findViewById(R.id.istrunname);
                nocontact = (CheckBox) getActivity().findViewById(R.id.nocontact);

                if (istruename.isChecked()) {
                    mtn = "1";
                } else {
                    mtn = "0";
                }
                if (nocontact.isChecked()) {
                    nct = "1";
                } else {
                    nct = "0";
                }
                page = 0;
                presenter.getData(gid, page, mtn, nct);
                // The refresh indicator closes 50 ms later whether or not the data has arrived;
                // the rows appear when setData runs.
                refreshLayout.finishRefresh(50);
            }
        });

        //加载更多动作

        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the offset before the request, e.g. from 10 to 20 on the second
                // load-more. Refresh resets it to 0.
                page = page + 10;
                istruename = (CheckBox) getActivity().findViewById(R.id.istrunname);
                nocontact = (CheckBox) getActivity().findViewById(R.id.nocontact);

                if (istruename.isChecked()) {
                    mtn = "1";
                } else {
                    mtn = "0";
                }
                if (nocontact.isChecked()) {
                    nct = "1";
                } else {
                    nct = "0";
                }
                presenter.getData(gid, page, mtn, nct);
                refreshLayout.finishLoadMore(50);
            }
        });

        rv = (RecyclerView) getView().findViewById(putId());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // The adapter wraps the same list instance, so setData and refresh change it in place and
        // only need notifyDataSetChanged.
        adapter = new MemberAdapter(list);

        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onIteamClick(View view, int position) {

                // Opening a member's details needs a stored user id. Without one, a confirm dialog
                // offers to log in instead.
                if (SPUtils.contains(context, "SP_USERID_KEY")) {
                    int[] GideArray = new int[olist.size()];
                    for (int i = 0; i < olist.size(); i++) {
                        GideArray[i] = olist.get(i).getGroupid();
                    }


                    // The clicked row's id and account are passed as arguments, and the detail
                    // fragment is pushed on the navigation stack.
                    MemberInfo info = new MemberInfo();
                    Bundle bd = new Bundle();
                    bd.putInt("id", list.get(position).getId());
                    bd.putString("account", list.get(position).getAccount());
                    info.setArguments(bd);
                    getNavigationFragment().pushFragment(info);
                } else {
                    SYSDiaLogUtils.showConfirmDialog((Activity) context, true, SYSDiaLogUtils.SYSConfirmType.Tip, "系统信息", "您尚未登录系统，是否登录？", new SYSDiaLogUtils.ConfirmDialogListener() {
                        @Override
                        public void onClickButton(boolean isCancel, boolean isConfirm) {
                            if (isCancel) {
                                ToastUtils.showLong(context, "取消");
                            } else if (isConfirm) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                // NEW_TASK with CLEAR_TASK starts the login screen as the root of
                                // a fresh task, dropping the current activity stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public MemberContact.presenter initPresenter() {
        return new MemberPresenter(this);
    }


    @Override
    public void setData(List<MemberBean.DataBean> data) {

        // Each response is appended, so a load-more page lands after the existing rows. After
        // showing them, it requests group data for the stored username, and the reply fills olist
        // via shearData.
        list.addAll(data);
        adapter.notifyDataSetChanged();
        if (rv.getAdapter() != adapter) rv.setAdapter(adapter);
        presenter.getObs(SPUtils.get("SP_USERNAME_KEY", ""));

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
    public void shearData(List<ObsBean.DataBean> beanList) {
        olist.addAll(beanList);

    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
        // Closes the progress dialog and shows a short toast; the rows already in list are left in
        // place.
        ToastUtils.showShort(context, "没有数据了");
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    protected int getLayoutId() {

        return R.layout.wx_member_list;
    }

    protected int putId() {
        return R.id.ac_main_2;
    }
}
