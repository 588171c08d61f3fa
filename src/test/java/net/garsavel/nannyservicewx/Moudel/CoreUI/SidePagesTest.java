/*
 * Robolectric test of three side menu pages stacked on one NavigationFragment. AboutFragment is
 * shown, then CopyFragment and Systeminfo are pushed in turn, and each visible title is checked
 * against Config.SLIDE_MENU or Config.MENU_TEAM entries. A back press must pop Systeminfo and
 * bring back the CopyFragment title.
 */
package net.garsavel.nannyservicewx.Moudel.CoreUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.widget.TextView;

import com.navigation.androidx.AwesomeActivity;
import com.navigation.androidx.NavigationFragment;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.AboutFragment;
import net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.CopyFragment;
import net.garsavel.nannyservicewx.Moudel.CoreUI.fragment.wx_left_sidebar.pages.Systeminfo;
import net.garsavel.nannyservicewx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SidePagesTest {

    @Test
    public void sidePagesShowTheirTitlesAndAPushedPagePopsBack() {
        NavigationFragment navigation = Host.show(new AboutFragment());
        AwesomeActivity activity = (AwesomeActivity) navigation.getActivity();
        assertTrue(shows(activity, Config.SLIDE_MENU[2]));

        navigation.pushFragment(new CopyFragment());
        Host.idle();
        // CopyFragment's title is SLIDE_MENU[1] and MENU_TEAM[0] joined by " - ".
        assertTrue(shows(activity, Config.SLIDE_MENU[1] + " - " + Config.MENU_TEAM[0]));

        navigation.pushFragment(new Systeminfo());
        Host.idle();
        assertTrue(shows(activity, Config.SLIDE_MENU[4]));
        String info = ((TextView) activity.findViewById(R.id.systeminfo)).getText().toString();
        // The system info text must include the device model from Build.MODEL; info is printed on
        // failure.
        assertTrue(info, info.contains(Build.MODEL));

        activity.onBackPressed();
        Host.idle();
        assertTrue(shows(activity, Config.SLIDE_MENU[1] + " - " + Config.MENU_TEAM[0]));
        // After back, no shown view may still carry the Systeminfo title.
        assertEquals(false, shows(activity, Config.SLIDE_MENU[4]));
    }

    /** Whether a shown TextView on the screen reads the given text. */
    private static boolean shows(AwesomeActivity activity, String text) {
        return Host.find(activity.getWindow().getDecorView(), text) != null;
    }
}
