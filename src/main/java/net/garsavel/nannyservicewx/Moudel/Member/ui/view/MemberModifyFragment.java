/*
 * Shows the member's job-application screen, where the user picks one work group and submits a
 * short self-description. On first appearance the fragment asks the presenter for the groups and
 * wires its navigation buttons. setData turns each returned group into a radio button, and
 * clicking one copies that group's id into the groupid text view. The toolbar submit button reads
 * groupid and the about-me text, packs them with the stored account into a map, and sends it
 * through presenter.saveData. putData handles the reply and, on code 200, stores the chosen group
 * id in SPUtils.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.navigation.androidx.ToolbarButtonItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Job.ui.view.AddJoblistFragment;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.Moudel.Member.presenter.MemberModifyPresenter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.StringUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class MemberModifyFragment extends BaseFragment<MemberContact.gpresenter> implements MemberContact.gview {
    private TextView groupid;
    public ArrayAdapter<String> adapter;
    private String istrue;
    private String member;
    private String[] mlist;
    private Spinner spinner;
    private EditText et_about_me ;
    private List<MemberGroupBean.DataBean> list = new ArrayList<>();
    private RadioGroup chackboxjobs;

    protected int getLayoutId() {
        return R.layout.wx_my_upid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Defaults to "1" when nothing is stored, so the submit button added in onActivityCreated
        // is absent unless the flag was saved as "0".
        istrue = SPUtils.get("SP_TRUE_KEY", "1");
        // The stored user name becomes the "account" entry of the submit map.
        member = SPUtils.get("SP_USERNAME_KEY", "");
        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // isFirst limits the group request and listener wiring to the first appearance, so
        // returning to this screen does not duplicate requests or buttons.
        if (isFirst) {
            presenter.getData();
            init();
            isFirst = false;
        }
    }

    private void init() {
        // groupid and et_about_me are looked up through the activity, while the other views come
        // from the fragment's own view; both lookups need the layout already attached.
        groupid = getActivity().findViewById(R.id.groupid);
        et_about_me = getActivity().findViewById(R.id.et_about_me);
        et_about_me.setText(SPUtils.get("SP_ABOUT_KEY", ""));
        chackboxjobs = getView().findViewById(R.id.chackboxjobs);
        ((Button) getView().findViewById(R.id.modifyinfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyMyinfoFragment fragment = new ModifyMyinfoFragment();
                fragment.setArguments(new Bundle());
                getNavigationFragment().pushFragment(fragment);
            }
        });
        ((Button) getView().findViewById(R.id.addjoblist)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddJoblistFragment fragment = new AddJoblistFragment();
                fragment.setArguments(new Bundle());
                getNavigationFragment().pushFragment(fragment);
            }
        });

    }

    @Override
    public MemberContact.gpresenter initPresenter() {
        return new MemberModifyPresenter(this);
    }

    @Override
    public void showLoadingDialog(String msg) {
        SYSDiaLogUtils.showProgressDialog((Activity) context, SYSDiaLogUtils.SYSDiaLogType.IosType, msg, false, null);
    }


    @Override
    public void setData(List<MemberGroupBean.DataBean> data) {
        // Incoming groups are appended to the field list, and the loop then builds one button per
        // list entry.
        list.addAll(data);
        for (int i = 0; i < list.size(); i++) {
            RadioButton codeBtn = new RadioButton(context);
            setRaidBtnAttribute(codeBtn, list.get(i).getGroup_name(), list.get(i).getId());
            chackboxjobs.addView(codeBtn);

            // The cast works because setRaidBtnAttribute has just given the button
            // LinearLayout.LayoutParams; the margins are raw pixels: left 10, top 16, right 10,
            // bottom 6.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) codeBtn.getLayoutParams();
            layoutParams.setMargins(10, 16, 10, 6);
            codeBtn.setLayoutParams(layoutParams);
        }
    }

    private void setRaidBtnAttribute(RadioButton codeBtn, String groupName, int id) {
        if (codeBtn == null) {
            return;
        }
        // The group id serves as both the view id and the tag, so clicking a group with id 3
        // writes "3" into groupid.
        codeBtn.setId(id);
        codeBtn.setTag(id);
        codeBtn.setText(groupName);
        codeBtn.setGravity(Gravity.CENTER);
        codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupid.setText(codeBtn.getTag().toString());
            }
        });
        // The height of 25 dp is converted to pixels for the device density, and the width wraps
        // the label.
        codeBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 25f)));

    }

    @Override
    public void putData(BaseBean baseBean) {
        // On 200 the success dialog replaces the progress dialog and the selected group id is
        // saved; any other code only dismisses the progress dialog.
        if (baseBean.getCode() == 200) {
            SYSDiaLogUtils.showSuccessDialog((Activity) context, "操作提示", "工作申请提交成功", "确定", false);
            SPUtils.put("SP_GROUPID_KEY", groupid.getText());
        } else {
            SYSDiaLogUtils.dismissProgress();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(Config.MY_PAGE[6]);
        setBar();
        // The submit button exists only when the stored flag equals "0".
        if (istrue.equals("0")) {
            setRightBarButtonItem(new ToolbarButtonItem("", 0, true, "提交", R.color.white, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String groupidget = groupid.getText().toString();
                    String aboutme = et_about_me.getText().toString();
                    Map<String, Object> map = new HashMap<>();
                    map.put("account", member);
                    map.put("aboutme", StringUtils.t2h(aboutme));
                    map.put("groupid", groupidget);
                    // The map is built first, but an empty group id shows a prompt and sends
                    // nothing, so saveData always receives a chosen group.
                    if (groupidget == null || groupidget.equals("")) {
                        SYSDiaLogUtils.showInfoDialog((Activity) context, "操作提示", "请您选择要申请的工作类别", "取消", false);
                    } else {
                        presenter.saveData(map);
                    }

                }
            }));
        }
    }

    @Override
    public void Success() {
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
        ToastUtils.showShort(context, "数据没有了");
    }
}
