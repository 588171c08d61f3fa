/*
 * Member upgrade and recharge screen: on its first appearance it asks the presenter for member
 * groups, looks up its views and builds a two-row payment list. The presenter hands the groups to
 * setData, which fills the spinner with "id#name" labels. Picking a group or a day option
 * recomputes the total as price times days through countsum. Tapping the WeChat or Alipay row
 * opens that order screen, passing the group name, total and day count. The shared state is the
 * group list, the TextViews and radioButton, which always holds the day option currently checked.
 */
package net.garsavel.nannyservicewx.Moudel.Wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.maiml.library.BaseItemLayout;
import com.maiml.library.config.ConfigAttrs;
import com.maiml.library.config.Mode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.Moudel.Member.presenter.MemberModifyPresenter;
import net.garsavel.nannyservicewx.Moudel.Pay.alipay.AliOrder;
import net.garsavel.nannyservicewx.Moudel.Pay.wxpay.ui.WxOrder;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;

/**
 * 会员升级,充值缴费
 */

public class WalletIn extends BaseFragment<MemberContact.gpresenter> implements MemberContact.gview {
    /**
     * View id of the spinner that init looks up, kept as an overridable hook.
     */
    protected int putId() {
        return R.id.ali_spinner;
    }

    /**
     * 页面布局
     */
    private BaseItemLayout layout;
    public ArrayAdapter<String> adapter;
    private RadioButton radioButton;
    private RadioGroup radioGroup;
    private TextView mgroupid, mgroupname, mprice, mdays, totalprice;
    /**
     * Groups received so far; a spinner position indexes straight into this list, so it must stay
     * in the same order as mlist.
     */
    private List<MemberGroupBean.DataBean> list = new ArrayList<>();

    private Intent intent;
    /**
     * Spinner labels of the form id#name, built from list in the same order.
     */
    private String[] mlist;
    private Spinner spinner;

    public WalletIn() {

    }

    protected int getLayoutId() {
        return R.layout.wx_wallet_in;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // Clearing isFirst after setup means later appearances neither fetch again nor attach a
        // second set of listeners.
        if (isFirst) {
            presenter.getData();
            init();
            payact();
            isFirst = false;
        }

    }

