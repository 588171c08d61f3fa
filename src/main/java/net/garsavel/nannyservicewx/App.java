/*
 * Application subclass that keeps a static reference to itself for code that has no Context, and
 * registers a Tinker application wrapper as soon as the process starts. getContext returns null
 * until onCreate has run.
 */
package net.garsavel.nannyservicewx;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else in onCreate. The Application object lives as long as the
        // process, so holding it statically does not pin any Activity.
        context = this;
        // TinkerManager.getApplication() (MemberRealName) answers only once Tinker is installed; patching stays off.
        TinkerManager.installTinker(new DefaultApplicationLike(this, ShareConstants.TINKER_DISABLE, false,
                SystemClock.elapsedRealtime(), System.currentTimeMillis(), new Intent()));
    }

    /**
     * Returns null if called before onCreate.
     */
    public static Context getContext() {
        return context;
    }
}
