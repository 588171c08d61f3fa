/*
 * Robolectric tests for LoginActivity on a reset TestServer. signIn types the account and
 * password, presses btn_login and idles the main looper, so the server's answer is handled before
 * any check. Results are read from stored SPUtils keys, the latest AlertDialog and the next
 * started activity. One test bypasses the screen. It builds its own Retrofit ApiService whose
 * interceptor records every request URL.
 */
package net.garsavel.nannyservicewx.Moudel.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Api.ApiService;
import net.garsavel.nannyservicewx.Moudel.CoreUI.activity.MainActivity;
import net.garsavel.nannyservicewx.Moudel.User.ui.view.LoginActivity;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void signIn(String account, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Running every task queued on the main looper lets the answer's handling finish before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no AlertDialog has been shown, so a caller's comparison fails plainly
        // rather than with a null shadow.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void signInStoresTheProfileAndOpensTheShell() {
        signIn("lihua", "123456");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("lihua", SPUtils.get("SP_USERNAME_KEY", ""));
        // Profile values are stored as strings, e.g. SP_TRUE_KEY "0" and phone 13800000001 for
        // lihua; SP_AUTOLOGIN_KEY is false because save_data was not checked.
        assertEquals("0", SPUtils.get("SP_TRUE_KEY", ""));
        assertEquals("13800000001", SPUtils.get("SP_PHONE_KEY", ""));
        assertFalse(SPUtils.get("SP_AUTOLOGIN_KEY", true));
    }

    @Test
    public void aSecondSignInOnTheSameScreenStoresTheSecondMember() {
        // Two sign-ins on one activity: the stored profile must belong to the second member, with
        // nothing left over from the first.
        signIn("wangfang", "123456");
        signIn("zhaomin", "654321");
        assertEquals("zhaomin", SPUtils.get("SP_USERNAME_KEY", ""));
        assertEquals("赵敏", SPUtils.get("SP_USERNK_KEY", ""));
        assertEquals("13800000004", SPUtils.get("SP_PHONE_KEY", ""));
    }

    @Test
    public void registeringAndSigningInKeepThePasswordOutOfTheAddress() {
        List<HttpUrl> sent = new ArrayList<>();
        ApiService api = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base"))
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    // Each request URL is recorded before it proceeds; the two calls must give
                    // exactly two URLs, and neither may contain pw1234.
                    sent.add(chain.request().url());
                    return chain.proceed(chain.request());
                }).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
        assertEquals(200, api.signup("zhangsan", "pw1234", "小张", "13900001111").blockingFirst().getCode());
        assertEquals("zhangsan", api.signin("zhangsan", "pw1234", "0").blockingFirst().getData().get(0).getAccount());
        assertEquals(2, sent.size());
        for (HttpUrl url : sent) {
            assertFalse(url.toString(), url.toString().contains("pw1234"));
        }
    }

    @Test
    public void emptyFieldsOrAWrongPasswordAreRefused() {
        signIn("lihua", "");
        assertEquals("用户名或密码不能为空", dialogMessage());
        signIn("lihua", "wrong");
        assertEquals("很抱歉，你登录失败，請重新試試！", dialogMessage());
        // After both refusals no activity was started and no SP_USERID_KEY was stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(SPUtils.contains("SP_USERID_KEY"));
    }

    @Test
    public void autoLoginOpensTheShellAtOnceAndLeavesNoDeadLoginScreen() {
        ((android.widget.CheckBox) login.findViewById(R.id.save_data)).setChecked(true);
        signIn("lihua", "123456");
        // A new LoginActivity built after a sign-in with save_data checked must start MainActivity
        // at once and finish itself, so no login screen is left behind.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent started = shadowOf(next).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(next.isFinishing());
    }
}
