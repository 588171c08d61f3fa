/*
 * Lists the logged-in user's favorites and opens the matching detail page when one is tapped. The
 * account name is read from preferences in onCreateView. On first appearance, init wires up the
 * refresh layout, RecyclerView and adapter, and then the presenter is asked for data. Presenter
 * replies land in setData, which appends to the list shared with FavoriteAdapter, and in putData,
 * which on code 200 clears the list and fetches it again. Pull-to-refresh and load-more both clear
 * the list and refetch the whole set.
 */
package net.garsavel.nannyservicewx.Moudel.MyFavorites.ui.view;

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

import net.garsavel.nannyservicewx.Moudel.Baojie.ui.view.BaojieInfo;
import net.garsavel.nannyservicewx.Moudel.Info.ui.view.GetInfo;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberInfo;
import net.garsavel.nannyservicewx.Moudel.MyFavorites.bean.FavoriteBean;
import net.garsavel.nannyservicewx.Moudel.MyFavorites.contact.FavoriteContact;
import net.garsavel.nannyservicewx.Moudel.MyFavorites.presenter.FavoritePresenter;
import net.garsavel.nannyservicewx.Moudel.MyFavorites.ui.adapter.FavoriteAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

public class MyFavorites extends BaseFragment<FavoriteContact.presenter> implements FavoriteContact.view {
    /**
     * Account name used as the key when requesting favorites.
     */
    private String member;
    private RecyclerView rv;
    /**
     * This same instance is handed to FavoriteAdapter, so every change here must be followed by
     * notifyDataSetChanged for the RecyclerView to show it.
     */
    private List<FavoriteBean.DataBean> list = new ArrayList<>();
    private FavoriteAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Falls back to an empty string when no username is stored, and the request is still sent
        // with that value.
        member = SPUtils.get("SP_USERNAME_KEY", "");
        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // init must run before getData because setData uses the adapter that init creates; isFirst
        // limits both to the first appearance.
        if (isFirst) {
            init();
            presenter.getData(member);
            isFirst = false;
        }
    }

    private void init() {
        RefreshLayout refreshLayout = getActivity().findViewById(R.id.fav_refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied first because setData appends; without clear, a refresh
                // would duplicate every entry. finishRefresh(2000) ends the indicator after a
                // fixed delay, whenever the response actually arrives.
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.getData(member);
                refreshLayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more performs the same full reload as refresh, so nothing is fetched page
                // by page.
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.getData(member);
                refreshLayout.finishLoadMore(2000);
            }
        });
        // The RecyclerView is found through the activity using the id from putId, so the
        // fragment's view must already be attached.
        rv = getActivity().findViewById(putId());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv.setLayoutManager(manager);
        adapter = new FavoriteAdapter(list, this);
        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onIteamClick(View view, int position) {
                // ftype selects the detail page: 0 opens MemberInfo, 1 opens BaojieInfo and 2
                // opens GetInfo. Each receives the target id and the title under "account", and
                // any other value does nothing. For example, an entry with ftype 1 and targetid 7
                // pushes BaojieInfo with id 7.
                int ftype = list.get(position).getFtype();
                switch (ftype) {
                    case 0:
                        MemberInfo memberInfo = new MemberInfo();
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", list.get(position).getTargetid());
                        bundle.putString("account", list.get(position).getTitle());
                        memberInfo.setArguments(bundle);
                        getNavigationFragment().pushFragment(memberInfo);
                        break;
                    case 1:
                        BaojieInfo baojieInfo = new BaojieInfo();
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("id", list.get(position).getTargetid());
                        bundle1.putString("account", list.get(position).getTitle());
                        baojieInfo.setArguments(bundle1);
                        getNavigationFragment().pushFragment(baojieInfo);
                        break;
                    case 2:
                        GetInfo getInfo = new GetInfo();
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("id", list.get(position).getTargetid());
                        bundle2.putString("account", list.get(position).getTitle());
                        getInfo.setArguments(bundle2);
                        getNavigationFragment().pushFragment(getInfo);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Called by the adapter's delete button; the server reply comes back in putData.
     */
    public void del(int id) {
        presenter.del(id);
    }

    @Override
    public FavoriteContact.presenter initPresenter() {
        return new FavoritePresenter(this);
    }

    @Override
    public void setData(List<FavoriteBean.DataBean> data) {
        // Appends rather than replaces, so every caller clears the list before requesting.
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void putData(BaseBean data) {
        // Only code 200 counts as success. The list is cleared and refetched, and notify runs
        // immediately, so the page shows empty until setData fills it again.
        if (data.getCode() == 200) {
            SYSDiaLogUtils.showSuccessDialog((Activity) context,
                    "删除收藏", "删除成功", "确定", false);
            list.clear();
            presenter.getData(member);
            adapter.notifyDataSetChanged();
            rv.setAdapter(adapter);
        } else {
            SYSDiaLogUtils.showErrorDialog((Activity) context,
                    "删除收藏", "删除失败", "取消", false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("我的收藏");
        setBar();
    }

    @Override
    public void showLoadingDialog(String msg) {

    }


    /**
     * Id of the RecyclerView inside fav_item_layout, used by init.
     */
    protected int putId() {
        return R.id.ac_main_fav;
    }

    protected int getLayoutId() {
        return R.layout.fav_item_layout;
    }

    public void onCreate() {

    }


}
