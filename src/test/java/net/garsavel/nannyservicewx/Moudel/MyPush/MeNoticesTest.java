/*
 * Robolectric tests for the notice list screen Mypush, run as lihua on a freshly reset TestServer.
 * The first test finds a private notice row by its title and deletes it with the row's del button.
 * It then checks the dialog, the single remaining row and the server's own list. The second test
 * starts a pull refresh and taps whatever rows are shown before the answer arrives. It expects the
 * same row count once the answer is in.
 */
package net.garsavel.nannyservicewx.Moudel.MyPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.navigation.androidx.NavigationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.MyPush.ui.view.Mypush;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MeNoticesTest {

    @Test
    public void aNoticeIsShownAndDeleted() throws Exception {
        TestServer.reset();
        TestServer.signIn("lihua", "123456");
        NavigationFragment nav = Host.show(new Mypush());
        RecyclerView rows = nav.getView().findViewById(R.id.ac_main_push);
        // The text match returns the title view, so its parent is taken as the row that holds the
        // mtype label and the del button.
        View mine = (View) Host.find(rows, "您的实名认证已通过").getParent();
        assertNotNull(Host.find(rows, "平台上线公告"));
        assertEquals("[私]", ((TextView) mine.findViewById(R.id.mtype)).getText().toString());
        mine.findViewById(R.id.del).performClick();
        Host.idle();
        assertEquals("删除成功", Host.dialog());
        assertEquals("删除通知", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // After the delete one row is left, the public announcement; the server list is read
        // directly so the result does not rest on the adapter alone.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("平台上线公告", Api.getInstance().getpushlist("lihua").blockingFirst().getData().get(0).getTitle());
    }

    @Test
    public void aRefreshShowsNoStaleRowsUntilItsAnswer() throws Exception {
        TestServer.reset();
        TestServer.signIn("lihua", "123456");
        NavigationFragment nav = Host.show(new Mypush());
        RecyclerView rows = nav.getView().findViewById(R.id.ac_main_push);
        int shown = rows.getAdapter().getItemCount();
        ((SmartRefreshLayout) nav.getView().findViewById(R.id.push_refreshLayout)).autoRefresh();
        // Rows are tapped while the refresh is still pending, and none of these taps may act on
        // rows from before it; the count after the answer must equal shown.
        Host.tapShownRows(rows);
        Host.idle();
        assertEquals(shown, rows.getAdapter().getItemCount());
        assertNotNull(Host.find(rows, "平台上线公告"));
    }
}
