/*
 * Robolectric tests for lihua's wallet, opened in setUp from the 我的钱包 row on MyCenterFragment.
 * Rows are tapped by their label through tap. money reads the expected balance from the Api's
 * sign-in answer. The stored money is in hundredths, so the balance shows as money divided by 100,
 * and a top-up of 50 raises the stored value by 5000. tearDown clears PayStandIn.paidForTests,
 * which the paid top-up sets.
 */
package net.garsavel.nannyservicewx.Moudel.Wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.navigation.androidx.AwesomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weilu.pay.api.PayStandIn;


import java.math.BigDecimal;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MyCenterFragment;
import net.garsavel.nannyservicewx.Moudel.Pay.wxpay.ui.WxOrder;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AwesomeActivity host;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        TestServer.signIn("lihua", "123456");
        host = (AwesomeActivity) Host.show(new MyCenterFragment()).getActivity();
        tap("我的钱包");
    }

    @After
    public void tearDown() {
        PayStandIn.paidForTests = false;
    }

    /** Taps the menu row labelled text. */
    private void tap(String text) {
        Host.row(host.getWindow().getDecorView(), text);
    }

    /** Read through sign-in, as getmember's answer may come from the app's cache. */
    private static BigDecimal money() {
        return new BigDecimal(Api.getInstance().signin("lihua", "123456", "0").blockingFirst().getData().get(0).getMoney());
    }

    @Test
    public void walletFromTheMeTabShowsTheBalance() {
        // BigDecimal division keeps the scale the result needs, e.g. 12345 / 100 is shown as
        // 123.45.
        assertEquals(money().divide(new BigDecimal(100)).toString(),
                ((TextView) host.findViewById(R.id.money)).getText().toString());
    }

    @Test
    public void aRefreshLetsGoOfTheRowItEmptiesUntilTheAnswerComes() {
        RecyclerView rows = host.findViewById(R.id.ac_main_wellet);
        ((SmartRefreshLayout) host.findViewById(R.id.wellet_refreshLayout)).autoRefresh();
        // Right after autoRefresh there is no view holder at position 0: the emptied row is
        // released before the answer arrives.
        assertNull(rows.findViewHolderForAdapterPosition(0));
        Host.idle();
        assertEquals(money().divide(new BigDecimal(100)).toString(),
                ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.money)).getText().toString());
    }

    @Test
    public void topUpRowsOpenNoOrderUntilAnAmountIsChosen() {
        tap("余额充值");
        // Intents started so far are cleared so the null check sees only what the payment taps
        // start.
        shadowOf(host).clearNextStartedActivities();
        tap("微信支付");
        tap("支付宝支付");
        // With no amount chosen, neither payment row starts an order activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void paidTopUpRaisesTheBalance() {
        BigDecimal before = money();
        tap("余额充值");
        // surplus_sum_50 chooses 50, which the stored balance counts as 5000.
        host.findViewById(R.id.surplus_sum_50).performClick();
        tap("微信支付");
        Intent started = shadowOf(host).getNextStartedActivity();
        WxOrder order = Robolectric.buildActivity(WxOrder.class, started).setup().get();
        Host.idle();
        // The paid flag is set only after the order has loaded, just before pay is pressed.
        PayStandIn.paidForTests = true;
        order.findViewById(R.id.paybutton).performClick();
        Host.idle();
        assertEquals(before.add(new BigDecimal(5000)), money());
    }
}
