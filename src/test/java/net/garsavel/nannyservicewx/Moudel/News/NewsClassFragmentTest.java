/*
 * Robolectric tests for the news screens, starting from HomeFragment on a reset TestServer. The
 * first test opens NewsClassFragment from the home page's news_more button and checks that its
 * tabs match the category list from the Api. It then switches the pager to the second tab and
 * compares that tab's RecyclerView with listnews for that category, then loads beyond the last
 * page. The second test pushes NewsInfo with an article id the server lacks and expects a toast.
 * setUp keeps the navigation fragment and its activity in fields so both tests push onto the same
 * stack.
 */
package net.garsavel.nannyservicewx.Moudel.News;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.navigation.androidx.AwesomeActivity;
import com.navigation.androidx.NavigationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Home.ui.view.HomeFragment;
import net.garsavel.nannyservicewx.Moudel.News.bean.NewsBean;
import net.garsavel.nannyservicewx.Moudel.News.bean.NewsClassBean;
import net.garsavel.nannyservicewx.Moudel.News.ui.view.NewsClassFragment;
import net.garsavel.nannyservicewx.Moudel.News.ui.view.NewsInfo;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsClassFragmentTest {
    private AwesomeActivity activity;
    private NavigationFragment nav;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        nav = Host.show(new HomeFragment());
        activity = (AwesomeActivity) nav.getActivity();
    }

    @Test
    public void aCategoryTabListsItsNewsUpToTheLastPage() {
        activity.findViewById(R.id.news_more).performClick();
        Host.idle();
        assertTrue(Host.top(nav) instanceof NewsClassFragment);
        // Expected values come from the same Api the screen uses, so the checks hold for whatever
        // categories the server seeds; using index 1 needs at least two of them.
        List<NewsClassBean.DataBean> classes = Api.getInstance().getnewsclass().blockingFirst().getData();
        TabLayout tabs = activity.findViewById(R.id.news_tab_layout);
        assertEquals(classes.size(), tabs.getTabCount());
        assertEquals(classes.get(1).getName(), tabs.getTabAt(1).getText().toString());

        ((ViewPager) activity.findViewById(R.id.news_view_pager)).setCurrentItem(1);
        Host.idle();
        List<NewsBean.DataBean> news = Api.getInstance().listnews(classes.get(1).getId(), 0).blockingFirst().getData();
        // The second child fragment of the top screen is taken as the page for tab 1, whose list
        // has the id ac_main_1.
        RecyclerView rv = Host.top(nav).getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.ac_main_1);
        assertEquals(news.size(), rv.getAdapter().getItemCount());
        // Measuring and laying the list out at 480 by 800 creates a view holder for position 0;
        // without a layout, findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        assertEquals(news.get(0).getTitle(), ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contacttitle)).getText().toString());

        // Past the last page the server has no data: the list says so and its loading dialog closes.
        ((SmartRefreshLayout) rv.getParent()).autoLoadMore();
        Host.idle();
        assertEquals("没有数据了", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aMissingArticleSaysSo() {
        NewsInfo info = new NewsInfo();
        Bundle args = new Bundle();
        // 999 is an article id the server is expected not to have, which the toast below reports.
        args.putInt("id", 999);
        info.setArguments(args);
        nav.pushFragment(info);
        Host.idle();
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
    }
}
