package net.garsavel.nannyservicewx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.garsavel.nannyservicewx.Moudel.User.ui.view.LoginActivity;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/**
 * Runs the server stand-in in this JVM for the app's tests and points the app's Api at it.
 */
public final class TestServer {

    private static StubServer server;

    /**
     * Starts the server once, seeds its store anew and empties the app's HTTP cache. Requests run at once on the
     * calling thread; their answers reach the views through the main looper, as on a device.
     */
    public static void reset() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("api.base", server.baseUrl());
        }
        server.reset();
        emptyHttpCache();
        // Robolectric does not start the manifest's providers; Picasso's hands Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    /** Forgets the answers that the app caches under its `cache` header (3 seconds for a member). */
    public static void emptyHttpCache() {
        File[] cached = new File(System.getProperty("java.io.tmpdir"), "http-cache").listFiles();
        for (File file : cached == null ? new File[0] : cached) {
            file.delete();
        }
    }

    /** Reads a GET path straight from the server, past the app's HTTP cache. */
    public static <T> T get(String path, Class<T> type) throws IOException {
        try (Reader in = new InputStreamReader(new URL(server.baseUrl() + path).openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, type);
        }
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
