/*
 * Shows a two-row BaseItemLayout menu and pushes either the balance top-up screen or the WalletIn
 * screen onto the navigation stack, depending on the row tapped. It has no presenter and loads no
 * data. Everything is built in init on the first onViewAppear, because the menu is found through
 * the activity's view tree after the layout is attached.
 */
package net.garsavel.nannyservicewx.Moudel.Wallet.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.maiml.library.BaseItemLayout;
import com.maiml.library.config.ConfigAttrs;
import com.maiml.library.config.Mode;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Wallet.WalletIn;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;

public class PayinFragment extends BaseFragment {

    private BaseItemLayout layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(getLayoutId(),container,false);
        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        if (isFirst) {
            init();
            isFirst = false;
        }
    }

    /**
     * No presenter is used, so the base class receives null.
     */
    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        return null;
    }

    public void init() {
        // Found through the activity, so the layout from getLayoutId must already be attached.
        layout=getActivity().findViewById(R.id.layoutpayin);
        List<String> valueList=new ArrayList<>();
        List<Integer> resIdList=new ArrayList<>();
        // Row 0 is element 3 and row 1 is element 4 of Config.MY_WALLET. The icons below are
        // paired by index, and the click switch maps position 0 to SurplusFRagment and 1 to
        // WalletIn, so reordering these lists changes which screen each row opens.
        valueList.add(Config.MY_WALLET[3]);
        valueList.add(Config.MY_WALLET[4]);
        resIdList.add(R.drawable.addaction);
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
        layout.setConfigAttrs(layoutBaseBean)
                .create();
        layout.setOnBaseItemClick(new BaseItemLayout.OnBaseItemClick() {
            @Override
            public void onItemClick(int position) {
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

    protected int getLayoutId() {
        return R.layout.wx_my_payin_list;
    }

    protected int putId() {
        return R.id.ac_main_payin;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }
}
