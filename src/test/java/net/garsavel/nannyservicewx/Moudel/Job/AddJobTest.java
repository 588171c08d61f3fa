/*
 * Robolectric tests for AddJoblistFragment. save() shows it, sets the start date, end date and
 * title views, taps job_sava and runs queued work, and each test then reads the toast. Signed in,
 * the job is saved and shows on MemberInfo for that account; without a sign-in the same data gets
 * the failure toast.
 */
package net.garsavel.nannyservicewx.Moudel.Job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.widget.TextView;

import com.navigation.androidx.NavigationFragment;

import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Job.ui.view.AddJoblistFragment;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberInfo;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddJobTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    private static NavigationFragment save(String start, String title) {
        NavigationFragment nav = Host.show(new AddJoblistFragment());
        ((TextView) nav.getView().findViewById(R.id.job_stat_time)).setText(start);
        ((TextView) nav.getView().findViewById(R.id.job_end_time)).setText("2021-06-30");
        ((TextView) nav.getView().findViewById(R.id.job_title)).setText(title);
        nav.getView().findViewById(R.id.job_sava).performClick();
        Host.idle();
        return nav;
    }

    @Test
    public void addedWorkShowsOnTheMembersPage() {
        TestServer.signIn("lihua", "123456");
        NavigationFragment nav = save("2020-07-01", "顺义区月嫂");
        assertEquals("添加成功，可以继续添加下一条", ShadowToast.getTextOfLatestToast());
        // After a successful save, the start field must be back to its "StartTime" text, ready for
        // the next entry.
        assertEquals("StartTime", ((TextView) nav.getView().findViewById(R.id.job_stat_time)).getText().toString());
        MemberInfo member = new MemberInfo();
        Bundle args = new Bundle();
        args.putString("account", "lihua");
        member.setArguments(args);
        // MemberInfo, given lihua as its account argument, must list the new title.
        nav.pushFragment(member);
        Host.idle();
        assertNotNull(Host.find(member.getView(), "顺义区月嫂"));
    }

    @Test
    public void aRefusedSaveIsNotTakenAsSaved() {
        // No one is signed in for this test, so the same data is refused.
        save("2020-07-01", "顺义区月嫂");
        assertEquals("添加失败,请联系客服", ShadowToast.getTextOfLatestToast());
    }
}
