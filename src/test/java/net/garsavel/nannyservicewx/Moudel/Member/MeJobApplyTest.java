/*
 * Tests the job-application form in MemberModifyFragment with Robolectric, against TestServer,
 * after a reset and a sign-in as lihua. The first test picks a group, types an about text and
 * submits. It then checks the success dialog, the record the server stored and the group id kept
 * in SPUtils. The second test checks the prompt shown when no group is picked, and that a refused
 * submission leaves the saved group id unchanged.
 */
package net.garsavel.nannyservicewx.Moudel.Member;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.navigation.androidx.NavigationFragment;

import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberModifyFragment;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeJobApplyTest {

    @Before
    public void setUp() throws Exception {
        // Reset comes before sign-in so every test starts from the same server data and the same
        // signed-in account.
        TestServer.reset();
        TestServer.signIn("lihua", "123456");
    }

    @Test
    public void theChosenGroupAndAboutTextAreSubmitted() {
        NavigationFragment nav = Host.show(new MemberModifyFragment());
        Host.click(nav.getView(), "月嫂");
        ((EditText) nav.getView().findViewById(R.id.et_about_me)).setText("十年经验");
        Host.click(nav.getView(), "提交");
        assertEquals("工作申请提交成功", Host.dialog());
        // The stored record is read back from the server through MeCenterTest's helper, so the
        // assertions check what was saved and not what the form still shows.
        MemberBean.DataBean stored = MeCenterTest.stored("lihua", 3);
        assertEquals("3", stored.getGroup_id());
        assertEquals("十年经验", stored.getAbout());
        assertEquals("3", SPUtils.get("SP_GROUPID_KEY", ""));
    }

    @Test
    public void noGroupIsAskedForAndARefusalKeepsTheStoredGroup() {
        NavigationFragment nav = Host.show(new MemberModifyFragment());
        Host.click(nav.getView(), "提交");
        assertEquals("请您选择要申请的工作类别", Host.dialog());

        // The saved user name is replaced by an account the server has no record of, so the second
        // submission is refused and the group id in SPUtils must stay "1".
        SPUtils.put("SP_USERNAME_KEY", "nobody");
        nav = Host.show(new MemberModifyFragment());
        Host.click(nav.getView(), "月嫂");
        Host.click(nav.getView(), "提交");
        assertEquals("1", SPUtils.get("SP_GROUPID_KEY", ""));
    }
}
