/*
 * Robolectric tests for contracts between members on a reset TestServer. Seed data is written
 * through the Api before signing in, so each screen finds it on its first load. One test starts a
 * contract from the GetInfo page for id 8 and finds it in MyContactClassFragment with its dates.
 * Two tests drive contract 20 in MyContactFragment as wangfang: one moves it to the next state,
 * and one checks that the state buttons do nothing while a refresh is in flight. The last test
 * saves eleven contracts and checks paging and scroll position in MyContactList.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.navigation.androidx.NavigationFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Info.ui.view.GetInfo;
import net.garsavel.nannyservicewx.Moudel.UpContact.ui.view.MyContactClassFragment;
import net.garsavel.nannyservicewx.Moudel.UpContact.ui.view.MyContactFragment;
import net.garsavel.nannyservicewx.Moudel.UpContact.ui.view.MyContactList;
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

    /**
     * Reads a TextView's text by id from the shown screen.
     */
    private static String text(NavigationFragment nav, int id) {
        return ((TextView) nav.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aStartedContractShowsInMyContractsWithItsDates() {
        Map<String, Object> intent = new HashMap<>();
        intent.put("member", "wangfang");
        intent.put("id", 8);
        // addmy links wangfang to id 8, the same id the GetInfo screen is shown with below, and it
        // must be done before that screen loads.
        Api.getInstance().addmy(intent).blockingFirst();
        TestServer.signIn("lihua", "123456");
        NavigationFragment nav = Host.show(new GetInfo(), 8);
        nav.getView().findViewById(R.id.upcontact).performClick();
        Host.idle();
        ((TextView) nav.getView().findViewById(R.id.upinputstarttime)).setText("2024-03-01");
        ((TextView) nav.getView().findViewById(R.id.upinputendtime)).setText("2025-03-01");
        // The button labelled 约签 sends the start and end dates typed above; the start date is
        // checked again on the contract page.
        Host.click(nav.getView(), "约签");
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());

        nav.pushFragment(new MyContactClassFragment());
        Host.idle();
        // The new contract is listed under a title joining both accounts; tapping that row opens
        // its details.
        Host.row(nav.getView(), "lihua签约wangfang|寻找育儿嫂");
        assertEquals("2024-03-01", text(nav, R.id.my_contact_starttime));
        assertEquals("发起签约", text(nav, R.id.my_contact_state));
    }

    @Test
    public void theOtherPartyMovesAContractToTheNextState() {
        TestServer.signIn("wangfang", "123456");
        NavigationFragment nav = Host.show(new MyContactFragment(), 20);
        // For wangfang, contract 20 starts in 开始工作; pressing 申请解约 is confirmed by a toast, but the
        // shown state changes only after a refresh reloads it.
        assertEquals("开始工作", text(nav, R.id.my_contact_state));
        Host.click(nav.getView(), "申请解约");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        ((SmartRefreshLayout) nav.getView().findViewWithTag("mysmt")).autoRefresh();
        Host.idle();
        assertEquals("申请解约", text(nav, R.id.my_contact_state));
    }

    @Test
    public void aRefreshOffersNoStaleStateButtonsUntilItsAnswer() {
        TestServer.signIn("wangfang", "123456");
        NavigationFragment nav = Host.show(new MyContactFragment(), 20);
        ViewGroup buttons = nav.getView().findViewById(R.id.button_act_layout);
        ((SmartRefreshLayout) nav.getView().findViewWithTag("mysmt")).autoRefresh();
        // Each state button is clicked while the refresh is pending; none may act, so after the
        // answer the state and the 申请解约 button are unchanged.
        for (int i = 0; i < buttons.getChildCount(); i++) buttons.getChildAt(i).performClick();
        Host.idle();
        assertEquals("开始工作", text(nav, R.id.my_contact_state));
        assertNotNull(Host.find(buttons, "申请解约"));
    }

    private static NavigationFragment myContracts(int gid) {
        MyContactList page = new MyContactList();
        Bundle args = new Bundle();
        args.putInt("gid", gid);
        page.setArguments(args);
        return Host.show(page);
    }

    @Test
    public void aRefreshShowsNoStaleRowsAndALoadedPageKeepsTheScrollPosition() {
        // Eleven contracts from lihua to wangfang are saved, titled with their index 0 to 10.
        for (int i = 0; i < 11; i++) {
            Map<String, Object> contract = new HashMap<>();
            contract.put("member", "lihua");
            contract.put("tomember", "wangfang");
            contract.put("contacttitle", "lihua签约wangfang|" + i);
            Api.getInstance().savacontact(contract).blockingFirst();
        }
        TestServer.signIn("lihua", "123456");
        NavigationFragment nav = myContracts(0);
        RecyclerView rows = nav.getView().findViewById(R.id.ac_main_contact);
        SmartRefreshLayout smt = nav.getView().findViewWithTag("mycontactsmt");

        smt.autoRefresh();
        Host.tapShownRows(rows);
        Host.idle();
        // A refresh shows 10 rows, so one page holds 10 and the rest waits for load-more.
        assertEquals(10, rows.getAdapter().getItemCount());

        rows.scrollToPosition(9);
        Host.idle();
        LinearLayoutManager manager = (LinearLayoutManager) rows.getLayoutManager();
        int top = manager.findFirstVisibleItemPosition();
        // A position above 0 shows the scroll took effect, which makes the unchanged position
        // after load-more a real check.
        assertTrue(top > 0);
        smt.autoLoadMore();
        Host.idle();
        // Load-more brings the count to 12, the eleven saved plus one other contract lihua has;
        // the first visible position must not move.
        assertEquals(12, rows.getAdapter().getItemCount());
        assertEquals(top, manager.findFirstVisibleItemPosition());
    }
}
