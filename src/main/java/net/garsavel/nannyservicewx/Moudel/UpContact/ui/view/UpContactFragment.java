/*
 * Lets the logged-in user start a contract with another member. The party fields are filled from
 * stored preferences and from the "workid" argument, and two icons open date pickers that write
 * the start and end dates into text views. The toolbar's right button gathers these values into a
 * request map for the presenter's pullData. When the result reaches ok with code 200, a push
 * notice goes to the other member and a toast is shown.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.navigation.androidx.ToolbarButtonItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.UpContact.bean.ContactBean;
import net.garsavel.nannyservicewx.Moudel.UpContact.contact.UpContact;
import net.garsavel.nannyservicewx.Moudel.UpContact.presenter.UpContactPresenter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.DateUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.DayTimePicker;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Push.PushToServer;

public class UpContactFragment extends BaseFragment<UpContact.presenter> implements UpContact.view {

    private ImageView upstart, upend;
    private TextView upinputstart, upinputend;
    private TextView leftname, leftcard, rightname;
    private String member, workid,title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //加载布局文件
        View view = inflater.inflate(getLayoutId(), container, false);

        // The arguments must carry "workid" and "title", both read before the view is built, and
        // getArguments() must not be null.
        member = SPUtils.get("SP_USERNAME_KEY", "");
        workid = getArguments().getString("workid");
        title = getArguments().getString("title");

        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // init runs once per fragment instance.
        if (isFirst) {
            init();
            isFirst = false;
        }
    }

    private void init() {
        leftname = getView().findViewById(R.id.leftname);
        // The left side is the current user, with name and card id from preferences, or empty
        // strings if they are missing.
        leftname.setText(SPUtils.get("SP_TRUENAME_KEY", ""));
        LogUtil.e(":: 实名信息 ::", SPUtils.get("SP_TRUENAME_KEY", ""));

        leftcard = getView().findViewById(R.id.leftcard);
        leftcard.setText(SPUtils.get("SP_CARDID_KEY", ""));

        rightname = getView().findViewById(R.id.rightname);
        // The right side shows the workid argument. Its text is later sent as "tomember" and used
        // as the push target, so both come from this value.
        rightname.setText(workid);

        upinputstart = getView().findViewById(R.id.upinputstarttime);
        upinputend = getView().findViewById(R.id.upinputendtime);
        upstart = getView().findViewById(R.id.upstarttime);
        upend = getView().findViewById(R.id.upendtime);

        // The picker writes the chosen date into upinputstart, and that text is sent as
        // "starttime".
        upstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //默认日期
                DayTimePicker.showDatePickerDialog(context, 0, upinputstart);
            }
        });
        // The end-date picker fills upinputend in the same way, and that text is sent as
        // "endtime".
        upend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //默认日期
                DayTimePicker.showDatePickerDialog(context, 0, upinputend);
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.wx_contact_page;
    }

    @Override
    public UpContact.presenter initPresenter() {
        return new UpContactPresenter(this);
    }

    @Override
    public void setData(List<ContactBean.DataBean> dataBeans) {

    }

    @Override
    public void ok(BaseBean baseBean) {
        // Only code 200 sends the notice and toast; any other code does nothing here.
        if (baseBean.getCode() == 200) {
            Map<String, Object> push = new HashMap<>();
            // The notice title and description are built from the current username.
            push.put("title", member + "向您发送起了签约邀请");
            push.put("description", member + "向您发送起了签约邀请，请到信息列表查看");
            push.put("cid", SPUtils.get("SP_BAIDU_CHANNELID", 0));
            // Targets the member shown on the right, which is the workid argument.
            push.put("member", rightname.getText().toString());
            push.put("ftype", 1);

            new PushToServer().pusMy(context, push);

            ToastUtils.showLong(context, "更新成功");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("发启签约");
        setBar();

        setRightBarButtonItem(new ToolbarButtonItem("", 0,
                true, "约签", R.color.white, true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击菜单处理事件
                        LogUtil.i("::: 签约 :::", "点击了签约。");

                        Map<String, Object> map = new HashMap<>();
                        // contactsn is a timestamp from DateUtil, so each request gets a
                        // time-based serial.
                        map.put("contactsn", DateUtil.timeStamp());
                        map.put("member", member);
                        // getText returns a CharSequence, which goes into the map as is, while the
                        // start and end values are turned into Strings.
                        map.put("tomember", rightname.getText());
                        map.put("phone", SPUtils.get("SP_PHONE_KEY", "0"));
                        map.put("cardid", leftcard.getText());
                        // Dates are not checked here; if no date was picked, an empty string is
                        // sent.
                        map.put("starttime", upinputstart.getText().toString());
                        map.put("endtime", upinputend.getText().toString());
                        // Joins both parties and the argument title: member "u1", workid "w2" and
                        // title "T" give "u1签约w2|T".
                        map.put("contacttitle", member + "签约" + rightname.getText() + "|" + title);
                        map.put("contactstatus", 1);

                        // The presenter reports back through ok, Success or Fail.
                        presenter.pullData(map);
                    }
                }));
    }

    @Override
    public void Success() {
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void Fail() {
        ToastUtils.showShort(context, "没有数据了");
    }

    @Override
    public void showLoadingDialog(String msg) {
        // The context must be an Activity for this cast.
        SYSDiaLogUtils.showProgressDialog((Activity) context, SYSDiaLogUtils.SYSDiaLogType.IosType
                , msg, false, null);
    }


}
