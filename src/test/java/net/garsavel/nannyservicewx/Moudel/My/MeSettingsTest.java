/*
 * Tests the settings page MyConfig with Robolectric, signed in as lihua, after opening the 重设密码
 * row in setUp. The helpers type into the reset form, tap a button and return the latest toast,
 * and fill the whole form after requesting a code. The tests cover a successful reset followed by
 * a sign-in with the new password, refusals for a wrong phone number, mismatched passwords and a
 * wrong code, and cancelling the reset followed by signing out.
 */
package net.garsavel.nannyservicewx.Moudel.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.navigation.androidx.NavigationFragment;

import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.My.ui.view.MyConfig;
import net.garsavel.nannyservicewx.Moudel.User.ui.view.LoginActivity;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeSettingsTest {
    /**
     * The reset form's views are looked up in the activity, not in the settings fragment's view.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        TestServer.signIn("lihua", "123456");
        NavigationFragment nav = Host.show(new MyConfig());
        activity = nav.getActivity();
        Host.row(nav.getView(), "重设密码");
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks, idles, then returns the latest toast text. If the click showed no toast, this is an
     * earlier one.
     */
    private String tap(int id) {
        activity.findViewById(id).performClick();
        Host.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Types the phone and requests a code before typing it. A null code means the code stored
     * under "resetcode" in SPUtils is used.
     */
    private void fill(String phone, String code, String password, String again) {
        type(R.id.resetphone, phone);
        tap(R.id.resetsendbutton);
        type(R.id.resetsmscode, code == null ? String.valueOf(SPUtils.get("resetcode", 0)) : code);
        type(R.id.resetnewpassword, password);
        type(R.id.resetnewpassword2, again);
    }

    @Test
    public void aResetPasswordSignsIn() {
        fill("13800000001", null, "abc789", "abc789");
        assertFalse(ShadowToast.showedToast("请输入验证码"));
        assertEquals("密码重置成功", tap(R.id.resetcomitbutton));
        // After a successful reset the form is gone from the activity.
        assertNull(activity.findViewById(R.id.resetphone));
        TestServer.signIn("lihua", "abc789");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPhoneCodeOrRepeatIsRefused() {
        type(R.id.resetphone, "13900000000");
        // A phone number other than the registered one is refused as soon as a code is requested.
        assertEquals("手机号与原注册手机号不符", tap(R.id.resetsendbutton));
        fill("13800000001", null, "abc789", "abc780");
        assertEquals("密码两次输入不一致，请重新输入", tap(R.id.resetcomitbutton));
        fill("13800000001", "1", "abc789", "abc789");
        // A code of "1" is taken as wrong and blocks the reset.
        assertEquals("请正确输入验证码", tap(R.id.resetcomitbutton));
    }

    @Test
    public void signingOutClearsTheProfile() {
        // Backing out of the reset form shows a cancel toast and returns to the settings rows.
        activity.onBackPressed();
        Host.idle();
        assertEquals("取消了重置密码", ShadowToast.getTextOfLatestToast());
        Host.row(activity.getWindow().getDecorView(), "退出帐号");
        assertEquals(LoginActivity.class.getName(), Host.confirmAndStarted(activity));
        // Confirming sign-out starts LoginActivity and removes the saved user id.
        assertFalse(SPUtils.contains("SP_USERID_KEY"));
    }
}
