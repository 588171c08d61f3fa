/*
 * A fragment with no presenter that inflates its layout, takes its title from the side menu
 * labels, and writes the text "当前版本：" followed by the version name from
 * SidebarMenuFragment.getVersionName.
 */
package net.garsavel.nannyservicewx.Moudel.Updata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.SidebarMenuFragment;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;

/**
 * 自动更新:显示已安装的版本
 */
public class AutoFix extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_autofix_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Index 3 is the fourth entry of Config.SLIDE_MENU, so that array must have at least four
        // entries.
        setTitle(Config.SLIDE_MENU[3]);
        ((TextView) getView().findViewById(R.id.nowver)).setText("当前版本：" + SidebarMenuFragment.getVersionName(context));
    }

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        // No presenter is created, so the inherited presenter field stays null.
        return null;
    }

    /**
     * Nothing here loads data, so there is no dialog to show.
     */
    @Override
    public void showLoadingDialog(String msg) {

    }
}
