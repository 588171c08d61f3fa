/*
 * Tests the favourites list MyFavorites with Robolectric, signed in as lihua. Favourites are added
 * through Api before the page is shown. One test checks that each row opens the page matching its
 * kind. Another checks that deleting a row removes it from both the adapter and the server. The
 * last checks that taps during a refresh open nothing and that the list ends with the right rows.
 */
package net.garsavel.nannyservicewx.Moudel.MyFavorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.navigation.androidx.NavigationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Baojie.ui.view.BaojieInfo;
import net.garsavel.nannyservicewx.Moudel.Info.ui.view.GetInfo;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberInfo;
import net.garsavel.nannyservicewx.Moudel.MyFavorites.ui.view.MyFavorites;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeFavoritesTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        TestServer.signIn("lihua", "123456");
    }

    @Test
    public void eachFavouriteOpensItsPage() {
        // The fourth argument differs for each favourite (0, 1, 2), and the loop expects each one
        // to open a different page class.
        Api.getInstance().addfavorite("lihua", "wangfang", "wangfang.jpg", 0, 2).blockingFirst();
        Api.getInstance().addfavorite("lihua", "bj_liu", "liu.jpg", 1, 17).blockingFirst();
        Api.getInstance().addfavorite("lihua", "招聘住家保姆", "", 2, 7).blockingFirst();
        NavigationFragment nav = Host.show(new MyFavorites());
        String[] titles = {"wangfang", "bj_liu", "招聘住家保姆"};
        Class<?>[] pages = {MemberInfo.class, BaojieInfo.class, GetInfo.class};
        for (int i = 0; i < titles.length; i++) {
            Host.row(nav.getView(), titles[i]);
            assertEquals(pages[i], Host.top(nav).getClass());
            // Popping back to the list before the next row keeps Host.row searching the favourites
            // view.
            nav.popFragment();
            Host.idle();
        }
    }

    @Test
    public void aDeletedFavouriteLeavesTheList() {
        Api.getInstance().addfavorite("lihua", "wangfang", "wangfang.jpg", 0, 2).blockingFirst();
        NavigationFragment nav = Host.show(new MyFavorites());
        RecyclerView rows = nav.getView().findViewById(R.id.ac_main_fav);
        assertEquals(1, rows.getAdapter().getItemCount());
        Host.click(nav.getView(), "删除");
        assertEquals("删除成功", Host.dialog());
        // After deletion, both the adapter and the server's list must be empty.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertTrue(Api.getInstance().getfavlist("lihua").blockingFirst().getData().isEmpty());
    }

    @Test
    public void aRefreshShowsNoStaleRowsUntilItsAnswer() {
        Api.getInstance().addfavorite("lihua", "wangfang", "wangfang.jpg", 0, 2).blockingFirst();
        NavigationFragment nav = Host.show(new MyFavorites());
        RecyclerView rows = nav.getView().findViewById(R.id.ac_main_fav);
        ((SmartRefreshLayout) nav.getView().findViewById(R.id.fav_refreshLayout)).autoRefresh();
        // Rows are tapped while the refresh is still in flight. After it finishes, the list must
        // still be on top with exactly one row.
        Host.tapShownRows(rows);
        Host.idle();
        assertEquals(MyFavorites.class, Host.top(nav).getClass());
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
