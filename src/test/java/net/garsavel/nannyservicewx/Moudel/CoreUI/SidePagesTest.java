package net.garsavel.nannyservicewx.Moudel.CoreUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.navigation.androidx.AwesomeActivity;
import com.navigation.androidx.NavigationFragment;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.AboutFragment;
import net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.CopyFragment;
import net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.Systeminfo;
import net.garsavel.nannyservicewx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SidePagesTest {

    @Test
    public void sidePagesShowTheirTitlesAndAPushedPagePopsBack() {
        AwesomeActivity activity = Robolectric.buildActivity(AwesomeActivity.class).setup().get();
        NavigationFragment navigation = new NavigationFragment();
        navigation.setRootFragment(new AboutFragment());
        activity.setActivityRootFragment(navigation);
        idle();
        assertTrue(shows(activity, Config.SLIDE_MENU[2]));

        navigation.pushFragment(new CopyFragment());
        idle();
        assertTrue(shows(activity, Config.SLIDE_MENU[1] + " - " + Config.MENU_TEAM[0]));

        navigation.pushFragment(new Systeminfo());
        idle();
        assertTrue(shows(activity, Config.SLIDE_MENU[4]));
        String info = ((TextView) activity.findViewById(R.id.systeminfo)).getText().toString();
        assertTrue(info, info.contains(Build.MODEL));

        activity.onBackPressed();
        idle();
        assertTrue(shows(activity, Config.SLIDE_MENU[1] + " - " + Config.MENU_TEAM[0]));
        assertEquals(false, shows(activity, Config.SLIDE_MENU[4]));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown TextView on the screen reads the given text. */
    private static boolean shows(AwesomeActivity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
