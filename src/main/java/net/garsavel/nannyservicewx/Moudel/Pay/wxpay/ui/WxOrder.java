/*
 * Shows a recharge confirmation screen that loads a WeChat prepay order and then starts WeChat
 * payment with it. onCreate fills the title and price from the launching intent, generates an
 * order number and asks the presenter for the order. The presenter's setData callback stores the
 * returned entries. Tapping the pay button builds the payment request from the first stored entry,
 * and on success tells the presenter to update the order with status 0. Payment can start only
 * after setData has stored at least one entry.
 */
package net.garsavel.nannyservicewx.Moudel.Pay.wxpay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.navigation.androidx.AwesomeToolbar;
import com.weilu.pay.api.RxWxPay;
import com.weilu.pay.api.exception.PayFailedException;
import com.weilu.pay.api.wx.WxPayResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Pay.contact.PayContact;
import net.garsavel.nannyservicewx.Moudel.Pay.presenter.WxPayPresenter;
import net.garsavel.nannyservicewx.Moudel.Pay.wxpay.bean.WxOrderBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseActivity;
import net.garsavel.nannyservicewx.UtilLibrary.Other.OrderHelp;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class WxOrder extends BaseActivity<PayContact.presenter> implements PayContact.view {
    private TextView ordersn;
    private TextView orderreq;
    private Button paybutton;
    private TextView paytitle;
    private TextView payprice;
    /**
     * Filled by setData from the presenter, and wechatPay reads only its first element.
     */
    private List<WxOrderBean.DataBean> list = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getExtras();
        Intent intent = getIntent();

        setContentView(R.layout.activity_wxpay);

        // Initialises the RxWxPay library with the application before wechatPay uses its
        // singleton.
        RxWxPay.init(getApplication());

        ordersn = findViewById(R.id.ordersn);
        // The generated number is shown here and then read back from this TextView for both the
        // fetch and the later update, so both requests carry the same order number.
        ordersn.setText(OrderHelp.makeOrdersn());
        orderreq = findViewById(R.id.orderreq);
        paybutton = findViewById(R.id.paybutton);
        paytitle = findViewById(R.id.paytitle);
        paytitle.setText(intent.getStringExtra("paytitle"));
        payprice = findViewById(R.id.payprice);
        payprice.setText(intent.getStringExtra("payprice"));

        // ordersn is put in as the TextView's CharSequence rather than a String, and member falls
        // back to an empty string when no username is stored.
        Map<String, Object> params = new HashMap<>();
        params.put("orderBody", intent.getStringExtra("paytitle"));
        params.put("orderJect", "会员充值");
        params.put("ordersn", ordersn.getText());
        params.put("total_fee", intent.getStringExtra("payprice"));
        params.put("member", SPUtils.get("SP_USERNAME_KEY", ""));
        params.put("orderStatus", 9);
        // Starts the fetch, and the reply arrives later through setData on the main thread.
        presenter.getOrder(params);
        init();
    }

    void init() {
        // toolbar must be assigned here in onCreate, because onPostCreate later calls
        // onCreateAwesomeToolbar, which calls setTitle on it.
        toolbar = (AwesomeToolbar) findViewById(R.id.mtoolbar);
        paybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wechatPay(view);
            }
        });
    }

    public void wechatPay(View view) {
        // the order has not been loaded yet
        if (list.isEmpty()) {
            return;
        }

        // All six WeChat payment fields come from the first order entry, and any later entries are
        // ignored.
        final RxWxPay.WXPayBean bean = new RxWxPay.WXPayBean(
                list.get(0).getAppid(),
                list.get(0).getPartnerid(),
                list.get(0).getNoncestr(),
                list.get(0).getTimestamp(),
                list.get(0).getPrepayid(),
                list.get(0).getSign()
        );
        RxWxPay.getInstance().withWxPayBean(bean)
                .requestPay()
                .subscribe(new Observer<WxPayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WxPayResult wxPayResult) {
                        // On success the order is updated to status 0 under the same order number
                        // that was used for the fetch.
                        Toast.makeText(WxOrder.this, "支付成功！", Toast.LENGTH_SHORT).show();
                        Map<String, Object> map = new HashMap<>();
                        map.put("ordersn", ordersn.getText());
                        map.put("orderStatus", 0);
                        presenter.upOrder(map);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // WeChat's code -1 is its general failure, for errors that carry no code
                        PayFailedException e1 = e instanceof PayFailedException ? (PayFailedException) e : new PayFailedException("-1", e.getMessage());
                        // The error code is logged and then shown together with the original
                        // exception's message.
                        Log.e("ErrCode:", e1.getErrCode());
                        Toast.makeText(WxOrder.this,
                                e1.getErrCode() + ":" + e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    protected void onDestroy() {
        super.onDestroy();
        RxWxPay.getInstance().onDestroy();
    }

    @Override
    public PayContact.presenter initPresenter() {
        return new WxPayPresenter(this);
    }

    @Override
    public void setData(List<WxOrderBean.DataBean> list) {
        // Entries are appended rather than replaced, so a second delivery keeps the first order at
        // index 0. An empty list makes get(0) throw, and the presenter's error consumer receives
        // that exception.
        this.list.addAll(list);
        orderreq.setText(this.list.get(0).getNoncestr());
        ToastUtils.showLong(context, "订单下载成功.可以支付了");
    }

    AwesomeToolbar toolbar;

    protected AwesomeToolbar onCreateAwesomeToolbar() {
        toolbar.setTitle("确认充值");
        return toolbar;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity directly, and returning false for every key means no key
        // press is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * This runs after onCreate, so the toolbar assigned in init already exists when its title is
     * set.
     */
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onCreateAwesomeToolbar();
    }
}
