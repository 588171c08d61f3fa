/*
 * Form screen for publishing an info post. On its first appearance it requests the member groups
 * and fills a spinner with "id#name" entries; once the groups have arrived, it requests the user's
 * subscriptions. Choosing a spinner entry parses the group id into gid. A submit button is added
 * only when the stored SP_TRUE_KEY value is "0". Submitting checks gid against the subscribed
 * group ids. It then either validates and encodes the fields and calls saveData, or offers to open
 * WalletIn. putData reports the server result.
 */
package net.garsavel.nannyservicewx.Moudel.Add.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.navigation.androidx.ToolbarButtonItem;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Add.contact.AddContact;
import net.garsavel.nannyservicewx.Moudel.Add.presenter.AddPresenter;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.ObsBean;
import net.garsavel.nannyservicewx.Moudel.Wallet.WalletIn;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.StringUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class AddInfoFragment extends BaseFragment<AddContact.presenter> implements AddContact.view {
    private Spinner spinner;
    private String istrue;            //为"0"时显示提交按钮
    public ArrayAdapter<String> adapter;  //声明适配器
    private String[] mlist;          //所有群组
    /**
     * Group beans appended by setData; they are the source of mlist.
     */
    private List<MemberGroupBean.DataBean> list = new ArrayList<>();
    /**
     * Subscription beans appended by shearData, read on every submit click.
     */
    private List<ObsBean.DataBean> olist = new ArrayList<>();
    private EditText et_about_info, et_info_phone, et_info_title;
    private String member;
    private TextView info_groupid;
    /**
     * Group id of the current spinner selection; it stays 0 until an entry is selected.
     */
    private int gid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Read here so that istrue is set before onActivityCreated tests it.
        istrue = SPUtils.get("SP_TRUE_KEY", "1");
        member = SPUtils.get("SP_USERNAME_KEY", "");
        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // isFirst comes from the base fragment and limits loading and view lookup to the first
        // appearance.
        if (isFirst) {
            // getData runs before init, but its result is posted back to the main thread. The
            // spinner is therefore already found when setData assigns its adapter.
            presenter.getData();
            init();
            isFirst = false;
        }
    }

    private void init() {
        // Views are looked up through the activity rather than through the fragment's own view.
        // putId and getLayoutId are protected and can be overridden.
        spinner = getActivity().findViewById(putId());
        info_groupid = getActivity().findViewById(R.id.info_groupid);
        et_about_info = getActivity().findViewById(R.id.et_about_info);
        et_info_phone = getActivity().findViewById(R.id.et_info_phone);
        et_info_title = getActivity().findViewById(R.id.et_info_title);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String viewName = parent.getItemAtPosition(position).toString();
                // For the entry "12#Nurses", ss[0] is "12": it is shown in info_groupid and parsed
                // into gid as 12.
                String[] ss = viewName.split("#");
                info_groupid.setText(ss[0]);
                gid = Integer.parseInt(ss[0]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.e("ON___________>", "Nothing");
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.wx_add_info;
    }

    protected int putId() {
        return R.id.info_spinner;
    }

    @Override
    public AddContact.presenter initPresenter() {
        return new AddPresenter(this);
    }

    @Override
    public void setData(List<MemberGroupBean.DataBean> list) {
        // The groups are appended to the list, and the subscription request is issued only now, so
        // shearData always follows a group load.
        this.list.addAll(list);
        presenter.getObs(SPUtils.get("SP_USERNAME_KEY", ""));
        mlist = new String[this.list.size()];
        for (int i = 0; i < this.list.size(); i++) {
            // A group with id 5 and name Cooks becomes "5#Cooks", the form the selection listener
            // splits on "#".
            mlist[i] = this.list.get(i).getId() + "#" + this.list.get(i).getGroup_name();
        }
        //适配器
        adapter = new ArrayAdapter<>((Activity) context, android.R.layout.simple_spinner_item, mlist);
        //设置样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @Override
    public void shearData(List<ObsBean.DataBean> list) {
        // Appends without clearing, so a repeated load would add duplicates to the ids checked on
        // submit.
        olist.addAll(list);
        LogUtil.e("OLIST-SIZE", "" + olist.size());
    }

    @Override
    public void putData(BaseBean baseBean) {
        // Code 200 shows a success dialog; any other code shows the server's info text as a toast.
        if (baseBean.getCode() == 200) {
            SYSDiaLogUtils.showSuccessDialog((Activity) context, "操作提示", "信息提交成功", "确定", false);
        } else {
            ToastUtils.showShort(context, baseBean.getInfo());
        }
    }


    @Override
    public void showLoadingDialog(String msg) {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("发布信息");
        setBar();
        // Without this flag being "0" no submit button exists, and saveData is never called from
        // this screen.
        if (istrue.equals("0")) {
            setRightBarButtonItem(new ToolbarButtonItem("", 0, true, "提交", R.color.white, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.e("OLIST-SIZE", "" + olist.size());
                    // The id array is rebuilt from olist on each click, so subscriptions loaded
                    // after the screen opened are included.
                    int[] gm = new int[olist.size()];
                    for (int i = 0; i < olist.size(); i++) {
                        gm[i] = olist.get(i).getGroupid();
                        LogUtil.e("GM------->", "" + gm[i]);
                    }

                    // The result of StringUtils.useLoop for the subscribed ids and the selected
                    // gid chooses between submitting the form and offering a subscription.
                    if (StringUtils.useLoop(gm, gid)) {
                        String group = info_groupid.getText().toString();
                        // Encoding comes before the empty check. An empty field encodes to an
                        // empty string, so the check below still catches it.
                        String about = URLEncoder.encode(et_about_info.getText().toString());
                        String phone = et_info_phone.getText().toString();
                        String title = URLEncoder.encode(et_info_title.getText().toString());
                        // A stored nickname is used, or the default text when none is stored;
                        // either way it is URL-encoded like title and about.
                        String nickname = URLEncoder.encode(SPUtils.get("SP_USERNK_KEY", "匿名"));
                        // All four fields must be non-empty; otherwise an info dialog is shown and
                        // nothing is sent.
                        if (group == null || group.equals("") || title == null || title.equals("") || about == null || about.equals("") || phone == null || phone.equals("")) {
                            SYSDiaLogUtils.showInfoDialog((Activity) context, "操作提示", "信息和联系方式不能为空", "取消", false);
                        } else {
                            presenter.saveData(member, title, group, about, phone, nickname);
                        }
                    } else {
                        SYSDiaLogUtils.showConfirmDialog((Activity) context, true, SYSDiaLogUtils.SYSConfirmType.Tip, "系统信息", "您未订阅本频道，是否订阅？", new SYSDiaLogUtils.ConfirmDialogListener() {
                            @Override
                            public void onClickButton(boolean isCancel, boolean isOK) {
                                if (isCancel) {
                                    ToastUtils.showLong(context, "取消");
                                } else if (isOK) {
                                    // Confirming opens WalletIn on this fragment's navigation
                                    // stack; cancelling only shows a toast.
                                    WalletIn in = new WalletIn();
                                    getNavigationFragment().pushFragment(in);
                                }
                            }
                        });
                    }
                }
            }));
        }

    }
}
