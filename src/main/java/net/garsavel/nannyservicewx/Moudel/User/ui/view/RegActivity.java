/*
 * Runs the registration form. One button generates a numeric code, sends it with the phone number
 * through the presenter, and saves it locally. The register button calls the presenter only when
 * every field is filled, the typed code equals the saved one, and the agreement box is ticked. The
 * presenter calls back through modify once the code is sent, and through setData with the server
 * reply. Code 200 leads to a toast and the login screen; anything else shows an error dialog. Two
 * links open the agreement and privacy pages in Protocol and tick the box.
 */
package net.garsavel.nannyservicewx.Moudel.User.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.util.HashMap;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.User.bean.RegBean;
import net.garsavel.nannyservicewx.Moudel.User.contact.UserContact;
import net.garsavel.nannyservicewx.Moudel.User.presenter.RegPresenter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseActivity;
import net.garsavel.nannyservicewx.UtilLibrary.Other.AsyncTaskProgress;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.StringUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

/**
 * 操作界面---注册界面
 */
public class RegActivity extends BaseActivity<UserContact.rpresenter> implements UserContact.rview {
    private RegBean regBean;
    private EditText mUserName;
    private EditText mUserNickName;
    private EditText mPassword;
    private EditText mPhone;
    private EditText mSms;
    private Button mReg;
    private TextView mLogin;
    private TextView mregxy;
    private TextView mregys;
    private Button mGetsmscode;
    private CheckBox mcheckBox;
    private AsyncTaskProgress asyncTaskProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        initView();

        //接收输入的值并验证，正确后调用注册方法，失败则提示操作
        mReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String username = mUserName.getText().toString().trim();
                String password = mPassword.getText().toString().trim();
                String nickname = mUserNickName.getText().toString().trim();
                String phone = mPhone.getText().toString().trim();
                String sms = mSms.getText().toString().trim();
                // An empty field or a code that differs from the saved "phonecode" shows the
                // fill-in prompt first; only after that does the checkbox choose between
                // registering and the agreement prompt. Example: all fields filled, code matching,
                // box unticked leads to showCheck.
                if (username == null || username.equals("") || password == null || password.equals("")
                        || nickname == null || nickname.equals("")
                        || phone == null || phone.equals("")
                        || sms == null || sms.equals("") || !sms.equals(SPUtils.get(context, "phonecode", ""))) {
                    showFail();
                } else if (mcheckBox.isChecked()) {
                    // The typed code is only compared locally and is not passed on with the
                    // registration data.
                    presenter.getData(username, password, nickname, phone);
                }else {
                    showCheck();
                }
            }
        });
        //跳转登录界面
        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, LoginActivity.class));
            }
        });
        //跳转协议界面
        mregxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Protocol receives the page title and a bundled asset page url as extras.
                Intent intent = new Intent(context, Protocol.class);
                intent.putExtra("title", "家政在线用户服务协议");
                intent.putExtra("url", "file:///android_asset/RegProtocol.html");
                Log.e("reg", intent.toString());
                startActivity(intent);
                // The box is ticked as soon as the page is opened, without waiting for the user to
                // come back.
                mcheckBox.setChecked(true);
            }
        });
        mregys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Protocol.class);
                intent.putExtra("title", "用户隐私保护政策");
                intent.putExtra("url", "file:///android_asset/PrivacyProtocol.html");
                Log.e("reg", intent.toString());
                startActivity(intent);
                mcheckBox.setChecked(true);
            }
        });

        //获取短验证码
        mGetsmscode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone number is read as typed, without trimming.
                String phone = mPhone.getText().toString();
                // The same generated value goes into the request map and into preferences, so the
                // register check compares against exactly what was sent.
                int smscode = StringUtils.smscode();
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                map.put("code", smscode);
                presenter.sendsms(map);
                // The button stays disabled until modify re-enables it, which blocks repeat
                // requests while a send is pending.
                mGetsmscode.setEnabled(false);
                // A later tap overwrites this with a fresh code, so only the most recent code is
                // accepted.
                SPUtils.put("phonecode", smscode);
            }
        });
    }


    private void initView() {
        //获取控件，置入变量
        mUserName =  findViewById(R.id.et_username);
        mUserNickName = findViewById(R.id.et_usernickname);
        mPassword =  findViewById(R.id.et_password);
        mPhone =  findViewById(R.id.et_phone);
        mSms = findViewById(R.id.et_smscode);
        mLogin =  findViewById(R.id.m_login);
        mregxy =  findViewById(R.id.regxy);
        mregys = findViewById(R.id.regys);
        mReg =  findViewById(R.id.btn_reg_add);
        mGetsmscode =  findViewById(R.id.getsmscode);
        mcheckBox = findViewById(R.id.checkBox);
    }

    @Override
    public void regSuccess() {
        ToastUtils.showLong(context, "注册成功");
        // The login screen opens on top; this screen is not finished.
        startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void regFail() {
        SYSDiaLogUtils.showErrorDialog(this, "失败", "很抱歉，注册失败，请重试！", "取消", false);
    }

    @Override
    public void setData(RegBean regBean) {
        this.regBean = regBean;
        Log.d("reg------------", this.regBean.getCode() + this.regBean.getInfo());
        // Only code 200 counts as success; the info text is only logged.
        if (this.regBean.getCode() == 200) {
            regSuccess();
        } else {
            regFail();
        }
    }

    @Override
    public void modify() {
        // Once re-enabled, another tap generates and sends a new code.
        mGetsmscode.setEnabled(true);
        mGetsmscode.setText("验证码发送成功");
    }

    @Override
    public UserContact.rpresenter initPresenter() {
        return new RegPresenter(this);
    }

    /**
     * 页面提示用户勾选同意注册协议
     */
    public void showCheck() {
        SYSDiaLogUtils.showInfoDialog(this, "操作提示", "请勾选同意注册协议", "取消", false);
    }
    /**
     * 页面提示用户输入信息
     */
    public void showFail() {
        SYSDiaLogUtils.showInfoDialog(this, "操作提示", "用户名或密码不能为空", "取消", false);
    }

    @Override
    public void showLoadingDialog(String message) {
        //等待对话框-等待
        SYSDiaLogUtils.showProgressBar(this, SYSDiaLogUtils.SYSDiaLogType.RoundWidthNumberProgressBar, message);
        //开启异步
        asyncTaskProgress = new AsyncTaskProgress();
        // The progress task starts with an empty argument once the dialog is shown.
        asyncTaskProgress.execute("");
    }
}
