/*
 * Resets the member's password after an SMS check. The send button makes a code with
 * StringUtils.smscode and saves it in SPUtils under resetcode. It passes the phone and code to the
 * presenter only when the typed phone equals the stored registration phone. The submit button
 * compares the typed code with that saved value and requires both password fields to match. It
 * then asks the presenter to save the new password for the stored account name. The presenter
 * reports back through ok for the SMS and savaok for the save, and in both a code of 200 counts as
 * success.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.util.HashMap;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.Moudel.Member.presenter.ResetPasswordPresenter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.StringUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class ResetPasswordFragment extends BaseFragment<MemberContact.resetpresenter>
        implements MemberContact.resetview {
    private Button resetsendbutton;
    private EditText resetphone;
    private EditText resetsmscode;
    private EditText resetnewpassword;
    private EditText resetnewpassword2;
    private Button resetcomitbutton;
    private String phone;
    private int code;        //generated verification code
    private String pwd;        //new password
    private String pwd2;        //new password, repeated
    private int rscode;     //verification code entered by the user
    /**
     * Account name read from SPUtils and sent as account when the new password is saved.
     */
    private String member;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        member = SPUtils.get("SP_USERNAME_KEY", "");

        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // Views and listeners are bound only on the first appearance, and isFirst is cleared
        // afterwards in either case.
        if (isFirst) {
            init();
        }
        isFirst = false;
    }

    private void init() {
        resetsendbutton = (Button) getView().findViewById(R.id.resetsendbutton);
        resetphone = (EditText) getView().findViewById(R.id.resetphone);
        resetsmscode = (EditText) getView().findViewById(R.id.resetsmscode);
        resetcomitbutton = (Button) getView().findViewById(R.id.resetcomitbutton);
        resetnewpassword = (EditText) getView().findViewById(R.id.resetnewpassword);
        resetnewpassword2 = (EditText) getView().findViewById(R.id.resetnewpassword2);

        resetsendbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {        //发送验证码

                if (resetphone.getText().toString().equals("")) {
                    ToastUtils.showLong(context, "请输入手机号码");
                } else {
                    phone = resetphone.getText().toString();
                }
                // A new code is made and saved on every press, before the phone checks, so each
                // press replaces the value that submit will compare against.
                code = StringUtils.smscode();
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                map.put("code", code);
                SPUtils.put("resetcode", code);
                if (resetphone.getText().toString().equals("")) {
                    ToastUtils.showLong(context, "请填写手机号");
                } else if (!phone.equals(SPUtils.get("SP_PHONE_KEY", "0"))) {
                    ToastUtils.showLong(context, "手机号与原注册手机号不符");
                } else {
                    presenter.sendSms(map);
                }

            }
        });
        resetcomitbutton.setOnClickListener(new View.OnClickListener() {    //提交

            @Override
            public void onClick(View v) {
                pwd = resetnewpassword.getText().toString();
                pwd2 = resetnewpassword2.getText().toString();
                if (resetphone.getText().toString().equals("")) {
                    ToastUtils.showLong(context, "请输入手机号码");
                } else {
                    phone = resetphone.getText().toString();
                }
                // The field is overwritten here, but the check below reads the code saved by the
                // send button, not this field.
                code = StringUtils.smscode();
                if (resetsmscode.getText().toString().equals("")) {    //验证码
                    ToastUtils.showLong(context, "请输入验证码");
                } else {
                    rscode = Integer.parseInt(resetsmscode.getText().toString());
                }

                // An empty new password is rejected first. Otherwise the two fields must be equal
                // before the code is checked.
                if (pwd.equals("")) {
                    ToastUtils.showLong(context, "请输入新密码");
                } else if (pwd.equals(pwd2)) { //判断密码是否一致
                    Map<String, Object> map = new HashMap<>();
                    map.put("account", member);
                    map.put("password", pwd);
                    // The empty-field test matters because rscode keeps its last value when the
                    // field is blank. If no code was ever sent, both sides could be 0 and would
                    // match.
                    if ((rscode == (int) SPUtils.get("resetcode", 0)) && !resetsmscode.getText()
                            .toString().equals("")) {
                        presenter.saveData(map);
                    } else {
                        ToastUtils.showLong(context, "请正确输入验证码");
                    }
                } else {
                    ToastUtils.showLong(context, "密码两次输入不一致，请重新输入");
                }


            }
        });
    }

    @Override
    public void savaok(BaseBean baseBean) {
        // On 200 the dialog closes, the server's info text is handed back under text with
        // RESULT_OK, and the fragment closes. Any other code only closes the dialog.
        if (baseBean.getCode() == 200) {
            Success();
            Bundle bundle = new Bundle();
            bundle.putString("text", baseBean.getInfo());
            setResult(Activity.RESULT_OK, bundle);
            dismissFragment();
        } else {
            Fail();
        }
    }

    @Override
    public void ok(BaseBean baseBean) {
        // SMS callback: on 200 the server's info text is shown as a toast, and the screen stays
        // open so the code can be typed.
        if (baseBean.getCode() == 200) {
            Success();
            ToastUtils.showLong(context, baseBean.getInfo());
        } else {
            Fail();
        }
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Any open progress dialog is dismissed first, so a second call replaces it instead of
        // adding another.
        SYSDiaLogUtils.dismissProgress();
        SYSDiaLogUtils
                .showProgressDialog((Activity) context, SYSDiaLogUtils.SYSDiaLogType.IosType, msg,
                        false, null);
    }

    /**
     * Success and Fail both only close the progress dialog; the callers show any message.
     */
    @Override
    public void Success() {
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public MemberContact.resetpresenter initPresenter() {
        return new ResetPasswordPresenter(this);
    }

    protected int getLayoutId() {
        return R.layout.wx_reset_password;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("重设密码");
        setBar();
    }

}
