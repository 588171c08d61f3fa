/*
 * Robolectric tests for MainActivity, which is built and set up for each test with lihua signed
 * in. shows() searches the decor view for a shown view with the text. menuRow() taps the child at
 * an index of the R.id.layout group, so indexes 0, 3 and 5 depend on that layout's child order.
 * The tests cover the menu tabs and the double back press, the help, update and clear rows, a
 * saved picture path across recreate and exit, and the agreements WebView.
 */
package net.garsavel.nannyservicewx.Moudel.CoreUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.CoreUI.activity.MainActivity;
import net.garsavel.nannyservicewx.Moudel.User.ui.view.LoginActivity;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        TestServer.signIn("lihua", "123456");
        // setup() takes the activity through create, start and resume; Host.idle then runs the
        // work those steps queued.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
    }

    private boolean shows(String text) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also returns views that are not on screen, so only a shown match
        // counts.
        for (View v : found) if (v.isShown()) return true;
        return false;
    }

    private void menuRow(int index) {
        ((ViewGroup) main.findViewById(R.id.layout)).getChildAt(index).performClick();
        Host.idle();
    }

    @Test
    public void shellShowsFiveTabsAndLeavesOnASecondBack() {
        // Each Config.MENU_TEAM title must be shown; the title doubles as the failure message.
        for (String title : Config.MENU_TEAM) assertTrue(title, shows(title));
        // The first back press only shows the toast and keeps the activity; the second one in the
        // same test finishes it.
        main.onBackPressed();
        assertEquals("再次返回退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void helpRowListsTheHelpPagesAndOpensOne() {
        menuRow(0);
        assertTrue(shows(Config.SLIDE_MENU[0]));
        RecyclerView list = main.findViewById(R.id.helplist);
        assertTrue(list.getAdapter().getItemCount() > 0);
        // UNSPECIFIED specs followed by a fixed layout bind the rows, so the view holder at
        // position 0 exists.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contacttitle);
        first.performClick();
        Host.idle();
        String page = ((TextView) main.findViewById(R.id.helpcontent)).getText().toString();
        // The help page text must begin with the tapped title and hold more text after it; page is
        // printed on failure.
        assertTrue(page, page.startsWith(first.getText().toString()) && page.length() > first.length());
    }

    @Test
    public void updateRowShowsTheInstalledVersion() {
        menuRow(3);
        // The expected version is fixed in this string, so changing the app's version name breaks
        // this test.
        assertEquals("当前版本：1.0", ((TextView) main.findViewById(R.id.nowver)).getText().toString());
    }

    @Test
    public void clearRowWipesTheSessionAndSignsInAgain() {
        menuRow(5);
        // The clear row must remove the stored user name and start LoginActivity. The flag is
        // tested by bit mask because other flags may be set with FLAG_ACTIVITY_CLEAR_TASK.
        assertFalse(SPUtils.contains("SP_USERNAME_KEY"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void rotatingKeepsTheIdCardPictureWhichAnExitDrops() {
        // Uses a separate controller, so the test can drive recreate and the teardown steps
        // itself; main from setUp is not used here.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        String front = new File(shell.get().getFilesDir(), "img1").getPath();
        SPUtils.put("img1", front);
        // recreate is a configuration change, and both the picture path and the signed-in name
        // must survive it.
        shell.recreate();
        Host.idle();
        assertEquals(front, SPUtils.get("img1", ""));
        assertEquals("lihua", SPUtils.get("SP_USERNAME_KEY", ""));
        // Calling finish() before the teardown makes this a real exit, unlike recreate, and the
        // "img1" key must then be gone.
        shell.get().finish();
        shell.pause().stop().destroy();
        assertFalse(SPUtils.contains("img1"));
    }

    @Test
    public void agreementsLinkListsTheAgreementsAndOpensOne() {
        // The tag link opens the agreement list, and nanny_2_NS opens that agreement's page.
        main.findViewById(R.id.tag).performClick();
        Host.idle();
        main.findViewById(R.id.nanny_2_NS).performClick();
        Host.idle();
        assertTrue(shows("保姆与平台服务协议"));
        ArrayList<View> pages = new ArrayList<>();
        collectWebViews(main.getWindow().getDecorView(), pages);
        // The first shown WebView must have loaded the agreement from the app's assets.
        assertEquals("file:///android_asset/Nanny2NSProtocol.html", shadowOf((WebView) pages.get(0)).getLastLoadedUrl());
    }

    private static void collectWebViews(View v, ArrayList<View> out) {
        // Walks the view tree depth-first, collecting only shown WebViews in visit order.
        if (v instanceof WebView && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWebViews(((ViewGroup) v).getChildAt(i), out);
    }
}
