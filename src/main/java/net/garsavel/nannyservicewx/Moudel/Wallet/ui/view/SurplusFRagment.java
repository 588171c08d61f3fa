/*
 * Balance top-up screen. The user picks an amount from a RadioGroup, then taps one of two payment
 * rows, which starts WxOrder or AliOrder with a title and the chosen amount in the intent extras.
 * The checked-change listener writes totalprice and the row click listener reads it. Both views
 * are found through the activity, so init runs on the first onViewAppear, after the layout is
 * attached. It looks up the group before payact, which registers the listener on it.
 */
package net.garsavel.nannyservicewx.Moudel.Wallet.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.maiml.library.BaseItemLayout;
import com.maiml.library.config.ConfigAttrs;
import com.maiml.library.config.Mode;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Pay.alipay.AliOrder;
import net.garsavel.nannyservicewx.Moudel.Pay.wxpay.ui.WxOrder;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;

public class SurplusFRagment extends BaseFragment {
    private BaseItemLayout layout;
    /**
     * Reused on each tap, with each new intent replacing the previous one.
     */
    private Intent intent;
    /**
     * Written only by the radio listener, so it holds the last checked label.
     */
    private String totalprice;
    private RadioGroup radioGroup;
    private RadioButton radioButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(getLayoutId(),container,false);
        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        if (isFirst) {
            init();
            isFirst = false;
        }
    }

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        // No presenter is used, so the base class receives null.
        return null;
    }

    public void init(){
        // Must be assigned before payact runs, since payact attaches the checked-change listener
        // to it.
        radioGroup=getActivity().findViewById(R.id.addsums);
        payact();
    }


    private void payact() {
        layout=getActivity().findViewById(R.id.paylayoutsurplus);
        List<String > valueList=new ArrayList<>();
        List<Integer> resIdList=new ArrayList<>();
        List<String> rightTextList=new ArrayList<>();
        valueList.add(Config.PAY[0]);
        valueList.add(Config.PAY[1]);
        resIdList.add(R.drawable.wxpay_logo);
        resIdList.add(R.drawable.ali_pay_logo);
        rightTextList.add(">");
        rightTextList.add(">");
        ConfigAttrs configAttrs=new ConfigAttrs();
        // Labels from Config.PAY, logos and the right-hand text are paired by index. Position 0
        // leads to WxOrder and 1 to AliOrder in the click handler below.
        configAttrs.setValueList(valueList)
                .setRightText(rightTextList)
                .setResIdList(resIdList)
                .setIconWidth(24)
                .setIconHeight(24)
                .setItemMarginTop(0,10)
                .setItemMarginTop(2,10)
                .setItemMarginTop(5,10)
                .setItemMode(Mode.TEXT)
                .setIconMarginLeft(50);
        layout.setConfigAttrs(configAttrs)
                .create();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The amount is the checked button's text label, not a numeric value. Until a
                // button is checked, totalprice stays null and the payment rows open nothing.
                RadioButton button=getActivity().findViewById(radioGroup.getCheckedRadioButtonId());
                totalprice=button.getText().toString();
            }
        });
        layout.setOnBaseItemClick(new BaseItemLayout.OnBaseItemClick() {
            @Override
            public void onItemClick(int position) {
                // no amount has been chosen yet
                if (totalprice == null) {
                    return;
                }
                switch (position){
                    case 0:
                        // Both cases build the same extras and differ only in the target activity.
                        // A fresh Bundle per tap means each intent carries the totalprice current
                        // at that moment.
                        intent=new Intent(context, WxOrder.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("paytitle","充值到说余额");
                        bundle.putString("payprice",totalprice);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 1:
                        intent=new Intent(context, AliOrder.class);
                        Bundle bnd=new Bundle();
                        bnd.putString("paytitle","充值到说余额");
                        bnd.putString("payprice",totalprice);
                        intent.putExtras(bnd);
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    /**
     * This layout must contain addsums and paylayoutsurplus, which init finds through the
     * activity.
     */
    protected int getLayoutId() {
        return R.layout.wx_my_surplus;
    }

    @Override
    public void showLoadingDialog(String msg) {

    }
}
