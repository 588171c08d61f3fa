/*
 * Robolectric tests for RegActivity on a reset TestServer. fill types a full form and presses
 * getsmscode. The app keeps the code it sends under the phonecode key in SPUtils, and the tests
 * read it back to type into et_smscode, so that request must come first. click idles the main
 * looper after each press, so dialogs, toasts and started activities can be checked right away.
 * The tests cover a registration followed by a sign-in, the order of refusals, and the agreement
 * link.
 */
package net.garsavel.nannyservicewx.Moudel.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import net.garsavel.nannyservicewx.Moudel.User.ui.view.LoginActivity;
import net.garsavel.nannyservicewx.Moudel.User.ui.view.Protocol;
import net.garsavel.nannyservicewx.Moudel.User.ui.view.RegActivity;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegActivityTest {
    private RegActivity reg;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        reg = Robolectric.buildActivity(RegActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) reg.findViewById(id)).setText(text);
    }

    private void click(int id) {
        reg.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the form for the account and asks for an SMS code, which the app keeps. */
    private String fill(String account) {
        type(R.id.et_username, account);
        type(R.id.et_usernickname, "小张");
        type(R.id.et_password, "pw1234");
        type(R.id.et_phone, "13900001111");
        click(R.id.getsmscode);
        return SPUtils.get("phonecode", "");
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void registeredAccountCanSignIn() {
        String code = fill("zhangsan");
        // A successful code request is reported on the button's own label.
        assertEquals("验证码发送成功", ((Button) reg.findViewById(R.id.getsmscode)).getText().toString());
        type(R.id.et_smscode, code);
        ((CheckBox) reg.findViewById(R.id.checkBox)).setChecked(true);
        click(R.id.btn_reg_add);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        // Signing in as the new account stores its nickname 小张, which shows the registration
        // reached the server with the typed fields.
        TestServer.signIn("zhangsan", "pw1234");
        assertEquals("小张", SPUtils.get("SP_USERNK_KEY", ""));
    }

    @Test
    public void wrongCodeUnagreedTermsOrATakenAccountAreRefused() {
        String code = fill("lihua");
        // Appending 1 makes the code wrong; the refusals then come one at a time: wrong code,
        // unchecked terms, and finally lihua already taken.
        type(R.id.et_smscode, code + "1");
        click(R.id.btn_reg_add);
        assertEquals("用户名或密码不能为空", dialogMessage());
        type(R.id.et_smscode, code);
        click(R.id.btn_reg_add);
        // With the right code but the box unchecked, the agreement dialog is shown.
        assertEquals("请勾选同意注册协议", dialogMessage());
        ((CheckBox) reg.findViewById(R.id.checkBox)).setChecked(true);
        click(R.id.btn_reg_add);
        // With every field valid and the box checked, lihua is still refused because that account
        // already exists.
        assertEquals("很抱歉，注册失败，请重试！", dialogMessage());
    }

    @Test
    public void agreementLinkShowsItsPageAndTicksTheBox() {
        click(R.id.regys);
        Intent intent = shadowOf(reg).getNextStartedActivity();
        // The link both starts Protocol and ticks checkBox.
        assertTrue(((CheckBox) reg.findViewById(R.id.checkBox)).isChecked());
        // Protocol is built from the intent RegActivity started, so whatever that intent carries
        // selects the page and title checked below.
        Protocol page = Robolectric.buildActivity(Protocol.class, intent).setup().get();
        WebView web = page.findViewById(R.id.protocol_web);
        assertEquals("file:///android_asset/PrivacyProtocol.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("用户隐私保护政策", ((TextView) page.findViewById(R.id.protocol_title)).getText().toString());
    }
}
