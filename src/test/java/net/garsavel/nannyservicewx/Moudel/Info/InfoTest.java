/*
 * Robolectric tests for info posts: InfoClassFragment's tabs and list, loading more rows, and the
 * GetInfo detail page shown through Host.show for posts 7 and 8. Posts added with Api.addinfo go
 * in before the fragment is shown, so its first load already includes them.
 */
package net.garsavel.nannyservicewx.Moudel.Info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.navigation.androidx.NavigationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Info.ui.view.GetInfo;
import net.garsavel.nannyservicewx.Moudel.Info.ui.view.InfoClassFragment;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    @Test
    public void aCategoryListsItsPosts() {
        NavigationFragment nav = Host.show(new InfoClassFragment());
        // Expects three category tabs, with the post "寻找育儿嫂" present on the screen.
        assertEquals(3, ((TabLayout) nav.getView().findViewById(R.id.info_tab_layout)).getTabCount());
        assertNotNull(Host.find(nav.getView(), "寻找育儿嫂"));
    }

    @Test
    public void loadMoreKeepsTheEarlierRows() {
        for (int i = 0; i < 10; i++) {
            // Ten added posts give a first page of 10 rows. The load more below must bring the
            // count to 11, so it appends to those rows instead of replacing them.
            Api.getInstance().addinfo("lihua", "t" + i, "1", "a", "1", "x").blockingFirst();
        }
        NavigationFragment nav = Host.show(new InfoClassFragment());
        RecyclerView rows = nav.getView().findViewById(R.id.ac_main_4);
        assertEquals(10, rows.getAdapter().getItemCount());
        ((SmartRefreshLayout) rows.getParent()).autoLoadMore();
        Host.idle();
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void openingAPostShowsItAndTakesItAsAFavourite() {
        TestServer.signIn("wangfang", "123456");
        NavigationFragment nav = Host.show(new GetInfo(), 7);
        assertEquals("照顾两位老人，包吃住。", ((TextView) nav.getView().findViewById(R.id.info_content_show)).getText().toString());
        assertNotNull(Host.find(nav.getView(), "wangfang"));
        Host.click(nav.getView(), "收藏");
        assertEquals("添加收藏成功", ShadowToast.getTextOfLatestToast());
        // The favourite stored for wangfang must point at post 7.
        assertEquals(7, Api.getInstance().getfavlist("wangfang").blockingFirst().getData().get(0).getTargetid());
    }

    @Test
    public void anIntentAddsTheVisitorToThePost() {
        TestServer.signIn("wangfang", "123456");
        NavigationFragment nav = Host.show(new GetInfo(), 8);
        Host.click(nav.getView(), "我有意向");
        // showedToast matches any toast shown in the test, not only the latest one; afterwards
        // wangfang must appear on the post.
        assertTrue(ShadowToast.showedToast("意向成功"));
        assertNotNull(Host.find(nav.getView(), "wangfang"));
    }
}