    /**
     * Row index 0 is WeChat Pay and row 1 is Alipay; leftList, resIdList and rightList are
     * parallel, so an entry added to one needs matching entries at the same position in the
     * others.
     */
    private void payact() {
        layout = getActivity().findViewById(R.id.paylayoutin);
        List<String> leftList = new ArrayList<String>();
        List<Integer> resIdList = new ArrayList<Integer>();
        List<String> rightList = new ArrayList<String>();

        leftList.add(Config.PAY[0]);
        leftList.add(Config.PAY[1]);
        resIdList.add(R.drawable.wxpay_logo);
        resIdList.add(R.drawable.ali_pay_logo);
        rightList.add(">");
        rightList.add(">");

        ConfigAttrs configAttrs = new ConfigAttrs();
        configAttrs.setValueList(leftList)
                .setRightText(rightList)
                .setResIdList(resIdList)
                .setIconWidth(24)
                .setIconHeight(24)
                .setItemMarginTop(0, 10)
                .setItemMarginTop(2, 10)
                .setItemMarginTop(5, 10)
                .setItemMode(Mode.TEXT)
                .setIconMarginLeft(50);
        layout.setConfigAttrs(configAttrs).create();
        layout.setOnBaseItemClick(new BaseItemLayout.OnBaseItemClick() {
            @Override
            public void onItemClick(int index) {

                // The index is the row position set up above: 0 for Config.PAY[0] with the WeChat
                // logo, 1 for Config.PAY[1] with the Alipay logo.
                switch (index) {
                    case 0:
                        /**
                         * 微信支付
                         * */

                        totalprice = getView().findViewById(R.id.totalprice);
                        // The extras carry the group name, the formatted total as shown (for
                        // example "2985.00") and the day count read from the checked button's tag.
                        intent = new Intent(context, WxOrder.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("paytitle", mgroupname.getText().toString());
                        bundle1.putString("payprice", totalprice.getText().toString());
                        bundle1.putString("sum", radioButton.getTag().toString());
                        intent.putExtras(bundle1);
                        startActivity(intent);

                        break;
                    case 1:
                        // Sends the same three extras under the same keys as the WeChat branch, so
                        // both order screens can read them the same way.
                        intent = new Intent(context, AliOrder.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("paytitle", mgroupname.getText().toString());
                        bundle.putString("payprice", totalprice.getText().toString());
                        bundle.putString("sum", radioButton.getTag().toString());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void init() {
        spinner = getView().findViewById(putId());
        mgroupid = getView().findViewById(R.id.mgroupid);
        mgroupname = getView().findViewById(R.id.mgroupname);
        mprice = getView().findViewById(R.id.mprice);
        mdays = getView().findViewById(R.id.mdays);
        totalprice = getView().findViewById(R.id.totalprice);
        //=============充值天数=================

        radioGroup = getView().findViewById(R.id.radioGroup);
        // Starts with whichever button the layout has checked; each button's tag holds its day
        // count as text, parsed with Integer.parseInt, so it must be a plain integer.
        radioButton = getView().findViewById(radioGroup.getCheckedRadioButtonId());
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                //ID
                String[] spList = parent.getItemAtPosition(position).toString().split("#");
                mgroupid.setText(spList[0]);
                mgroupname.setText(spList[1]);
                // The price comes from list rather than the label, which works because mlist was
                // built in the same order as list.
                mprice.setText(list.get(position).getPrice());
                mdays.setText(radioButton.getTag().toString());

                // The price is read back from the TextView, so it must be numeric text, or
                // parseDouble throws NumberFormatException.
                Double price = Double.parseDouble(mprice.getText().toString());
                int sum = Integer.parseInt(radioButton.getTag().toString());
                countsum(price,sum);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });


        RadioGroup.OnCheckedChangeListener listener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the newly checked button so that the payment extras use the latest day
                // count.
                RadioButton btn = getActivity().findViewById(radioGroup.getCheckedRadioButtonId());
                // 记住当前选中的天数,支付时使用
                radioButton = btn;

                mdays.setText(btn.getTag().toString());
                Double price = Double.parseDouble(mprice.getText().toString());
                int sum = Integer.parseInt(btn.getTag().toString());
                countsum(price,sum);
            }
        };
        radioGroup.setOnCheckedChangeListener(listener);

    }
    /**
     * Formats price times days with at least one integer digit and exactly two decimals: 99.5 and
     * 30 give 2985.0, shown as "2985.00"; 0.5 and 1 give "0.50". DecimalFormat rounds half-even by
     * default.
     */
    public void countsum(double price,int sum){
        //合计
        DecimalFormat dfd = new DecimalFormat("#########0.00");
        double sumprice = price * sum;

        String retprice = dfd.format(sumprice);
        totalprice.setText(retprice);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("充值");
        setBar();
    }

    @Override
    public MemberContact.gpresenter initPresenter() {
        // MemberModifyPresenter drives this view; its getData result arrives in setData.
        return new MemberModifyPresenter(this);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void setData(List<MemberGroupBean.DataBean> listBean) {
        // addAll appends, so repeated deliveries accumulate and mlist is rebuilt from the whole
        // list each time.
        list.addAll(listBean);

        mlist = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            mlist[i] = list.get(i).getId() + "#" + list.get(i).getGroup_name();
        }
        //这个样式是默认spinner提供的形式 mlist是数据源
        adapter = new ArrayAdapter<String>((Activity) context, android.R.layout.simple_spinner_item, mlist);
        //drop样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //这个是UI哪个容器显示 spinner就指向之前申明 的那个
        spinner.setAdapter(adapter);


    }

    @Override
    public void Fail() {

    }

    @Override
    public void Success() {

    }

    @Override
    public void putData(BaseBean t) {

    }



}
