/*
 * Tests the MyMsg page with Robolectric, signed in as lihua. The "my posts" row must open Myinfo
 * and the "my contracts" row must open MyContactClassFragment.
 */
package net.garsavel.nannyservicewx.Moudel.MyMsg;

import static org.junit.Assert.assertEquals;

import com.navigation.androidx.NavigationFragment;

import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Info.ui.view.Myinfo;
import net.garsavel.nannyservicewx.Moudel.MyMsg.ui.view.MyMsg;
import net.garsavel.nannyservicewx.Moudel.UpContact.ui.view.MyContactClassFragment;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeBusinessTest {

    @Test
    public void itOpensMyPostsAndMyContracts() throws Exception {
        TestServer.reset();
        TestServer.signIn("lihua", "123456");
        NavigationFragment nav = Host.show(new MyMsg());
        Host.row(nav.getView(), "我发布的信息");
        assertEquals(Myinfo.class, Host.top(nav).getClass());
        // The stack is popped back to MyMsg so the second row is searched for in its view.
        nav.popFragment();
        Host.idle();
        Host.row(nav.getView(), "我的合约");
        assertEquals(MyContactClassFragment.class, Host.top(nav).getClass());
    }
}
