package net.garsavel.nannyservicewx.Moudel.Member;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.navigation.androidx.AwesomeActivity;
import com.navigation.androidx.AwesomeFragment;
import com.navigation.androidx.NavigationFragment;


import java.io.IOException;
import java.time.Duration;
import java.util.List;

import net.garsavel.nannyservicewx.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Shows a page in a navigation stack as the app does, and finds and taps what it shows. */
public final class MemberHost {

    /** Seeds the server anew; replies reach the views through the main looper, as on a device. */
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    public static Fragment top(NavigationFragment nav) {
        List<Fragment> pages = nav.getChildFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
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

    public static void click(View root, String text) {
        find(root, text).performClick();
        idle();
    }

    /** Taps an item of the menu or dialog shown last. */
    public static void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static int rows(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }
}
