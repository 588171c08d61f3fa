/*
 * Tab page that inflates wx_fragment_1 and titles itself from Config.MENU_TEAM[1] with setBar once
 * the activity exists. On each appearance it swaps itself for a new MemberFragment in its
 * navigation stack.
 */
package net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_group_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberFragment;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;

public class Fragment_1 extends BaseFragment {
    String TAG = "fragment_1";

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        return null;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                getLayoutId(),
                container,
                false);


        return view;
    }

    @Override
    protected void onViewAppear() {
        super.onViewAppear();


        super.onViewAppear();

        // A fresh MemberFragment replaces this page in the enclosing navigation stack, so this
        // fragment must be hosted by a NavigationFragment; a null from getNavigationFragment would
        // throw here.
        MemberFragment contactsFragment = new MemberFragment();
        getNavigationFragment().replaceFragment(contactsFragment);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Index 1 matches the second tab's label in MainActivity, so MENU_TEAM needs at least two
        // entries.
        setTitle(Config.MENU_TEAM[1]);

        setBar();


    }

    protected int getLayoutId() {
        return R.layout.wx_fragment_1;
    }

}
