/*
 * Builds the main screen: a drawer whose side menu is SidebarMenuFragment and whose content is a
 * five-tab bar. Each tab is a navigation stack rooted at one module page and labelled from
 * Config.ICON_TEAM and Config.MENU_TEAM at the same index. The tree is built once in onCreate,
 * only on a fresh start, after a check that ends the process if resources are missing. Back needs
 * two presses within two seconds to finish. On a real exit onDestroy wipes preferences unless
 * auto-login is on, and drops the stored image keys and image files.
 */
package net.garsavel.nannyservicewx.Moudel.CoreUI.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.navigation.androidx.DrawerFragment;
import com.navigation.androidx.NavigationFragment;
import com.navigation.androidx.Style;
import com.navigation.androidx.TabBarFragment;
import com.navigation.androidx.TabBarItem;

import net.garsavel.nannyservicewx.App;
import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Baojie.ui.view.BaojieGroupFragment;
import net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.SidebarMenuFragment;
import net.garsavel.nannyservicewx.Moudel.Home.ui.view.HomeFragment;
import net.garsavel.nannyservicewx.Moudel.Info.ui.view.InfoClassFragment;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberGroupFragment;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MyCenterFragment;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseActivity;
import net.garsavel.nannyservicewx.UtilLibrary.Other.FileUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class MainActivity extends BaseActivity {

    /**
     * Time in ms of the last back press that only showed the prompt; 0 means none yet, so the
     * first press always prompts.
     */
    private long lastBackTime = 0;
    /**
     * Read once when the class is first loaded and shared by every instance; onDestroy uses it for
     * the full preference clear and for the files directory.
     */
    static final Context context = App.getContext();  //获取上下文-立即获取

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //标签图标
        int ICON_TEAM[] = Config.ICON_TEAM;
        //标签菜单
        String MENU_TEAM[] = Config.MENU_TEAM;


        setStatusBarTranslucent(true);

        // Runs before the fragment tree is built, so a process being replaced is killed before any
        // page is created.
        checkAppReplacingState();

        // Built only on a fresh start; when state is being restored the fragment tree is not
        // created again here.
        if (savedInstanceState == null) {
            // create Fragment 0
            HomeFragment fragment0 = new HomeFragment();
            NavigationFragment navigationFragment0 = new NavigationFragment();
            navigationFragment0.setRootFragment(fragment0);
            // Each ICON_TEAM entry is a code point. It goes straight to fromCharCode and
            // becomes a one-character glyph in the FontAwesome URI. ICON_TEAM and MENU_TEAM are
            // read by the same index 0..4, so both need at least five entries or a later tab
            // throws.
            String title0 = "font://FontAwesome/" + MainActivity.fromCharCode(ICON_TEAM[0]) + "/26";
            navigationFragment0.setTabBarItem(new TabBarItem(title0, MENU_TEAM[0]));

            // create Fragment 1
            MemberGroupFragment fragment1 = new MemberGroupFragment();
            NavigationFragment navigationFragment1 = new NavigationFragment();
            navigationFragment1.setRootFragment(fragment1);
            String title1 = "font://FontAwesome/" + MainActivity.fromCharCode(ICON_TEAM[1]) + "/26";
            navigationFragment1.setTabBarItem(new TabBarItem(title1, MENU_TEAM[1]));

            // create Fragment 2
            BaojieGroupFragment fragment2 = new BaojieGroupFragment();
            NavigationFragment navigationFragment2 = new NavigationFragment();
            navigationFragment2.setRootFragment(fragment2);
            String title2 = "font://FontAwesome/" + MainActivity.fromCharCode(ICON_TEAM[2]) + "/26";
            navigationFragment2.setTabBarItem(new TabBarItem(title2, MENU_TEAM[2]));

            // create Fragment 3
            InfoClassFragment fragment3 = new InfoClassFragment();
            NavigationFragment navigationFragment3 = new NavigationFragment();
            navigationFragment3.setRootFragment(fragment3);
            String title3 = "font://FontAwesome/" + MainActivity.fromCharCode(ICON_TEAM[3]) + "/26";
            navigationFragment3.setTabBarItem(new TabBarItem(title3, MENU_TEAM[3]));

            // create Fragment 4
            MyCenterFragment fragment4 = new MyCenterFragment();
            NavigationFragment navigationFragment4 = new NavigationFragment();
            navigationFragment4.setRootFragment(fragment4);
            String title4 = "font://FontAwesome/" + MainActivity.fromCharCode(ICON_TEAM[4]) + "/26";
            navigationFragment4.setTabBarItem(new TabBarItem(title4, MENU_TEAM[4]));

            // create TabBarFragment
            TabBarFragment tabBarFragment = new TabBarFragment();
            // Tab order follows this argument order, which matches the ICON_TEAM/MENU_TEAM indices
            // 0..4 used for the labels above.
            tabBarFragment.setChildFragments(
                    navigationFragment0,
                    navigationFragment1,
                    navigationFragment2,
                    navigationFragment3,
                    navigationFragment4
            );


            // create DrawerFragment
            DrawerFragment drawerFragment = new DrawerFragment();
            // Pushes from the side menu land in the selected tab's stack because
            // SidebarMenuFragment looks through this drawer's content fragment.
            drawerFragment.setMenuFragment(new SidebarMenuFragment());
            drawerFragment.setContentFragment(tabBarFragment);
            drawerFragment.setMaxDrawerWidth(300);

            // The drawer becomes the activity's root, giving the drawer → tab bar → navigation
            // stack chain that SidebarMenuFragment.getNavigationFragment walks.
            setActivityRootFragment(drawerFragment);
        }

    }
    /**
     * Turns Unicode code points into a string, one code point per character (two chars for a
     * supplementary one); fromCharCode(65) gives "A", and an invalid code point throws
     * IllegalArgumentException.
     */
    public static String fromCharCode(int... codePoints) {
        return new String(codePoints, 0, codePoints.length);
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms finishes the activity: a press at t=10000 sets
        // lastBackTime and shows the toast; one at t=11500 gives 1500 < 2000 and exits, while one
        // at t=12500 gives 2500 and just prompts again.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            finish();
            return;
        }
        lastBackTime = System.currentTimeMillis();
        ToastUtils.showLong(this, "再次返回退出应用");

    }

    @Override
    protected void onCustomStyle(Style style) {
        // Centers the title text in bars styled by this activity.
        style.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        // No presenter for this activity; it only hosts fragments.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a real exit cleans up; a recreation (e.g. for a configuration change) keeps the
        // session and the working files.
        if (!isFinishing()) return;
        // With auto-login off, or never stored since the default is false, all preferences are
        // cleared; with it on, only the image keys below are removed and the rest of the session
        // stays.
        if (SPUtils.get("SP_AUTOLOGIN_KEY", false) == false) {
            SPUtils.clear(context);
        }
        SPUtils.remove(getApplicationContext(), "img1");
        SPUtils.remove(getApplicationContext(), "img2");
        SPUtils.remove(getApplicationContext(), "img3");
        SPUtils.remove(getApplicationContext(), "img3in1");
        SPUtils.remove(getApplicationContext(), "front");
        SPUtils.remove(getApplicationContext(), "back");
        // These files are removed on every exit, whatever the auto-login flag says. Each delete
        // runs only when its file exists.
        String FileDir = context.getFilesDir() + "/";
        if (FileUtil.fileIsExists(FileDir + "img1"))
            FileUtil.deleteSingleFile(FileDir + "img1");
        if (FileUtil.fileIsExists(FileDir + "img2"))
            FileUtil.deleteSingleFile(FileDir + "img2");
        if (FileUtil.fileIsExists(FileDir + "img3"))
            FileUtil.deleteSingleFile(FileDir + "img3");
        if (FileUtil.fileIsExists(FileDir + "img3in1"))
            FileUtil.deleteSingleFile(FileDir + "img3in1");
        if (FileUtil.fileIsExists(FileDir + "pic.jpg"))
            FileUtil.deleteSingleFile(FileDir + "pic.jpg");
        if (FileUtil.fileIsExists(FileDir + "front.jpg"))
            FileUtil.deleteSingleFile(FileDir + "front.jpg");
        if (FileUtil.fileIsExists(FileDir + "back.jpg"))
            FileUtil.deleteSingleFile(FileDir + "back.jpg");
    }


    /**
     * 检查应用是否正在被替换，是则结束进程
     */
    private void checkAppReplacingState() {
        // resources are null when it's replacing
        if (getResources() == null) {
            LogUtil.w(":: :APP ::: ", "app is replacing...kill");
            // Kills this process at once, so onCreate never reaches the fragment setup.
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }
}
