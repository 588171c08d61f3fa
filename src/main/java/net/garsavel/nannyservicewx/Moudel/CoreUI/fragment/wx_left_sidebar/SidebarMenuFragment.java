/*
 * Drives the drawer's side menu. onCreateView inflates slide_menu_fragment and wires the tag text
 * to the agreements list. onActivityCreated then finds the item layout, and initData fills it with
 * six rows from Config.SLIDE_MENU, drawables and ">" markers, plus a version label. A row click
 * closes the drawer and pushes a page onto the stack that the overridden getNavigationFragment
 * returns, which is the currently selected tab's stack. The last row instead clears preferences
 * and restarts at the login screen.
 */
package net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.maiml.library.BaseItemLayout;
import com.maiml.library.config.ConfigAttrs;
import com.maiml.library.config.Mode;
import com.navigation.androidx.DrawerFragment;
import com.navigation.androidx.NavigationFragment;
import com.navigation.androidx.TabBarFragment;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.AboutFragment;
import net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.AgreementAssets.ListAgreements;
import net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.CopyFragment;
import net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.Systeminfo;
import net.garsavel.nannyservicewx.Moudel.Help.ui.view.HelpFragment;
import net.garsavel.nannyservicewx.Moudel.Updata.AutoFix;
import net.garsavel.nannyservicewx.Moudel.User.ui.view.LoginActivity;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

/**
 左侧滑动菜单的Fragment
 */
public class SidebarMenuFragment extends BaseFragment {

    /**
     * Item list view; null until onActivityCreated looks it up, so initData must run only after
     * that.
     */
    private BaseItemLayout layout;

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        return null;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.slide_menu_fragment, container, false);

        TextView tag = (TextView) view.findViewById(R.id.tag);
        // Closes the drawer, then pushes the agreements list onto the selected tab's stack via
        // getNavigationFragment below.
        tag.setOnClickListener(v -> {
            getDrawerFragment().closeMenu();
            getNavigationFragment().pushFragment(new ListAgreements());
        });

        return view;
    }


    /**
     * Reads versionName of this app's own package with flags 0; if the lookup throws
     * NameNotFoundException the trace is printed and null is returned, which initData would show
     * as "ver:null".
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();

        PackageInfo packageInfo;
        String versionName = null;
        try {

            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Needs getView() to be non-null, so it runs from onActivityCreated after onCreateView. The
     * three lists are parallel: row i takes titles[i], icons[i] and arrows[i], and that same i is
     * the index passed to onItemClick.
     */
    private void initData() {
        //获取控件实例
        TextView ver = ((TextView) getView().findViewById(R.id.ver));
        ver.setText("ver:" + getVersionName(context));
        //菜单内容:使用List的方式
        List<String> titles = new ArrayList<>();
        // Reads SLIDE_MENU indices 0..5, so the array must hold at least six titles.
        titles.add(Config.SLIDE_MENU[0]);
        titles.add(Config.SLIDE_MENU[1]);
        titles.add(Config.SLIDE_MENU[2]);
        titles.add(Config.SLIDE_MENU[3]);
        titles.add(Config.SLIDE_MENU[4]);
        titles.add(Config.SLIDE_MENU[5]);
        //菜单图标
        List<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.s_help);
        icons.add(R.drawable.s_copy);
        icons.add(R.drawable.s_aboutme);
        icons.add(R.drawable.s_fix);
        icons.add(R.drawable.s_info);
        icons.add(R.drawable.s_clear);

        List<String> arrows = new ArrayList<>();

        arrows.add(">");
        arrows.add(">");
        arrows.add(">");
        arrows.add(">");
        arrows.add(">");
        arrows.add(">");

        ConfigAttrs configAttrs = new ConfigAttrs();
        configAttrs
                .setValueList(titles)
                .setRightText(arrows)
                .setResIdList(icons)
                .setIconWidth(24)
                .setIconHeight(24)
                .setItemMarginTop(1)
                .setItemMode(Mode.TEXT)
                .setIconMarginLeft(50);
        // create() builds the rows from the attributes just set, so setConfigAttrs must come first
        // in the chain.
        layout
                .setConfigAttrs(configAttrs)
                .create();
        layout.setOnBaseItemClick(new BaseItemLayout.OnBaseItemClick() {
            @Override
            public void onItemClick(int index) {
                // Indices 0..4 each close the drawer and push a page with empty arguments; 5 skips
                // closing and logs out; any other index does nothing.
                switch (index) {
                    case 0:
                        getDrawerFragment().closeMenu();
                        HelpFragment fragmentHelp = new HelpFragment();
                        fragmentHelp.setArguments(new Bundle());
                        getNavigationFragment().pushFragment(fragmentHelp);
                        break;
                    case 1:
                        getDrawerFragment().closeMenu();
                        CopyFragment fragmentCopy = new CopyFragment();
                        fragmentCopy.setArguments(new Bundle());
                        getNavigationFragment().pushFragment(fragmentCopy);
                        break;
                    case 2:
                        getDrawerFragment().closeMenu();
                        AboutFragment fragmentAbout = new AboutFragment();
                        fragmentAbout.setArguments(new Bundle());
                        getNavigationFragment().pushFragment(fragmentAbout);
                        break;
                    case 3://自动更新
                        getDrawerFragment().closeMenu();
                        AutoFix autoFix = new AutoFix();
                        autoFix.setArguments(new Bundle());
                        getNavigationFragment().pushFragment(autoFix);
                        break;
                    case 4://系统属性
                        getDrawerFragment().closeMenu();
                        Systeminfo systeminfo = new Systeminfo();
                        systeminfo.setArguments(new Bundle());
                        getNavigationFragment().pushFragment(systeminfo);
                        break;
                    case 5:
                        //清除缓存并回到登录页


                        SPUtils.clear(context);
                        // After the preference clear above, starts LoginActivity; NEW_TASK
                        // together with CLEAR_TASK removes the existing task's activities, so
                        // login becomes its root and back cannot return to the tabs.
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;
                }

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looked up here rather than in onCreateView because initData, called next, reads the view
        // through getView().
        layout = (BaseItemLayout) getView().findViewById(R.id.layout);
        initData();
    }


    /**
     * 重写该方法，以便于让当前的Fragment获得Navigation。
     * 是POP是PUSH跟随的关键
     */
    @Override
    public NavigationFragment getNavigationFragment() {
        // Example: with tab 2 selected, a tap on Help resolves drawer → content → tab bar →
        // selected tab's NavigationFragment, so Help lands on tab 2's stack. If the content has no
        // tab bar, its own navigation is used, and outside a drawer the base lookup applies.
        DrawerFragment drawer = getDrawerFragment();

        if (drawer != null) {
            TabBarFragment tabBar = drawer.getContentFragment().getTabBarFragment();
            if (tabBar != null) {
                return tabBar.getSelectedFragment().getNavigationFragment();
            }
            return drawer.getContentFragment().getNavigationFragment();
        }
        return super.getNavigationFragment();
    }


}
