/*
 * Robolectric tests for the moments screens, signed in as wangfang in setUp. post() opens
 * BlogFragment, taps "发布朋友圈" to push AddBlogFragment, fills add_content and taps "发表", leaving the
 * caller to check the dialog and the lists. Other tests compare AllBlogFragment's row count with
 * Api.getlist(0) and check that an empty post stores nothing. The last test checks that loading
 * more rows keeps the first visible position.
 */
package net.garsavel.nannyservicewx.Moudel.Blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View.MeasureSpec;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.navigation.androidx.NavigationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Blog.bean.BlogBean;
import net.garsavel.nannyservicewx.Moudel.Blog.ui.view.AddBlogFragment;
import net.garsavel.nannyservicewx.Moudel.Blog.ui.view.AllBlogFragment;
import net.garsavel.nannyservicewx.Moudel.Blog.ui.view.BlogFragment;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BlogTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        // Every test acts as wangfang, and getlistblog("wangfang", 0) is read back as this
        // account's posts.
        TestServer.signIn("wangfang", "123456");
    }

    private NavigationFragment post(String text) {
        NavigationFragment nav = Host.show(new BlogFragment());
        Host.click(nav.getView(), "发布朋友圈");
        // The cast relies on the tap having pushed AddBlogFragment to the top of the stack.
        AddBlogFragment add = (AddBlogFragment) Host.top(nav);
        ((EditText) add.getView().findViewById(R.id.add_content)).setText(text);
        // "发表" is searched in the navigation view, which holds the pushed AddBlogFragment.
        Host.click(nav.getView(), "发表");
        return nav;
    }

    @Test
    public void allMomentsListEveryPostAndOpenMine() {
        NavigationFragment nav = Host.show(new AllBlogFragment());
        // The row count must equal the size of the data that getlist(0) returns.
        assertEquals(Api.getInstance().getlist(0).blockingFirst().getData().size(),
                Host.rows(nav.getView(), R.id.ac_main_allblog));
        Host.click(nav.getView(), "我的");
        assertTrue(Host.top(nav) instanceof BlogFragment);
    }

    @Test
    public void postingAMomentThenListingMineShowsIt() {
        NavigationFragment nav = post("今天学做了红烧肉");
        assertEquals("发布成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Pops back to BlogFragment, then forces a refresh so the list reloads with the new post.
        nav.popFragment();
        Host.idle();
        ((SmartRefreshLayout) nav.getView().findViewById(R.id.blog_refreshLayout)).autoRefresh();
        Host.idle();
        BlogBean.DataBean mine = Api.getInstance().getlistblog("wangfang", 0).blockingFirst().getData().get(0);
        assertEquals("今天学做了红烧肉", mine.getContent());
        // Exactly one row is expected: as aRefusedPostIsNotReportedAsPosted shows, wangfang has no
        // posts after reset.
        assertEquals(1, Host.rows(nav.getView(), R.id.ac_main_blog));
        assertTrue(Host.find(nav.getView(), "今天学做了红烧肉") != null);
    }

    @Test
    public void aRefusedPostIsNotReportedAsPosted() {
        post("");
        // An empty post must leave no showing dialog, and getlistblog then returns null data
        // rather than an empty list.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(Api.getInstance().getlistblog("wangfang", 0).blockingFirst().getData());
    }

    @Test
    public void loadingMoreKeepsTheScrollPlace() {
        // Adds 11 posts directly through Api before the screen is shown. After load more, the
        // adapter is expected to hold 12 rows.
        for (int i = 0; i < 11; i++) {
            Map<String, Object> post = new HashMap<>();
            post.put("member", "wangfang");
            post.put("author", "");
            post.put("add_content", "第" + i + "条");
            Api.getInstance().addBlog(post).blockingFirst();
        }
        NavigationFragment nav = Host.show(new AllBlogFragment());
        RecyclerView rv = nav.getView().findViewById(R.id.ac_main_allblog);
        LinearLayoutManager rows = (LinearLayoutManager) rv.getLayoutManager();
        // Scrolling to position 9 and laying out in the 300-pixel viewport makes a later row the
        // first visible one, which first > 0 checks.
        rv.scrollToPosition(9);
        layOut(rv);
        int first = rows.findFirstVisibleItemPosition();
        assertTrue(first > 0);
        ((SmartRefreshLayout) nav.getView().findViewById(R.id.allblog_refreshLayout)).autoLoadMore();
        Host.idle();
        layOut(rv);
        assertEquals(12, rv.getAdapter().getItemCount());
        // The first visible position must not move when rows are appended at the end.
        assertEquals(first, rows.findFirstVisibleItemPosition());
    }

    private static void layOut(RecyclerView rv) {
        // Uses the same exact 480 by 300 specs for both layout passes, so the two first-visible
        // positions can be compared.
        rv.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 300);
    }
}
