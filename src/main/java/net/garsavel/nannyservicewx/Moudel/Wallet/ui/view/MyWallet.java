/*
 * Member wallet screen. It reads the stored username, asks the presenter for that member's wallet
 * data on first appearance, and shows the results in a RecyclerView through WalletAdapter. The
 * fragment owns one list that the adapter shares: setData appends presenter results to it, and
 * pull-to-refresh empties it before requesting again. A BaseItemLayout menu opens the balance
 * top-up screen or the WalletIn screen through the navigation fragment. Views are looked up from
 * the activity, not the inflated view, so init depends on the layout already being attached, and
 * it runs from onViewAppear.
 */
package net.garsavel.nannyservicewx.Moudel.Wallet.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.maiml.library.BaseItemLayout;
import com.maiml.library.config.ConfigAttrs;
import com.maiml.library.config.Mode;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Wallet.WalletIn;
import net.garsavel.nannyservicewx.Moudel.Wallet.contact.WalletContact;
import net.garsavel.nannyservicewx.Moudel.Wallet.presenter.WalletPresenter;
import net.garsavel.nannyservicewx.Moudel.Wallet.ui.adapter.WalletAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

public class MyWallet extends BaseFragment<WalletContact.presenter> implements WalletContact.view {
    private RecyclerView rv;
    /**
     * Shared with the adapter by reference; clearing or adding here changes what the adapter shows
     * once it is notified.
     */
    private List<MemberBean.DataBean> list=new ArrayList<>();
    private WalletAdapter adapter;
    private String member;
    private BaseItemLayout mlayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(getLayoutId(), container, false);
        // Empty string when no username was saved; it is then passed to the presenter unchanged.
        member= SPUtils.get("SP_USERNAME_KEY","");
        return view;
    }

    public void onCreate() {

    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // isFirst comes from the base class. Gating on it keeps the listeners and adapter from
        // being built twice and the first load from repeating on later appearances.
        if (isFirst) {
            init();
            presenter.getData(member);
            isFirst = false;
        }
    }

    private void init(){
        RefreshLayout refreshLayout=getActivity().findViewById(R.id.wellet_refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               // Cleared first because setData only appends; without this the refreshed rows would
               // follow the old ones.
               list.clear();
               adapter.notifyDataSetChanged();
                presenter.getData(member);
                // The indicator closes after a 1000 ms delay whether or not the request has
                // answered.
                refreshLayout.finishRefresh(1000);
            }
        });
        rv=getActivity().findViewById(putId());
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter must exist before presenter.getData runs in onViewAppear, since setData
        // calls adapter.notifyDataSetChanged.
        adapter=new WalletAdapter(list);
        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);
        itRun();
    }

    protected void itRun(){

        mlayout=getActivity().findViewById(R.id.layoutwallet);
        List<String> valueList=new ArrayList<>();
        List<Integer> resIdList=new ArrayList<>();
        // Row order matters: row 0 is element 3, row 1 is element 4 and row 2 is element 2 of
        // Config.MY_WALLET. The icons are paired by index, and the click switch below maps
        // positions against this order.
        valueList.add(Config.MY_WALLET[3]);
        valueList.add(Config.MY_WALLET[4]);
        valueList.add(Config.MY_WALLET[2]);
        resIdList.add(R.drawable.addaction);
        resIdList.add(R.drawable.transaction);
        resIdList.add(R.drawable.walllist);
        ConfigAttrs layoutBaseBean=new ConfigAttrs();
        layoutBaseBean.setValueList(valueList)
                .setResIdList(resIdList)
                .setIconWidth(28)
                .setIconHeight(28)
                .setItemHeight(48)
                .setItemMode(Mode.ARROW)
                .setArrowResId(R.drawable.img_find_arrow)
                .setMarginRight(10);
        mlayout.setConfigAttrs(layoutBaseBean)
                .create();
        mlayout.setOnBaseItemClick(new BaseItemLayout.OnBaseItemClick() {
            @Override
            public void onItemClick(int position) {
                // Position 0 opens SurplusFRagment and 1 opens WalletIn; position 2 has no case
                // and does nothing.
                switch (position){
                    case 0:
                        SurplusFRagment frag=new SurplusFRagment();
                        frag.setArguments(new Bundle());
                        getNavigationFragment().pushFragment(frag);
                        break;
                    case 1:
                        WalletIn payinFragment=new WalletIn();
                        payinFragment.setArguments(new Bundle());
                        getNavigationFragment().pushFragment(payinFragment);
                        break;
                }
            }
        });
    }

    @Override
    public WalletContact.presenter initPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void setData(List<MemberBean.DataBean> list) {
        // Called with the presenter's results. It appends, so rows accumulate unless the list was
        // cleared first.
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    protected int getLayoutId() {
        return R.layout.wx_my_wallet_list;
    }

    protected int putId() {
        return R.id.ac_main_wellet;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("我的钱包");
        setBar();
    }
}
