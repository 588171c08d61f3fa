/*
 * Robolectric tests for publishing a post from the info category screen. form() signs in, opens
 * InfoClassFragment, taps "发布", fills the spinner, title, text and phone fields and taps "提交".
 * Each test then reads the message of the latest alert dialog through dialog(). One test follows a
 * successful post into the category list and into Myinfo, one checks the sign-in and ID
 * verification prompts, and one checks two refusals in a row.
 */
package net.garsavel.nannyservicewx.Moudel.Add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.navigation.androidx.NavigationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Info.ui.view.InfoClassFragment;
import net.garsavel.nannyservicewx.Moudel.Info.ui.view.Myinfo;
import net.garsavel.nannyservicewx.Moudel.User.ui.view.LoginActivity;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;
import net.garsavel.nannyservicewx.UtilLibrary.Baidu.IdCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AddInfoTest {

    @Before
    public void setUp() throws Exception {
        // Called before each test; the assertions below assume the server data this restores, not
        // what an earlier test wrote.
        TestServer.reset();
    }

    /**
     * group is the spinner position to select: 0 is a category lihua may post to, while 1 gets the
     * subscription question, as anUnsubscribedGroupOrAnEmptyPostIsRefused checks.
     */
    private static NavigationFragment form(String account, String password, int group, String title, String about) {
        TestServer.signIn(account, password);
        NavigationFragment nav = Host.show(new InfoClassFragment());
        // The form fields are looked up only after this tap, so the tap has to come before any
        // setSelection or setText below.
        Host.click(nav.getView(), "发布");
        ((Spinner) nav.getView().findViewById(R.id.info_spinner)).setSelection(group);
        ((EditText) nav.getView().findViewById(R.id.et_info_title)).setText(title);
        ((EditText) nav.getView().findViewById(R.id.et_about_info)).setText(about);
        ((EditText) nav.getView().findViewById(R.id.et_info_phone)).setText("13800000001");
        // Runs queued work before the submit tap, so the submit happens after the selection and
        // text changes.
        Host.idle();
        Host.click(nav.getView(), "提交");
        return nav;
    }

    private static String dialog() {
        // Reads whatever dialog was shown last, so each call reports on the most recent form()
        // submit.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aPublishedPostShowsInItsCategoryAndInMyPosts() {
        NavigationFragment nav = form("lihua", "123456", 0, "白班育儿嫂", "周一到周五");
        assertEquals("信息提交成功", dialog());
        // Pops back to the category screen. Forcing a refresh on the ac_main_4 list's
        // SmartRefreshLayout then makes the list reload, and it must include the new title.
        nav.popFragment();
        RecyclerView rows = nav.getView().findViewById(R.id.ac_main_4);
        ((SmartRefreshLayout) rows.getParent()).autoRefresh();
        Host.idle();
        assertNotNull(Host.find(nav.getView(), "白班育儿嫂"));
        // Myinfo gets an empty Bundle before it is pushed, and it is still expected to list the
        // signed-in account's new post.
        Myinfo mine = new Myinfo();
        mine.setArguments(new Bundle());
        nav.pushFragment(mine);
        Host.idle();
        assertNotNull(Host.find(mine.getView(), "白班育儿嫂"));
    }

    @Test
    public void publishingAsksToSignInAndToVerify() {
        NavigationFragment nav = Host.show(new InfoClassFragment());
        Host.click(nav.getView(), "发布");
        ShadowApplication app = shadowOf(nav.requireActivity().getApplication());
        // While signed out, the first tap starts LoginActivity instead of opening the form.
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        TestServer.signIn("zhaomin", "654321");
        while (app.getNextStartedActivity() != null) ;
        Host.click(nav.getView(), "发布");
        // zhaomin is signed in here, and confirming the dialog's positive button is expected to
        // start IdCardActivity rather than open the form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals(IdCardActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnsubscribedGroupOrAnEmptyPostIsRefused() {
        // Both refusals run in one test after a single reset: group 1 is answered with the
        // subscription question, and group 0 with an empty text field is answered with the
        // empty-field message.
        form("lihua", "123456", 1, "白班育儿嫂", "周一到周五");
        assertEquals("您未订阅本频道，是否订阅？", dialog());
        form("lihua", "123456", 0, "白班育儿嫂", "");
        assertEquals("信息和联系方式不能为空", dialog());
    }
}
