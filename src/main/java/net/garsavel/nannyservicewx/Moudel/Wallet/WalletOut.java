/*
 * Wallet withdrawal screen that inflates the same layout as the recharge screen and sets its own
 * title and bar once the activity exists. It creates no presenter and loads no data, and its
 * loading callback does nothing.
 */
package net.garsavel.nannyservicewx.Moudel.Wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;

public class WalletOut extends BaseFragment
{

    public WalletOut() {

    }


    protected int getLayoutId() {
        return R.layout.wx_wallet_in;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(R.string.wx_tag_wallet_out);
        setBar();
    }

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        // Returning null means this fragment has no presenter at all.
        return null;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }
}
