package net.garsavel.nannyservicewx.Moudel.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.navigation.androidx.AwesomeActivity;
import com.navigation.androidx.NavigationFragment;
import com.weilu.pay.api.PayStandIn;


import java.time.Duration;
import java.util.List;

import net.garsavel.nannyservicewx.Api.Api;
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
        NavigationFragment nav = new NavigationFragment();
        nav.setRootFragment(new WalletIn());
        host = Robolectric.buildActivity(AwesomeActivity.class).setup().get();
        host.setActivityRootFragment(nav);
        idle();
    }

    @After
    public void tearDown() {
        PayStandIn.paidForTests = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String shown(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /** Taps the pay row, opens the order screen it starts, and taps "pay" there. */
    private <T extends Activity> T pay(String row, Class<T> screen) {
        ((View) find(host.findViewById(R.id.paylayoutin), row).getParent()).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        T order = Robolectric.buildActivity(screen, started).setup().get();
        idle();
        order.findViewById(R.id.paybutton).performClick();
        idle();
        return order;
    }

    private static List<ObsBean.DataBean> subscriptions() {
        return Api.getInstance().getobs("zhaomin").blockingFirst().getData();
    }

    @Test
    public void theFirstGroupIsPricedByTheCheckedDays() {
        assertEquals("育儿嫂", shown(R.id.mgroupname));
        assertEquals("30", shown(R.id.mdays));
        assertEquals("900.00", shown(R.id.totalprice));
        host.findViewById(R.id.wallet_days_90).performClick();
        assertEquals("2700.00", shown(R.id.totalprice));
    }

    @Test
    public void unpaidWeChatOrderEndsInTheFailureMessageAndNoSubscription() {
        pay("微信支付", WxOrder.class);
        assertEquals("-1:支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(subscriptions().isEmpty());
    }

    @Test
    public void paidWeChatOrderIsReportedAndTheSubscriptionTaken() {
        PayStandIn.paidForTests = true;
        WxOrder order = pay("微信支付", WxOrder.class);
        assertNotNull(find(order.findViewById(R.id.mtoolbar), "确认充值"));
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, subscriptions().get(0).getGroupid());
    }

    @Test
    public void paidAlipayOrderIsReportedUnderTheShownNumber() {
        PayStandIn.paidForTests = true;
        pay("支付宝支付", AliOrder.class);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, subscriptions().get(0).getGroupid());
    }
}
