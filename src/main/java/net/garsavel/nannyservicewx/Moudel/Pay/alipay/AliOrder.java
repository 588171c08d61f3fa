/*
 * Creates a membership top-up order and pays it through RxAliPay. onCreate generates an order
 * number, shows the title and price from the intent, and asks the presenter to register the order
 * with status 9. The presenter returns the payment string through setData. Only then does the pay
 * button start RxAliPay with it. When a PayResult arrives, the same order number is sent back with
 * status 0. RxWxPay is set up in onCreate and its instance is released in onDestroy.
 */
package net.garsavel.nannyservicewx.Moudel.Pay.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.weilu.pay.api.RxAliPay;
import com.weilu.pay.api.RxWxPay;
import com.weilu.pay.api.ali.PayResult;
import com.weilu.pay.api.exception.PayFailedException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Pay.contact.PayContact;
import net.garsavel.nannyservicewx.Moudel.Pay.presenter.AliPayPresenter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseActivity;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.Other.OrderHelp;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class AliOrder extends BaseActivity<PayContact.alipresenter> implements PayContact.aliview {
    private TextView ordersn;
    private TextView orderreq;
    private Button paybutton;
    /**
     * Stays null until setData stores the server's payment string; aLiPay does nothing while it is
     * null.
     */
    private String payinfo;
    private TextView payprice;
    private TextView paytitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        Intent intent = getIntent();
        setContentView(R.layout.activity_wxpay);
        // Must come before onDestroy calls RxWxPay.getInstance().
        RxWxPay.init(this.getApplication());
        ordersn = (TextView) findViewById(R.id.ordersn);
        // The order number is generated once and read back from this TextView for both the create
        // and the update requests, so both refer to the same order.
        ordersn.setText(OrderHelp.makeOrdersn());
        orderreq = (TextView) findViewById(R.id.orderreq);
        paybutton = (Button) findViewById(R.id.paybutton);
        paytitle = (TextView) findViewById(R.id.paytitle);
        paytitle.setText(intent.getStringExtra("paytitle"));
        payprice = (TextView) findViewById(R.id.payprice);
        payprice.setText(intent.getStringExtra("payprice"));
        Map<String,Object> map = new HashMap<>();
        map.put("orderBody", intent.getStringExtra("paytitle"));
        map.put("orderJect", "会员充值");
        map.put("ordersn", ordersn.getText());
        // The price string from the intent goes to the server as is, with no parsing.
        map.put("total_fee", intent.getStringExtra("payprice"));
        // The member is the stored username, or an empty string when none is saved.
        map.put("member", SPUtils.get("SP_USERNAME_KEY", ""));
        // Status 9 marks a newly created order; the payment callback later sends status 0 for the
        // same ordersn.
        map.put("orderStatus",9);
        // The reply comes back later through setData.
        presenter.getOrder(map);
        init();

    }

    @Override
    public PayContact.alipresenter initPresenter() {
        return new AliPayPresenter(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only closes the screen; the method returns false in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    void init() {
        paybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aLiPay(v);

            }
        });
    }

    @Override
    public void setData(BaseBean baseBean) {
        // The payload's toString() is used as the payment string for RxAliPay and is also shown on
        // screen.
        payinfo = baseBean.getData().toString();
        orderreq.setText(payinfo);
        ToastUtils.showLong(context,"订单下载成功.可以支付了");
    }

    public void aLiPay(View v) {
        // the order has not been loaded yet
        if (payinfo == null) {
            return;
        }
        // requestPay returns an Observable; every emitted PayResult is treated as a completed
        // payment and triggers the order update.
        new RxAliPay().with(AliOrder.this, payinfo).requestPay().subscribe(new Observer<PayResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(PayResult rs) {
                Toast.makeText(AliOrder.this, "支付成功！", Toast.LENGTH_SHORT).show();
                Map<String,Object> map = new HashMap<>();
                map.put("ordersn", ordersn.getText());
                map.put("orderStatus",0);
                presenter.upOrder(map);
            }
            @Override
            public void onError(Throwable e) {
                // Only PayFailedException carries an error code to log; any error shows its
                // message in a toast.
                if (e instanceof PayFailedException) {
                    PayFailedException ex = (PayFailedException) e;
                    Log.e("ErrCode:", ex.getErrCode());
                }
                Toast.makeText(AliOrder.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RxWxPay instance that RxWxPay.init set up in onCreate.
        RxWxPay.getInstance().onDestroy();
    }
}
