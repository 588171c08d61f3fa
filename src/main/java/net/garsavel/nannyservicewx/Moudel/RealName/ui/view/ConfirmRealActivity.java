/*
 * Shows the identity fields and captured images stored by an earlier step, lets the user edit the
 * fields, and completes real-name verification in two server calls. onCreate decodes the front,
 * back and face images, merges them into one file and uploads it with the account and card number.
 * setData records the upload outcome in the carduped preference and enables the confirm button on
 * success. Only then does the confirm button submit the edited fields, whose reply goes to ok.
 * Back presses are ignored until that flag is set, and finish deletes the stored images.
 */
package net.garsavel.nannyservicewx.Moudel.RealName.ui.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.RealName.contact.RealNameContact;
import net.garsavel.nannyservicewx.Moudel.RealName.presenter.ConfirmRealPresenter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseActivity;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.Other.BitmapUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.FileUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ConfirmRealActivity extends BaseActivity<RealNameContact.upresenter> implements RealNameContact.uview {
    private Intent intent;
    /**
     * Kept as fields because setData enables real_sure after a successful upload.
     */
    private Button real_sure, real_finsh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_idcard);
        EditText edit_nama = findViewById(R.id.real_name);
        EditText edit_num = findViewById(R.id.real_num);
        EditText edit_expirydate = findViewById(R.id.real_expirydate);
        EditText edit_sex = findViewById(R.id.real_sex);
        EditText edit_nation = findViewById(R.id.real_nation);
        EditText edit_add = findViewById(R.id.real_add);
        EditText edit_authority = findViewById(R.id.real_authority);
        ImageView real_face3in1 = findViewById(R.id.real_face3in1);
        real_finsh = findViewById(R.id.real_finsh);
        real_sure = findViewById(R.id.real_sure);
        // Stays disabled until setData sees a 200 upload reply.
        real_sure.setEnabled(false);
        SPUtils.get("front", 0);
        SPUtils.get("back", 0);
        //获取卡号和姓名
        String cardid = SPUtils.get("num", "");
        String name = SPUtils.get("name", "");
        String nation = SPUtils.get("nation", "");
        String expirydate = SPUtils.get("expiryDate", "");
        String sex = SPUtils.get("sex", "");
        String authority = SPUtils.get("authority", "");
        String add = SPUtils.get("add", "");
        // The fields are editable, so the values sent on confirm are whatever the user leaves in
        // them, not the stored ones.
        edit_nama.setText(name);
        edit_num.setText(cardid);
        edit_expirydate.setText(expirydate);
        edit_sex.setText(sex);
        edit_nation.setText(nation);
        edit_add.setText(add);
        edit_authority.setText(authority);
        // Each key holds a file path; decodeFile returns null for a path that is missing or cannot
        // be decoded, which the checks below treat as bad capture data.
        String img1 = SPUtils.get("img1", "");
        String img2 = SPUtils.get("img2", "");
        String img3 = SPUtils.get("img3", "");
        Bitmap bitmap1 = BitmapFactory.decodeFile(img1);
        Bitmap bitmap2 = BitmapFactory.decodeFile(img2);
        Bitmap bitmap3 = BitmapFactory.decodeFile(img3);
        // The first image that fails to decode, checked in front, back, face order, picks the
        // message, and the screen closes without uploading.
        if (bitmap1 == null) {
            ToastUtils.showLong(getApplicationContext(), "身份证正面数据不合法,请重新采集");
            finish();
        } else if (bitmap2 == null) {
            ToastUtils.showLong(getApplicationContext(), "身份证背数据不合法,请重新采集");
            finish();
        } else if (bitmap3 == null) {
            ToastUtils.showLong(getApplicationContext(), "人脸数据不合法,请重新采集");
            finish();
        } else {
            // The three bitmaps are merged into one image saved as img3in1. That single file
            // is what gets uploaded.
            Bitmap imgm3in1 = BitmapUtil.mergeBitmap(bitmap1, bitmap2, bitmap3);
            // If saving returns null, no upload is made and the confirm button stays disabled.
            String path = BitmapUtil.savaFace(getApplicationContext(), imgm3in1, "img3in1");
            if (path != null) {
                Drawable drawable = Drawable.createFromPath(path);
                real_face3in1.setBackground(drawable);
                // The preview's maximum size follows the name field's width, with twice that for
                // height; for a 300-pixel width the limit is 300 by 600.
                real_face3in1.setMaxWidth(edit_nama.getWidth());
                real_face3in1.setMaxHeight(edit_nama.getWidth() * 2);
                File file = new File(path);

                // The merged file goes up as form part cardimg, named after the saved file.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("cardimg", file.getName(), requestBody);
                String account = SPUtils.get("SP_USERNAME_KEY", "");
                String cardid1 = SPUtils.get("num", "");
                // Uses the stored card number under num, not the text in the editable field, so
                // edits made on screen are not part of the upload.
                presenter.upcarid(account, cardid1, body);
            }
        }
        findViewById(R.id.real_finsh).setOnClickListener(v -> finish());
        // Confirm submits only after the upload succeeded; otherwise the user is asked to stay on
        // the page.
        findViewById(R.id.real_sure).setOnClickListener(view -> {
            checkup();
            boolean cardup = SPUtils.get("carduped", false);
            if (cardup) {
                Map<String, Object> params = new HashMap<>();
                params.put("name", edit_nama.getText().toString());
                params.put("cardid", edit_num.getText().toString());
                params.put("end", edit_expirydate.getText().toString());
                params.put("sex", edit_sex.getText().toString());
                params.put("add", edit_add.getText().toString());
                params.put("nation", edit_nation.getText().toString());
                params.put("authority", edit_authority.getText().toString());
                params.put("account", SPUtils.get("SP_USERNAME_KEY", ""));
                // The reply reaches ok, which shows a success or error dialog by reply code.
                presenter.putData(params);
            } else {
                ToastUtils.showLong(this, "系统正在更新数据，请不要离开本页");
            }
        });
    }

    @Override
    public RealNameContact.upresenter initPresenter() {
        return new ConfirmRealPresenter(this);
    }

    /**
     * Back is ignored unless carduped is true; after a failed upload setData sets it to false, so
     * back does nothing.
     */
    @Override
    public void onBackPressed() {
        checkup();
        if (SPUtils.get("carduped", false)) {
            finish();
        }
    }

    /**
     * Only warns; it blocks nothing itself, so callers must read carduped again to decide.
     */
    public void checkup() {
        boolean cardup = SPUtils.get("carduped", false);
        if (!cardup) {
            ToastUtils.showLong(this, "系统正在更新数据，请不要离开本页");
        }
    }

    /**
     * Handles the image upload reply: carduped records whether the code was 200, and success also
     * enables confirm.
     */
    @Override
    public void setData(BaseBean rn) {
        if (rn.getCode() == 200) {
            SPUtils.put("carduped", true);
            real_sure.setEnabled(true);
            ToastUtils.showLong(this, "数据更新成功，请继续");
        } else {
            SPUtils.put("carduped", false);
            ToastUtils.showLong(this, "数据更新失败，请重试");
        }
    }

    /**
     * Handles the field submission reply from putData; only code 200 shows the success dialog.
     */
    @Override
    public void ok(BaseBean baseBean) {
        if (baseBean.getCode() == 200) {
            SYSDiaLogUtils.showSuccessDialog(this, "系统提示", "实名认证成功！点击关闭进行其它操作", "确定", false);
        } else {
            SYSDiaLogUtils.showErrorDialog(this, "系统提示", "实名认证失败，请重试！", "确定", false);
        }
    }

    /**
     * Called by the presenter right after setData on an upload reply; the outcome is already
     * handled in setData, so nothing is done here.
     */
    @Override
    public void Success() {

    }

    @Override
    public void Fail() {

    }

    /**
     * Removes the image keys and deletes the captured files on each call, including the early
     * exits from onCreate; carduped is left as it is.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
