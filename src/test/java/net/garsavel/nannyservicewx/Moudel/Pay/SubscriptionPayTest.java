/*
 * Robolectric tests for buying a group subscription from the WalletIn screen, signed in as
 * zhaomin. pay taps a payment row, builds the order activity from the intent that row started and
 * presses its pay button. Whether the payment succeeds is set by the static
 * PayStandIn.paidForTests flag. tearDown clears that flag so a paid test cannot carry over into
 * the next one. Outcomes are checked through toasts and through subscriptions, which reads
 * zhaomin's list straight from the Api.
 */
package net.garsavel.nannyservicewx.Moudel.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.navigation.androidx.AwesomeActivity;
import com.weilu.pay.api.PayStandIn;

import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
import net.garsavel.nannyservicewx.Host;
import net.garsavel.nannyservicewx.Moudel.Member.bean.ObsBean;
import net.garsavel.nannyservicewx.Moudel.Pay.alipay.AliOrder;
import net.garsavel.nannyservicewx.Moudel.Pay.wxpay.ui.WxOrder;
import net.garsavel.nannyservicewx.Moudel.Wallet.WalletIn;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionPayTest {
    private AwesomeActivity host;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        TestServer.signIn("zhaomin", "654321");
        host = (AwesomeActivity) Host.show(new WalletIn()).getActivity();
    }

    @After
    public void tearDown() {
        PayStandIn.paidForTests = false;
    }

    /**
     * Reads the visible text of a TextView in the wallet activity by its id.
     */
    private String shown(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /** Taps the pay row, opens the order screen it starts, and taps "pay" there. */
    private <T extends Activity> T pay(String row, Class<T> screen) {
        Host.row(host.findViewById(R.id.paylayoutin), row);
        // getNextStartedActivity consumes the intent, so each pay call gets the order started by
        // its own row tap.
        Intent started = shadowOf(host).getNextStartedActivity();
        // setup runs the whole start of the activity, and Host.idle comes before the pay press, so
        // the order is in place when pay is tapped.
        T order = Robolectric.buildActivity(screen, started).setup().get();
        Host.idle();
        order.findViewById(R.id.paybutton).performClick();
        Host.idle();
        return order;
    }

    private static List<ObsBean.DataBean> subscriptions() {
        return Api.getInstance().getobs("zhaomin").blockingFirst().getData();
    }

    @Test
    public void theFirstGroupIsPricedByTheCheckedDays() {
        assertEquals("育儿嫂", shown(R.id.mgroupname));
        assertEquals("30", shown(R.id.mdays));
        // The first group costs 900.00 for the 30 days checked by default, which is 30.00 a day;
        // checking 90 days gives 90 × 30.00 = 2700.00.
        assertEquals("900.00", shown(R.id.totalprice));
        host.findViewById(R.id.wallet_days_90).performClick();
        assertEquals("2700.00", shown(R.id.totalprice));
    }

    @Test
    public void unpaidWeChatOrderEndsInTheFailureMessageAndNoSubscription() {
        pay("微信支付", WxOrder.class);
        // With paidForTests left false the payment reports failure with code -1, and no
        // subscription is created.
        assertEquals("-1:支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(subscriptions().isEmpty());
    }

    @Test
    public void paidWeChatOrderIsReportedAndTheSubscriptionTaken() {
        PayStandIn.paidForTests = true;
        WxOrder order = pay("微信支付", WxOrder.class);
        assertNotNull(Host.find(order.findViewById(R.id.mtoolbar), "确认充值"));
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, subscriptions().get(0).getGroupid());
    }

    @Test
    public void alipayTappedBeforeItsOrderArrivesStartsNoPayment() {
        Host.row(host.findViewById(R.id.paylayoutin), "支付宝支付");
        // Only create, start and resume run here, and pay is tapped before Host.idle, so the
        // button is pressed before the order has arrived.
        AliOrder order = Robolectric.buildActivity(AliOrder.class, shadowOf(host).getNextStartedActivity()).create().start().resume().get();
        // Earlier toasts are cleared so the null check below sees only what the early tap
        // produced.
        ShadowToast.reset();
        order.findViewById(R.id.paybutton).performClick();
        // No toast means the early tap started nothing; after idle the latest toast is the
        // order-ready message.
        assertNull(ShadowToast.getTextOfLatestToast());
        Host.idle();
        assertEquals("订单下载成功.可以支付了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidAlipayOrderIsReportedUnderTheShownNumber() {
        PayStandIn.paidForTests = true;
        pay("支付宝支付", AliOrder.class);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, subscriptions().get(0).getGroupid());
    }
}
