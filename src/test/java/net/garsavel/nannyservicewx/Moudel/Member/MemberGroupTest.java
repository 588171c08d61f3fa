/*
 * Tests MemberGroupFragment with Robolectric. The fragment shows one tab per member group, and
 * each tab lists that group's members. Expected values come from calling Api directly: the group
 * list is fetched in setUp, and serverCount asks the server how many members of the first group
 * match a pair of filter flags. The tests cover the filter checkboxes, the empty-list toast,
 * loading more without losing the scroll position, photo placeholders on rebound rows, and the
 * sign-in prompt before a member's page opens.
 */
package net.garsavel.nannyservicewx.Moudel.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.navigation.androidx.AwesomeActivity;
import com.navigation.androidx.NavigationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;
import net.garsavel.nannyservicewx.Moudel.Member.ui.adapter.MemberAdapter;
import net.garsavel.nannyservicewx.Moudel.Member.ui.adapter.MemberInfoAboutAdapter;
import net.garsavel.nannyservicewx.Moudel.Member.ui.adapter.MemberInfoAdapter;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberGroupFragment;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberInfo;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberGroupTest {
    /**
     * A new fragment for each test, shown by the tests that need it.
     */
    private MemberGroupFragment groups;
    /**
     * The server's group list, fetched before any page is shown, gives the expected tab count and
     * tab titles.
     */
    private List<MemberGroupBean.DataBean> serverGroups;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        serverGroups = Api.getInstance().getmembergrouplist().blockingFirst().getData();
        groups = new MemberGroupFragment();
    }

    /**
     * Returns the view of the tab page at the given index, taken from the fragment's child
     * fragments.
     */
    private View page(int index) {
        return groups.getChildFragmentManager().getFragments().get(index).getView();
    }

    /**
     * Counts the first group's members on page 0 that match the two filter flags, so the expected
     * rows come from the server and not from the UI.
     */
    private int serverCount(String mtn, String nct) {
        return Api.getInstance().onTop(serverGroups.get(0).getId(), 0, mtn, nct).blockingFirst().getData().size();
    }

    @Test
    public void groupTabsListTheirMembersAndAFilterNarrowsThem() {
        NavigationFragment nav = Host.show(groups);
        TabLayout tabs = nav.getView().findViewById(R.id.tab_layout);
        // Exactly one tab is expected for each server group.
        assertEquals(serverGroups.size(), tabs.getTabCount());
        assertEquals(serverGroups.get(0).getGroup_name(), tabs.getTabAt(0).getText().toString());
        assertEquals(serverCount("0", "0"), Host.rows(page(0), R.id.ac_main_2));

        ((CheckBox) nav.getView().findViewById(R.id.istrunname)).setChecked(true);
        ((SmartRefreshLayout) page(0).findViewWithTag("membersmt")).autoRefresh();
        Host.idle();
        // The filtered count must be smaller than the full one; otherwise the next equality could
        // not show that the filter took effect.
        assertTrue(serverCount("1", "0") < serverCount("0", "0"));
        assertEquals(serverCount("1", "0"), Host.rows(page(0), R.id.ac_main_2));
    }

    @Test
    public void filtersThatMatchNobodyEmptyTheShownList() {
        NavigationFragment nav = Host.show(groups);
        ((CheckBox) nav.getView().findViewById(R.id.istrunname)).setChecked(true);
        ((CheckBox) nav.getView().findViewById(R.id.nocontact)).setChecked(true);
        ((SmartRefreshLayout) page(0).findViewWithTag("membersmt")).autoRefresh();
        Host.idle();
        // With both filters set nobody matches, so the page must show its "no more data" toast and
        // no rows at all.
        assertEquals("没有数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) page(0).findViewById(R.id.ac_main_2)).getChildCount());
    }

    @Test
    public void loadingMoreKeepsTheScrollPosition() {
        // Nine extra members are signed up and moved into group "1", so the first tab has more
        // rows than one page holds.
        for (int i = 0; i < 9; i++) {
            Api.getInstance().signup("member" + i, "123456", "会员" + i, "1390000000" + i).blockingFirst();
            Api.getInstance().modifygroup(Map.of("account", "member" + i, "groupid", "1", "aboutme", "")).blockingFirst();
        }
        Host.show(groups);
        RecyclerView list = page(0).findViewById(R.id.ac_main_2);
        // Scrolling part way down before loading more lets the test see whether appending jumps
        // back to the top.
        list.scrollToPosition(9);
        Host.idle();
        ((SmartRefreshLayout) page(0).findViewWithTag("membersmt")).autoLoadMore();
        Host.idle();
        // The adapter must hold 12 rows after loading more, and the first visible row must not be
        // 0, which shows the scroll position was kept.
        assertEquals(12, list.getAdapter().getItemCount());
        assertNotEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aRowReboundToAMemberWithoutAPhotoShowsThePlaceholder() {
        // One member has a photo file name and the other has none. Each adapter binds the first
        // member and then the second into the same row.
        List<MemberBean.DataBean> members = List.of(member("lihua.jpg"), member(null));
        assertPlaceholderAfterRebind(new MemberAdapter(members), R.id.image);
        assertPlaceholderAfterRebind(new MemberInfoAdapter(members), R.id.image);
        assertPlaceholderAfterRebind(new MemberInfoAboutAdapter(members), R.id.memberimg);
    }

    /**
     * Builds a member with only the fields these adapters bind; the photo name may be null.
     */
    private static MemberBean.DataBean member(String headImg) {
        MemberBean.DataBean member = new MemberBean.DataBean();
        member.setNickname("李华");
        member.setCreate_time("1700000000");
        member.setAbout("");
        member.setHead_img(headImg);
        return member;
    }

    /**
     * Creates a row under a parent inside a real activity and binds member 0. It then puts a
     * bitmap in the image view and rebinds the row to member 1. The image must then come from the
     * my_center resource, so a reused row never keeps the previous member's photo.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void assertPlaceholderAfterRebind(RecyclerView.Adapter adapter, int imageId) {
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(AwesomeActivity.class).setup().get());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        ImageView image = row.itemView.findViewById(imageId);
        // The first member's photo, as Picasso delivers it into the row.
        image.setImageBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        adapter.onBindViewHolder(row, 1);
        assertEquals(R.drawable.my_center, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aGroupWithoutMembersSaysSo() {
        NavigationFragment nav = Host.show(groups);
        ((ViewPager) nav.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // Moving to the second tab, a group without members, must show the "no more data" toast.
        Host.idle();
        assertEquals("没有数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowAsksToSignInUntilSignedInThenOpensTheMember() {
        NavigationFragment nav = Host.show(groups);
        ((RecyclerView) page(0).findViewById(R.id.ac_main_2)).getChildAt(0).performClick();
        // Clicking a row while signed out must ask whether to sign in instead of opening the
        // member.
        Host.idle();
        assertEquals("您尚未登录系统，是否登录？",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // After signing in as wangfang, the same row must push MemberInfo onto the stack.
        TestServer.signIn("wangfang", "123456");
        ((RecyclerView) page(0).findViewById(R.id.ac_main_2)).getChildAt(0).performClick();
        Host.idle();
        assertTrue(Host.top(nav) instanceof MemberInfo);
    }
}
