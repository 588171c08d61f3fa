/*
 * Robolectric tests for the cleaner groups screen. setUp shows BaojieGroupFragment, and the tests
 * compare its tabs and ac_main_3 rows with what Api returns for the same data, then open a
 * cleaner's BaojieInfo page. openFirstCleaner fetches the first group's cleaners, lays the list
 * out so view holders exist, taps row 0 and confirms the dialog. It leaves the cleaners field
 * filled for the caller's assertions. The last test checks that the row count survives a scroll
 * made while a refresh is still pending.
 */
package net.garsavel.nannyservicewx.Moudel.Baojie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.navigation.androidx.AwesomeActivity;
import com.navigation.androidx.NavigationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Baojie.bean.BaojieGroupBean;
import net.garsavel.nannyservicewx.Moudel.Baojie.ui.view.BaojieGroupFragment;
import net.garsavel.nannyservicewx.Moudel.Baojie.ui.view.BaojieInfo;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.MyFavorites.bean.FavoriteBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaojieGroupFragmentTest {
    /**
     * activity and nav are set in setUp for every test; cleaners stays null until openFirstCleaner
     * runs.
     */
    private AwesomeActivity activity;
    private NavigationFragment nav;
    private List<MemberBean.DataBean> cleaners;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        nav = Host.show(new BaojieGroupFragment());
        activity = (AwesomeActivity) nav.getActivity();
    }

    /** Taps the first cleaner of the first group and confirms the fee notice. */
    private void openFirstCleaner() {
        // Expected data is read straight from Api with blockingFirst, so the screen is checked
        // against server values rather than hard-coded ones.
        List<BaojieGroupBean.DataBean> groups = Api.getInstance().getbaojiegrouplist().blockingFirst().getData();
        cleaners = Api.getInstance().getbaojies(groups.get(0).getId(), 0).blockingFirst().getData();
        RecyclerView rv = activity.findViewById(R.id.ac_main_3);
        assertEquals(cleaners.size(), rv.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs, and the layout call that follows gives the
        // RecyclerView bound view holders, so findViewHolderForAdapterPosition(0) returns a row to
        // click.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    @Test
    public void groupsAreTabsAndARowOpensThatCleaner() {
        List<BaojieGroupBean.DataBean> groups = Api.getInstance().getbaojiegrouplist().blockingFirst().getData();
        TabLayout tabs = activity.findViewById(R.id.tab_layout_baojie);
        assertEquals(groups.size(), tabs.getTabCount());
        // Tab 1 is checked by name, so this test needs at least two groups in the server data.
        assertEquals(groups.get(1).getGroup_name(), tabs.getTabAt(1).getText().toString());
        openFirstCleaner();
        assertTrue(Host.top(nav) instanceof BaojieInfo);
        // The membernkname and member_city views must show the first cleaner's nickname and
        // mobile.
        assertEquals(cleaners.get(0).getNickname(), ((TextView) Host.top(nav).getView().findViewById(R.id.membernkname)).getText().toString());
        assertEquals(cleaners.get(0).getMobile(), ((TextView) Host.top(nav).getView().findViewById(R.id.member_city)).getText().toString());
    }

    @Test
    public void theDetailButtonSavesTheCleanerAsAFavourite() {
        TestServer.signIn("lihua", "123456");
        openFirstCleaner();
        ArrayList<View> bar = new ArrayList<>();
        // Finds the detail page's bar button by its "联系" text and taps the first match.
        activity.getWindow().getDecorView().findViewsWithText(bar, "联系", View.FIND_VIEWS_WITH_TEXT);
        bar.get(0).performClick();
        Host.idle();
        assertEquals("添加收藏成功", ShadowToast.getTextOfLatestToast());
        List<FavoriteBean.DataBean> favs = Api.getInstance().getfavlist("lihua").blockingFirst().getData();
        // The favourite must be stored with ftype 1 and the cleaner's id as targetid.
        assertEquals(1, favs.get(0).getFtype());
        assertEquals(cleaners.get(0).getId(), favs.get(0).getTargetid());
        // A second tap on the same cleaner must be refused with "已经收藏过了" instead of adding a
        // second favourite.
        bar.get(0).performClick();
        Host.idle();
        assertEquals("已经收藏过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrollingWhileARefreshIsPendingLeavesTheListWhole() {
        RecyclerView rv = activity.findViewById(R.id.ac_main_3);
        // A list 10 pixels high: the second cleaner is bound only when the user scrolls to it.
        rv.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(10, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 10);
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        // The scroll runs before Host.idle lets the refresh finish, so binding the second row
        // overlaps the pending refresh; both cleaners must still be in the adapter afterwards.
        // With the reset data, a lost or doubled row would change the expected 2.
        rv.scrollBy(0, 400);
        Host.idle();
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
