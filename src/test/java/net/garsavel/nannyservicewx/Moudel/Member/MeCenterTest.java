/*
 * Robolectric tests for MyCenterFragment in three states: signed out, signed in as lihua, and
 * signed in as chenjing or zhaomin, whose rows are answered by dialogs instead of pages. The menu
 * test taps each row by text, checks the class of the pushed fragment and pops back before the
 * next row. The refresh test checks that a tap made before queued work runs does not push a page.
 * The avatar test feeds a picker result to onActivityResult and reads the stored member back
 * through stored().
 */
package net.garsavel.nannyservicewx.Moudel.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.navigation.androidx.NavigationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Blog.ui.view.AllBlogFragment;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberInfo;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberModifyFragment;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.ModifyMyinfoFragment;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MyCenterFragment;
import net.garsavel.nannyservicewx.Moudel.My.ui.view.MyConfig;
import net.garsavel.nannyservicewx.Moudel.MyFavorites.ui.view.MyFavorites;
import net.garsavel.nannyservicewx.Moudel.MyMsg.ui.view.MyMsg;
import net.garsavel.nannyservicewx.Moudel.MyPush.ui.view.Mypush;
import net.garsavel.nannyservicewx.Moudel.User.ui.view.RegActivity;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;
import net.garsavel.nannyservicewx.UtilLibrary.Baidu.IdCardActivity;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeCenterTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    /** The member as the server now stores it, read past getmember's few seconds of HTTP cache. */
    public static MemberBean.DataBean stored(String account, int group) {
        // Scans the member list that onTop returns for the group and returns the first member with
        // the account, or null when none matches; aPickedPictureBecomesTheAvatar reads lihua from
        // group 1.
        for (MemberBean.DataBean m : Api.getInstance().onTop(group, 0, "0", "0").blockingFirst().getData()) {
            if (m.getAccount().equals(account)) return m;
        }
        return null;
    }

    @Test
    public void signedOutItOffersSignInAndRegister() {
        NavigationFragment nav = Host.show(new MyCenterFragment());
        assertNotNull(Host.find(nav.getView(), "登录"));
        Host.row(nav.getView(), "注册");
        // The "注册" row must start RegActivity rather than push a fragment.
        assertEquals(RegActivity.class.getName(),
                shadowOf(nav.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInItShowsTheProfileAndEveryMenuRowOpensItsPage() {
        TestServer.signIn("lihua", "123456");
        NavigationFragment nav = Host.show(new MyCenterFragment());
        // Signed in as lihua, the card must show the name and the approved real-name status text.
        assertNotNull(Host.find(nav.getView(), "李华"));
        assertNotNull(Host.find(nav.getView(), "已通过实名审核"));
        String[] rows = {"修改个人资料", "工作申请", "我的业务", "我的收藏", "系统通知", "设置", "朋友圈"};
        Class<?>[] pages = {ModifyMyinfoFragment.class, MemberModifyFragment.class, MyMsg.class, MyFavorites.class,
                Mypush.class, MyConfig.class, AllBlogFragment.class};
        // rows and pages are parallel arrays, so tapping rows[i] must push pages[i]. Popping after
        // each row puts MyCenterFragment back on top for the next tap.
        for (int i = 0; i < rows.length; i++) {
            Host.row(nav.getView(), rows[i]);
            assertEquals(pages[i], Host.top(nav).getClass());
            nav.popFragment();
            Host.idle();
        }
    }

    @Test
    public void theRealNameStateGatesTheProfileRows() {
        TestServer.signIn("chenjing", "123456");
        NavigationFragment nav = Host.show(new MyCenterFragment());
        // For chenjing the row is answered with a waiting dialog, and no page is pushed.
        Host.row(nav.getView(), "工作申请");
        assertEquals("您的实名认证信息正在审核中。请等待", Host.dialog());
        assertEquals(MyCenterFragment.class, Host.top(nav).getClass());

        // A second sign-in and a fresh MyCenterFragment set the screen up for zhaomin; confirming
        // the dialog must start IdCardActivity.
        TestServer.signIn("zhaomin", "654321");
        nav = Host.show(new MyCenterFragment());
        Host.row(nav.getView(), "修改个人资料");
        assertEquals("您还没有实名认证，确认实名认证？", Host.dialog());
        assertEquals(IdCardActivity.class.getName(), Host.confirmAndStarted(nav.getActivity()));
    }

    @Test
    public void myPageWaitsForTheProfileWhileItReloads() {
        TestServer.signIn("lihua", "123456");
        NavigationFragment nav = Host.show(new MyCenterFragment());
        ((SmartRefreshLayout) nav.getView().findViewById(R.id.center_refreshLayout)).autoRefresh();
        // The tap comes while the refresh is still pending, without idle, so no page may be pushed
        // yet; after idle the same tap must open MemberInfo.
        Host.find(nav.getView(), "我的主页").performClick();
        assertEquals(MyCenterFragment.class, Host.top(nav).getClass());
        Host.idle();
        Host.click(nav.getView(), "我的主页");
        assertEquals(MemberInfo.class, Host.top(nav).getClass());
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        TestServer.signIn("lihua", "123456");
        MyCenterFragment center = new MyCenterFragment();
        NavigationFragment nav = Host.show(center);
        RecyclerView card = nav.getView().findViewById(R.id.ac_main_my_center);
        // The card list's first child is tapped and must start PictureSelectorActivity.
        card.getChildAt(0).performClick();
        assertEquals(PictureSelectorActivity.class.getName(),
                shadowOf(nav.getActivity()).getNextStartedActivity().getComponent().getClassName());

        File picked = new File(nav.getContext().getFilesDir(), "face.jpg");
        // The bytes only make the file exist at the compress path that is handed to LocalMedia.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(picked.getPath());
        Intent result = PictureSelector.putIntentResult(new ArrayList<>(List.of(media)));
        // Delivers the picker result straight to the fragment with request code 188, the same code
        // used in both calls. Afterwards the stored head image must no longer be "lihua.jpg".
        center.onActivityResult(188, Activity.RESULT_OK, result);
        Host.idle();
        assertNotEquals("lihua.jpg", stored("lihua", 1).getHead_img());

        // With the saved user name changed to "nobody", the same result must produce the upload
        // failure toast.
        SPUtils.put("SP_USERNAME_KEY", "nobody");
        center.onActivityResult(188, Activity.RESULT_OK, result);
        Host.idle();
        assertEquals("头像上传失败", ShadowToast.getTextOfLatestToast());
    }
}
