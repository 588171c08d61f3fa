package net.garsavel.nannyservicewx.Moudel.Info;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.navigation.androidx.AwesomeActivity;
import com.navigation.androidx.AwesomeFragment;
import com.navigation.androidx.NavigationFragment;


import java.io.IOException;
import java.time.Duration;

import net.garsavel.nannyservicewx.TestServer;

import org.robolectric.Robolectric;

/** Shows a page in a navigation stack, as the app does, and finds and taps what it shows. */
public final class Host {

    /** Seeds the server anew; replies reach the views on the main looper, as on a device. */
    public static void reset() throws IOException {
        TestServer.reset();
    }

    public static NavigationFragment show(AwesomeFragment page) {
        NavigationFragment nav = new NavigationFragment();
        nav.setRootFragment(page);
        Robolectric.buildActivity(AwesomeActivity.class).setup().get().setActivityRootFragment(nav);
        idle();
        return nav;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The shown view whose text is exactly text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void click(NavigationFragment nav, String text) {
        find(nav.getView(), text).performClick();
        idle();
    }
}
