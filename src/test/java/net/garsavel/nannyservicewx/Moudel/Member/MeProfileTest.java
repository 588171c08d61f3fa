/*
 * Tests the profile editor ModifyMyinfoFragment with Robolectric, signed in as lihua. The tests
 * drive the city and tag pickers and save, then compare the form fields with the record the server
 * stored. Certificate uploads are driven by calling the page's result handler directly with picked
 * files. Small helpers read a form field, read the stored record, tell whether any progress dialog
 * is still on screen, and click an item in the latest alert dialog.
 */
package net.garsavel.nannyservicewx.Moudel.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.navigation.androidx.NavigationFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.ModifyMyinfoFragment;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MeProfileTest {
    /**
     * Holds the navigation host; every view lookup on the form goes through its view.
     */
    private NavigationFragment nav;
    /**
     * The page itself is kept because the upload tests call its onActivityResult directly.
     */
    private ModifyMyinfoFragment page;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        TestServer.signIn("lihua", "123456");
        page = new ModifyMyinfoFragment();
        nav = Host.show(page);
    }

    private String field(int id) {
        return ((EditText) nav.getView().findViewById(id)).getText().toString();
    }

    /**
     * Reads lihua's record as the server stored it, passing 1 to MeCenterTest's helper.
     */
    private static MemberBean.DataBean stored() {
        return MeCenterTest.stored("lihua", 1);
    }

    /**
     * True while any ProgressDialog the shadow has recorded is still showing. The upload tests use
     * it to prove the loading dialog is closed after both success and failure.
     */
    private static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    /**
     * Clicks an item in the most recent alert dialog, then idles so that any next dialog or result
     * is in place before the next step.
     */
    private static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        Host.idle();
    }

    @Test
    public void aPickedCityAndTagsAreSaved() {
        // The tags field starts from lihua's stored tags, so the later change shows the picker
        // really replaced them.
        assertEquals("育儿嫂,早教", field(R.id.md_tags));
        nav.getView().findViewById(R.id.selectcity).performClick();
        // Two successive picks, the first item of the first list and then the third item of the
        // next, lead to the area "北京市 朝阳区" asserted after saving.
        pick(0);
        pick(2);
        nav.getView().findViewById(R.id.selecttags).performClick();
        Host.idle();
        Activity activity = nav.getActivity();
        // The tag chips are searched for in the activity's decor view because the picker is not
        // inside the fragment's view.
        Host.find(activity.getWindow().getDecorView(), "做饭").performClick();
        Host.find(activity.getWindow().getDecorView(), "月嫂").performClick();
        activity.findViewById(R.id.tag_req).performClick();
        Host.idle();
        // The chosen tags are joined with ", " in the order they were clicked.
        assertEquals("做饭, 月嫂", field(R.id.md_tags));

        Host.click(nav.getView(), "保存");
        assertEquals("资料保存成功", Host.dialog());
        assertEquals("做饭, 月嫂", stored().getTags());
        assertEquals("北京市 朝阳区", stored().getArea());
    }

    @Test
    public void aCancelledTagPickKeepsTheTags() {
        String tags = field(R.id.md_tags);
        nav.getView().findViewById(R.id.selecttags).performClick();
        Host.idle();
        // Backing out of the tag picker without confirming must leave the field as it was.
        nav.getActivity().onBackPressed();
        Host.idle();
        assertEquals(tags, field(R.id.md_tags));
    }

    @Test
    public void pickedCertificatesAreUploaded() throws Exception {
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"c1.jpg", "c2.jpg"}) {
            File file = new File(nav.getContext().getFilesDir(), name);
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            LocalMedia media = new LocalMedia();
            media.setCompressPath(file.getPath());
            picked.add(media);
        }
        // Two small files written to the app's files directory are handed to the page as the
        // picker result. The upload runs once the looper is idled.
        page.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        Host.idle();
        assertTrue(Host.dialog().startsWith("图片上传成功"));
        assertFalse(loading());
        // After the upload the stored image list must hold four comma-separated entries, and the
        // on-screen list three items.
        assertEquals(4, stored().getImgs().split(",").length);
        assertEquals(3, ((RecyclerView) nav.getView().findViewById(R.id.my_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedUploadClosesItsLoadingDialog() {
        // This file is never written, so the upload fails. The test only checks that the loading
        // dialog does not stay open.
        LocalMedia gone = new LocalMedia();
        gone.setCompressPath(new File(nav.getContext().getFilesDir(), "gone.jpg").getPath());
        page.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(gone))));
        Host.idle();
        assertFalse(loading());
    }
}
