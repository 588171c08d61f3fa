/*
 * Tab page that inflates wx_fragment_2 and, once its activity exists, titles itself from
 * Config.MENU_TEAM[2] and calls setBar; it has no presenter and ignores loading-dialog requests.
 */
package net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_group_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;

public class Fragment_2 extends BaseFragment {
    String TAG = "fragment_2";

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        return null;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: container only gives layout parameters and the fragment framework
        // attaches the view.
        View view = inflater.inflate(
                getLayoutId(),
                container,
                false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Index 2 needs MENU_TEAM to hold at least three entries; it is the third tab's label in
        // MainActivity.
        setTitle(Config.MENU_TEAM[2]);

        setBar();


    }

    protected int getLayoutId() {
        return R.layout.wx_fragment_2;
    }

}
