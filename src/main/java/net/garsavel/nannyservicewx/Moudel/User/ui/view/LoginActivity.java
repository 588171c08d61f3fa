/*
 * Runs the login screen. A stored auto-login flag skips the form and opens the main screen.
 * Otherwise the login button sends the trimmed username, password and a stored channel id to the
 * presenter. The presenter answers through setData, which copies the returned records and chooses
 * between loginSuccess and loginFail. Success saves the first record's fields and the typed
 * credentials in preferences, asks the presenter for a list by account, and opens the main screen.
 * The reply to that second request accumulates in olist through shearData.
 */
package net.garsavel.nannyservicewx.Moudel.User.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Moudel.CoreUI.activity.MainActivity;
import net.garsavel.nannyservicewx.Moudel.Member.bean.ObsBean;
import net.garsavel.nannyservicewx.Moudel.User.bean.LoginBean;
import net.garsavel.nannyservicewx.Moudel.User.contact.UserContact;
import net.garsavel.nannyservicewx.Moudel.User.presenter.LoginPresenter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseActivity;
import net.garsavel.nannyservicewx.UtilLibrary.Other.AsyncTaskProgress;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<UserContact.presenter> implements UserContact.view {

    /**
     * Holds the records from the latest login reply; loginSuccess reads only index 0, so the list
     * must be non-empty by then.
     */
    private List<LoginBean.DataBean> list = new ArrayList<>();
    private List<ObsBean.DataBean> olist = new ArrayList<>();
    private EditText mUserName;
    private EditText mPassword;
    /**
     * un and pw are read from the text fields when the reply arrives in setData, not when the
     * button is pressed. Text edited while the request is pending is what gets stored.
     */
    private String un;
    private String pw;
    private Button mLogin;
    private Button mReg;
    private CheckBox remberPass;
    private AsyncTaskProgress asyncTaskProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // loginSuccess writes this flag from the checkbox. When it is true, finish removes this
        // screen so Back does not return to it.
        if (SPUtils.get("SP_AUTOLOGIN_KEY", false)) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        } else {
            initView();
            mLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String username = mUserName.getText().toString().trim();
                    String password = mPassword.getText().toString().trim();
                    // The channel id falls back to "0" when none has been saved.
                    String channelId = SPUtils.get("SP_BAIDU_CHANNELID", "0");
                    // Whitespace-only input trims to "" and counts as empty here, so the prompt is
                    // shown and the presenter is not called.
                    if (username == null || username.equals("") || password == null || password.equals("")) {
                        showFail();
                    } else {
                        presenter.getData(username, password, channelId);
                    }
                }
            });
            mReg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(context, RegActivity.class));
                }
            });
        }
    }

    private void initView() {
        mUserName = findViewById(R.id.et_username);
        mPassword = findViewById(R.id.et_password);
        mLogin = findViewById(R.id.btn_login);
        mReg = findViewById(R.id.btn_reg);
        remberPass = findViewById(R.id.save_data);
    }

    @Override
    public void loginSuccess() {
        ToastUtils.showLong(context, "登录成功");
        // Every value below comes from the first returned record.
        SPUtils.put("SP_USERID_KEY", list.get(0).getId());
        SPUtils.put("SP_USERIMG_KEY", list.get(0).getHead_img());
        SPUtils.put("SP_USERNK_KEY", list.get(0).getNickname());
        SPUtils.put("SP_GROUPID_KEY", list.get(0).getGroup_id());
        SPUtils.put("SP_MONEY_KEY", list.get(0).getMoney());
        SPUtils.put("SP_JIFEN_KEY", list.get(0).getIntegral());
        SPUtils.put("SP_USERNAME_KEY", list.get(0).getAccount());
        SPUtils.put("SP_TRUENAME_KEY", list.get(0).getTruename());
        SPUtils.put("SP_TRUE_KEY", list.get(0).getIstrue());
        SPUtils.put("SP_CARDID_KEY", list.get(0).getCardid());
        SPUtils.put("SP_PHONE_KEY", list.get(0).getMobile());
        SPUtils.put("SP_ABOUT_KEY", list.get(0).getAbout());
        // This uses the same key as the account write above and comes after it, so the stored
        // username ends up as the typed text.
        SPUtils.put("SP_USERNAME_KEY", un);
        SPUtils.put("SP_PASSWORD_KEY", pw);
        // Unchecked writes false explicitly, which clears a true left by an earlier login.
        if (remberPass.isChecked()) {
            //下次启动时自动登录
            SPUtils.put("SP_AUTOLOGIN_KEY", true);
        } else {
            SPUtils.put("SP_AUTOLOGIN_KEY", false);
        }
        // The reply to this request arrives in shearData; the main screen opens without waiting
        // for it.
        presenter.getObs(list.get(0).getAccount());
        startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void loginFail() {
        SYSDiaLogUtils.showErrorDialog(this, "失败", "很抱歉，你登录失败，請重新試試！", "取消", false);
    }

    @Override
    public void setData(List<LoginBean.DataBean> list) {
        // Clearing first keeps only the latest reply; an empty reply makes get(0) below throw
        // IndexOutOfBoundsException.
        this.list.clear();
        this.list.addAll(list);
        un = mUserName.getText().toString().trim();
        pw = mPassword.getText().toString().trim();
        LogUtil.e("帐户", un + "|" + this.list.get(0).getAccount());
        // Succeeds when the returned account equals the typed name or is non-empty. Example: typed
        // "abc" with a returned account of "xyz" passes, because "xyz" is non-empty.
        if (this.list.get(0).getAccount().equals(un) || !this.list.get(0).getAccount().isEmpty()) {
            loginSuccess();
        } else {
            loginFail();
        }
    }

    @Override
    public void shearData(List<ObsBean.DataBean> list) {
        // Not cleared beforehand, so each reply is appended to what earlier replies left.
        olist.addAll(list);
    }

    @Override
    public UserContact.presenter initPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * 页面提示用户输入用户名或密码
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
        // The progress task starts with an empty argument, after the dialog is already showing.
        asyncTaskProgress.execute("");
    }
}
