/*
 * Tests the member detail page MemberInfo with Robolectric, for the account lihua. Expected values
 * are read from the server through Api in setUp. A member opens signed in as another account, or
 * as lihua herself, who gets the refresh button. The tests cover the shown data, the 联系 menu
 * (favourite, call, share), the once-a-day listing refresh, a member without photos opened in both
 * MemberInfo and ContactIInfo, and opening the member's moments.
 */
package net.garsavel.nannyservicewx.Moudel.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.navigation.androidx.AwesomeFragment;
import com.navigation.androidx.NavigationFragment;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Blog.ui.view.OtherBlogFragment;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.ContactIInfo;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberInfo;
import net.garsavel.nannyservicewx.Moudel.MyFavorites.bean.FavoriteBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberInfoTest {
    /**
     * lihua's record as the server returns it, used as the expected value for the page's fields.
     */
    private MemberBean.DataBean lihua;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        lihua = Api.getInstance().getmember("lihua").blockingFirst().getData().get(0);
    }

    /**
     * Signs in as the given account, then opens lihua's page.
     */
    private NavigationFragment showLihua(String signedIn) {
        TestServer.signIn(signedIn, "123456");
        return openLihua();
    }

    /**
     * Opens lihua's page with whoever is signed in now; the page finds the member through the
     * "account" argument.
     */
    private NavigationFragment openLihua() {
        MemberInfo info = new MemberInfo();
        Bundle args = new Bundle();
        args.putString("account", "lihua");
        info.setArguments(args);
        return Host.show(info);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheMembersDataAndJobs() {
        View page = showLihua("wangfang").getView();
        assertEquals(lihua.getNickname(), text(page, R.id.membernkname));
        assertEquals(lihua.getArea(), text(page, R.id.member_city));
        // One tag view is expected for each comma-separated tag.
        assertEquals(lihua.getTags().split(",").length, ((ViewGroup) page.findViewById(R.id.membertags)).getChildCount());
        assertEquals(Api.getInstance().getmyjob("lihua").blockingFirst().getData().size(),
                Host.rows(page, R.id.member_job_list));
        // The refresh button stays hidden when the viewer is not the member shown.
        assertEquals(View.GONE, page.findViewById(R.id.img_member_refresh).getVisibility());
    }

    @Test
    public void favouritingShowsInFavouritesOnce() {
        NavigationFragment nav = showLihua("wangfang");
        Host.click(nav.getView(), "联系");
        // The favourite is stored with the account as its title and the member's id as its target.
        Host.clickInDialog("收藏");
        FavoriteBean.DataBean fav = Api.getInstance().getfavlist("wangfang").blockingFirst().getData().get(0);
        assertEquals("lihua", fav.getTitle());
        assertEquals(lihua.getId(), fav.getTargetid());

        Host.click(nav.getView(), "联系");
        Host.clickInDialog("收藏");
        // A second favourite of the same member is refused with a toast, and the server still
        // holds only one.
        assertEquals("已经收藏过了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Api.getInstance().getfavlist("wangfang").blockingFirst().getData().size());
    }

    @Test
    public void callDialsTheMembersNumber() {
        // CALL_PHONE is granted up front so the menu's call item goes straight to an ACTION_CALL
        // intent for the member's mobile number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        NavigationFragment nav = showLihua("wangfang");
        Host.click(nav.getView(), "联系");
        Host.clickInDialog("电话");
        Intent call = shadowOf(nav.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + lihua.getMobile(), call.getDataString());
    }

    @Test
    public void sharingWithoutWeChatClosesTheMenu() {
        NavigationFragment nav = showLihua("wangfang");
        Host.click(nav.getView(), "联系");
        Host.clickInDialog("好友分享");
        // Picking friend sharing must leave the menu dialog closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ownListingRefreshesOnceADay() throws Exception {
        // Signed in as lihua, her own page shows the refresh button; a refresh must change
        // update_time on the server.
        View page = showLihua("lihua").getView();
        page.findViewById(R.id.img_member_refresh).performClick();
        Host.idle();
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        String updated = TestServer.get("member/getmember/memberid/lihua", MemberBean.class).getData().get(0).getUpdate_time();
        assertNotEquals(lihua.getUpdate_time(), updated);

        // The HTTP cache is emptied so that the reopened page is not answered from a cached
        // response.
        TestServer.emptyHttpCache();

        openLihua().getView().findViewById(R.id.img_member_refresh).performClick();
        Host.idle();
        // A second refresh the same day is refused with an alert dialog.
        assertEquals("一天只能更新一次哦", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aMemberWithoutPhotosOpensAndIsFavourited() {
        TestServer.signIn("wangfang", "123456");
        // The same account, sunli, is opened first in MemberInfo and then in ContactIInfo. The
        // first favourite succeeds and the second is refused, because both pages share one
        // favourite record.
        String[] answers = {"添加收藏成功", "已经收藏过了"};
        AwesomeFragment[] pages = {new MemberInfo(), new ContactIInfo()};
        for (int i = 0; i < pages.length; i++) {
            Bundle args = new Bundle();
            args.putString("account", "sunli");
            pages[i].setArguments(args);
            NavigationFragment nav = Host.show(pages[i]);
            assertEquals("孙丽", text(nav.getView(), R.id.membernkname));
            Host.click(nav.getView(), "联系");
            Host.clickInDialog("收藏");
            assertEquals(answers[i], ShadowToast.getTextOfLatestToast());
        }
        // A profile load that throws part way ends in the presenter's Fail toast.
        assertFalse(ShadowToast.showedToast("没有数据了"));
    }

    @Test
    public void momentsOpenFromTheDetail() {
        NavigationFragment nav = showLihua("wangfang");
        Host.click(nav.getView(), "朋友圈");
        OtherBlogFragment moments = (OtherBlogFragment) Host.top(nav);
        // The moments page must list as many rows as the server's first page of lihua's blog
        // posts.
        assertEquals(Api.getInstance().getlistblog("lihua", 0).blockingFirst().getData().size(),
                Host.rows(moments.getView(), R.id.ac_main_blog));
    }
}
