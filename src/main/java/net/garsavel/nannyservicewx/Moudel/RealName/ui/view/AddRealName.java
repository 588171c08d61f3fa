/*
 * Sends the identity fields passed in the launching Intent to the server as soon as the activity
 * is created, then shows a dialog for the outcome. onCreate builds the request map,
 * AddRealNamePresenter submits it, and the reply comes back through setData, which picks Success
 * or Fail by the reply code. Both dialogs either close this screen or open MainActivity. Leaving
 * through finish also clears the stored image keys and deletes the captured image files.
 */
package net.garsavel.nannyservicewx.Moudel.RealName.ui.view;

import android.content.Intent;
import android.os.Bundle;

import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.util.HashMap;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.CoreUI.activity.MainActivity;
import net.garsavel.nannyservicewx.Moudel.RealName.contact.RealNameContact;
import net.garsavel.nannyservicewx.Moudel.RealName.presenter.AddRealNamePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseActivity;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.Other.FileUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

public class AddRealName extends BaseActivity<RealNameContact.presenter> implements RealNameContact.view {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // The account comes from the stored login name, defaulting to an empty string; every other
        // value is an Intent extra and is null when the caller did not supply it.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("account", SPUtils.get(context, "SP_USERNAME_KEY", ""));
        stringObjectMap.put("name", i.getStringExtra("name"));
        stringObjectMap.put("cardid", i.getStringExtra("cardid"));
        stringObjectMap.put("end", i.getStringExtra("end"));
        stringObjectMap.put("sex", i.getStringExtra("sex"));
        stringObjectMap.put("add", i.getStringExtra("add"));
        stringObjectMap.put("nation", i.getStringExtra("nation"));
        stringObjectMap.put("authority", i.getStringExtra("authority"));
        // The card number is also kept under SP_CARDID_KEY, written before the request is sent, so
        // it is stored even if the submission fails.
        SPUtils.put("SP_CARDID_KEY",i.getStringExtra("cardid"));
        // The request starts inside onCreate, so each creation of this activity submits once.
        presenter.getData(stringObjectMap);
        init();
    }
    void init(){
        LogUtil.i("：：实名 ：：","数据提交中");
    }
    @Override
    public RealNameContact.presenter initPresenter() {
        return new AddRealNamePresenter(this);
    }

    @Override
    public void setData(BaseBean rn) {
        // Only code 200 counts as success; any other code, for example 500, shows the failure
        // dialog even though the call itself completed.
        if (rn.getCode() == 200){
            Success();
        }else {
            Fail();
        }
        LogUtil.i("：：实名 ：：","数据提交成功，服务器返回码"+rn.getCode());
    }

    @Override
    public void Success() {
        SYSDiaLogUtils.showConfirmDialog(this, true, SYSDiaLogUtils.SYSConfirmType.Success, "系统信息", "信息提交成功", new SYSDiaLogUtils.ConfirmDialogListener() {
            @Override
            public void onClickButton(boolean isCancel, boolean isConfirm) {
                // Cancel closes this screen through the overridden finish, which also deletes the
                // image files; confirm opens MainActivity but leaves this activity in place.
                if(isCancel){
                    finish();
                }else if(isConfirm){
                    startActivity(new Intent(AddRealName.this, MainActivity.class));
                }
            }
        });
    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.showConfirmDialog(this, true, SYSDiaLogUtils.SYSConfirmType.Warning, "系统信息", "信息提交失败,请重试", new SYSDiaLogUtils.ConfirmDialogListener() {
            @Override
            public void onClickButton(boolean isCancel, boolean isConfirm) {
                if(isCancel){
                    finish();
                }else if(isConfirm){
                    Intent intent = new Intent(AddRealName.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK starts MainActivity as the root of a fresh task, so
                    // this screen is removed along with the old task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Clears the image keys from preferences and deletes each captured image file in the app's
     * files directory, checking that it exists first, before the normal finish.
     */
    @Override
    public void finish() {
        SPUtils.remove(getApplicationContext(), "img1");
        SPUtils.remove(getApplicationContext(), "img2");
        SPUtils.remove(getApplicationContext(), "img3");
        SPUtils.remove(getApplicationContext(), "img3in1");
        SPUtils.remove(getApplicationContext(), "front");
        SPUtils.remove(getApplicationContext(), "back");
        if (FileUtil.fileIsExists(context.getFilesDir() + "/img1")) {
            FileUtil.deleteSingleFile(context.getFilesDir() + "/img1");
        }
        if (FileUtil.fileIsExists(context.getFilesDir() + "/img2")) {
            FileUtil.deleteSingleFile(context.getFilesDir() + "/img2");
        }
        if (FileUtil.fileIsExists(context.getFilesDir() + "/img3")) {
            FileUtil.deleteSingleFile(context.getFilesDir() + "/img3");
        }
        if (FileUtil.fileIsExists(context.getFilesDir() + "/img3in1")) {
            FileUtil.deleteSingleFile(context.getFilesDir() + "/img3in1");
        }
        if (FileUtil.fileIsExists(context.getFilesDir() + "/"+"pic"+".jpg")) {
            FileUtil.deleteSingleFile(context.getFilesDir() + "/"+"pic"+".jpg");
        }
        if (FileUtil.fileIsExists(context.getFilesDir() + "/"+"front"+".jpg")) {
            FileUtil.deleteSingleFile(context.getFilesDir() + "/"+"front"+".jpg");
        }
        if (FileUtil.fileIsExists(context.getFilesDir() + "/"+"back"+".jpg")) {
            FileUtil.deleteSingleFile(context.getFilesDir() + "/"+"back"+".jpg");
        }
        super.finish();
    }
}
