/*
 * Robolectric tests for real-name verification as zhaomin. IdCardActivity collects the card front,
 * the card back and the face through the OCR CameraActivity, then ConfirmRealActivity submits a
 * typed name and card number. capture and captureAll replay that flow by handing each camera's
 * result back to the activity that asked for it. submit fills in the fields and presses real_sure.
 * Results are checked on the member record from getmember and on the age that MemberInfo shows,
 * which depends on the stored number.
 */
package net.garsavel.nannyservicewx.Moudel.RealName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberInfo;
import net.garsavel.nannyservicewx.Moudel.RealName.ui.view.ConfirmRealActivity;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;
import net.garsavel.nannyservicewx.UtilLibrary.Baidu.IdCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        TestServer.signIn("zhaomin", "654321");
    }

    /** Takes a picture with the camera the button starts and hands it back to the asker. */
    private static void capture(Activity host, int button) {
        host.findViewById(button).performClick();
        // The same intent the button started for a result is used to build the camera and to route
        // its result back, so receiveResult matches that request.
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        // Only create runs on the camera activity, and the result code and intent it has set by
        // then are what is returned.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked).create().get();
        shadowOf(host).receiveResult(asked, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Host.idle();
    }

    /** Captures card and face, then opens the confirm screen from the toolbar's "提交". */
    private static ConfirmRealActivity captureAll() {
        IdCardActivity idCard = Robolectric.buildActivity(IdCardActivity.class).setup().get();
        Host.idle();
        capture(idCard, R.id.id_card_front_button_auto);
        capture(idCard, R.id.id_card_back_button_auto);
        capture(idCard, R.id.id_card_face_button);
        // The submit action is found by its label 提交 among the window's views, not by id.
        Host.find(idCard.getWindow().getDecorView(), "提交").performClick();
        Intent confirm = shadowOf(idCard).getNextStartedActivity();
        return Robolectric.buildActivity(ConfirmRealActivity.class, confirm).setup().get();
    }

    private static MemberBean.DataBean zhaomin() {
        return Api.getInstance().getmember("zhaomin").blockingFirst().getData().get(0);
    }

    private static String shownAge() {
        MemberInfo info = new MemberInfo();
        Bundle args = new Bundle();
        args.putString("account", "zhaomin");
        info.setArguments(args);
        return ((TextView) Host.show(info).getView().findViewById(R.id.memberage)).getText().toString();
    }

    private static ConfirmRealActivity submit(String number) {
        ConfirmRealActivity confirm = captureAll();
        // real_sure must be enabled once all three captures are in; the fields are typed only
        // after this check.
        assertTrue(confirm.findViewById(R.id.real_sure).isEnabled());
        ((EditText) confirm.findViewById(R.id.real_name)).setText("赵敏");
        ((EditText) confirm.findViewById(R.id.real_num)).setText(number);
        confirm.findViewById(R.id.real_sure).performClick();
        Host.idle();
        return confirm;
    }

    @Test
    public void typedCardIsSubmittedForReviewAndBackThenLeaves() {
        // 320102198508150042 passes: istrue becomes 1, and the name and number are stored as
        // typed.
        ConfirmRealActivity confirm = submit("320102198508150042");
        assertEquals("实名认证成功！点击关闭进行其它操作",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        MemberBean.DataBean member = zhaomin();
        assertEquals(1, member.getIstrue());
        assertEquals("赵敏", member.getTruename());
        assertEquals("320102198508150042", member.getCardid());
        assertTrue(shownAge().endsWith("岁"));

        // Back must finish the screen and leave no file whose name starts with img in the app's
        // files directory.
        confirm.onBackPressed();
        assertTrue(confirm.isFinishing());
        assertEquals(0, confirm.getFilesDir().list((dir, name) -> name.startsWith("img")).length);
    }

    @Test
    public void numberFailingTheCheckIsStoredButShowsNoAge() {
        // Changing only the last digit to 3 makes the number fail the check; it is still stored as
        // typed, but MemberInfo shows 未知 instead of an age.
        submit("320102198508150043");
        assertEquals("320102198508150043", zhaomin().getCardid());
        assertEquals("未知", shownAge());
    }

    @Test
    public void emptyNumberIsRefusedAndStaysUnverified() {
        submit("");
        assertEquals("实名认证失败，请重试！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // istrue is 2 after the refused submit, so the member stays unverified.
        assertEquals(2, zhaomin().getIstrue());
    }
}
