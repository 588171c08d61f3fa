package net.garsavel.nannyservicewx.Moudel.UpContact;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.navigation.androidx.NavigationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Info.ui.view.GetInfo;
import net.garsavel.nannyservicewx.Moudel.UpContact.ui.view.MyContactClassFragment;
import net.garsavel.nannyservicewx.Moudel.UpContact.ui.view.MyContactFragment;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpContactTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    private static String text(NavigationFragment nav, int id) {
        return ((TextView) nav.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aStartedContractShowsInMyContractsWithItsDates() {
        Map<String, Object> intent = new HashMap<>();
        intent.put("member", "wangfang");
        intent.put("id", 8);
        Api.getInstance().addmy(intent).blockingFirst();
        TestServer.signIn("lihua", "123456");
        NavigationFragment nav = Host.show(new GetInfo(), 8);
        nav.getView().findViewById(R.id.upcontact).performClick();
        Host.idle();
        ((TextView) nav.getView().findViewById(R.id.upinputstarttime)).setText("2024-03-01");
        ((TextView) nav.getView().findViewById(R.id.upinputendtime)).setText("2025-03-01");
        Host.click(nav.getView(), "约签");
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());

        nav.pushFragment(new MyContactClassFragment());
        Host.idle();
        Host.row(nav.getView(), "lihua签约wangfang|寻找育儿嫂");
        assertEquals("2024-03-01", text(nav, R.id.my_contact_starttime));
        assertEquals("发起签约", text(nav, R.id.my_contact_state));
    }

    @Test
    public void theOtherPartyMovesAContractToTheNextState() {
        TestServer.signIn("wangfang", "123456");
        NavigationFragment nav = Host.show(new MyContactFragment(), 20);
        assertEquals("开始工作", text(nav, R.id.my_contact_state));
        Host.click(nav.getView(), "申请解约");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ((SmartRefreshLayout) nav.getView().findViewWithTag("mysmt")).autoRefresh();
        Host.idle();
        assertEquals("申请解约", text(nav, R.id.my_contact_state));
    }
}
