package net.garsavel.nannyservicewx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import net.garsavel.nannyservicewx.Moudel.User.ui.view.LoginActivity;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * Runs the server stand-in in this JVM for the app's tests and points the app's Api at it.
 */
public final class TestServer {

    private static StubServer server;

    /** Starts the server once, seeds its store anew, empties the app's HTTP cache and makes RxJava's io and main schedulers synchronous. */
    public static void reset() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("api.base", server.baseUrl());
        }
        server.reset();
        // Answers cached under the app's `cache` header must not outlive the store they came from.
        File[] cached = new File(System.getProperty("java.io.tmpdir"), "http-cache").listFiles();
        for (File file : cached == null ? new File[0] : cached) {
            file.delete();
        }
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** Signs in through the app's own sign-in screen, which writes the profile preferences. */
    public static void signIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
