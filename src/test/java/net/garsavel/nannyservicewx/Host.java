package net.garsavel.nannyservicewx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.navigation.androidx.AwesomeActivity;
import com.navigation.androidx.AwesomeFragment;
import com.navigation.androidx.NavigationFragment;


import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Shows a page in a navigation stack as the app does, and finds and taps what it shows. */
public final class Host {

    public static NavigationFragment show(AwesomeFragment page) {
        NavigationFragment nav = new NavigationFragment();
        nav.setRootFragment(page);
        Robolectric.buildActivity(AwesomeActivity.class).setup().get().setActivityRootFragment(nav);
        idle();
        return nav;
    }

    /** Shows page with the one id the app hands it. */
    public static NavigationFragment show(AwesomeFragment page, int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        page.setArguments(args);
        return show(page);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    /** Taps the menu row (BaseItemLayout) that shows text. */
    public static void row(View root, String text) {
        ((View) find(root, text).getParent()).performClick();
        idle();
    }

    /** Taps an item of the menu or dialog shown last. */
    public static void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Confirms the latest dialog and names the activity it started. */
    public static String confirmAndStarted(Activity activity) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    public static String dialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Lays the list out as the next frame does, then taps every row it still shows. */
    public static void tapShownRows(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        for (int i = 0; i < rows.getChildCount(); i++) rows.getChildAt(i).performClick();
    }

    public static int rows(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }
}
