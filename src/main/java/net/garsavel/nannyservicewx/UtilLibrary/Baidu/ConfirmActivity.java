/*
 * Shows the identity-card details stored in SPUtils and checks the three captured images. onCreate
 * fills the fields and decodes the front, back and face images from stored paths, closing with a
 * toast if any is missing; otherwise it merges, saves and shows one combined image and prepares
 * upload data. Leaving is gated by the stored "carduped" flag: the back key and both buttons go
 * through checkup, and confirm also forwards the details to AddRealName.
 */
package net.garsavel.nannyservicewx.UtilLibrary.Baidu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.RealName.ui.view.AddRealName;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.Other.BitmapUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ConfirmActivity extends AppCompatActivity {
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_confirm_idcard);
        EditText name = findViewById(R.id.real_name);
        EditText num = findViewById(R.id.real_num);
        EditText ends = findViewById(R.id.real_expirydate);
        EditText sexs = findViewById(R.id.real_sex);
        EditText nations = findViewById(R.id.real_nation);
        EditText adds = findViewById(R.id.real_add);
        EditText authority = findViewById(R.id.real_authority);
        ImageView faceimg = findViewById(R.id.real_face3in1);
        Button finish = findViewById(R.id.real_finsh);
        Button surefinish = findViewById(R.id.real_sure);
        SPUtils.get("front", 0);
        SPUtils.get("back", 0);
        String nums = SPUtils.get("num", "");
        String names = SPUtils.get("name", "");
        String nation = SPUtils.get("nation", "");
        String end = SPUtils.get("expiryDate", "");
        String sex = SPUtils.get("sex", "");
        String addsp = SPUtils.get("authority", "");
        String add = SPUtils.get("add", "");
        name.setText(names);
        num.setText(nums);
        ends.setText(end);
        sexs.setText(sex);
        nations.setText(nation);
        adds.setText(add);
        authority.setText(addsp);
        // decodeFile returns null when a stored path is empty or missing or is not a decodable
        // image, so the checks below catch any image that was never saved.
        Bitmap bp1 = BitmapFactory.decodeFile(SPUtils.get("img1", "").toString());
        Bitmap bp2 = BitmapFactory.decodeFile(SPUtils.get("img2", "").toString());
        Bitmap bp3 = BitmapFactory.decodeFile(SPUtils.get("img3", "").toString());

        // Images are checked in the order front, back, face, and only the first missing one is
        // reported. finish() does not end onCreate, so the listeners below are still attached.
        if (bp1 == null) {
            ToastUtils.showLong(getApplicationContext(), "身份证正面数据不合法,请重新采集");
            finish();
        } else if (bp2 == null) {
            ToastUtils.showLong(getApplicationContext(), "身份证背数据不合法,请重新采集");
            finish();
        } else if (bp3 == null) {
            ToastUtils.showLong(getApplicationContext(), "人脸数据不合法,请重新采集");
            finish();
        } else {
            Bitmap bitmapAll = BitmapUtil.mergeBitmap(bp1, bp2, bp3);
            File file = null;
            // The combined image is shown and passed on only when savaFace returns non-null. The
            // upload path is read under the key "img3in1.jpg" and the displayed path under
            // "img3in1".
            if (BitmapUtil.savaFace(getApplicationContext(), bitmapAll, "img3in1") != null) {
                file = new File(SPUtils.get("img3in1.jpg", "").toString());
                faceimg.setBackground(Drawable.createFromPath(SPUtils.get("img3in1", "").toString()));
                upLoadCardImg(SPUtils.get("img3in1.jpg", "").toString());
            }

        }
        //结束按钮
        findViewById(R.id.real_finsh).setOnClickListener((View v) -> {
            checkup();
        });
        findViewById(R.id.real_sure).setOnClickListener((View v) -> {
            // When carduped is set, checkup has already called finish(), so this screen closes as
            // AddRealName starts. The bundle carries the values read in onCreate, not any edits
            // made in the text fields.
            checkup();
            if (SPUtils.get("carduped", false)) {
                intent = new Intent(this, AddRealName.class);
                Bundle bundle = new Bundle();

                bundle.putString("name", names);
                bundle.putString("cardid", nums);
                bundle.putString("end", end);
                bundle.putString("sex", sex);
                bundle.putString("add", add);
                bundle.putString("nation", nation);
                bundle.putString("authority", addsp);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                ToastUtils.showLong(this, "系统正在更新数据，请不要离开本页");
            }
        });
    }

    /**
     * Builds a multipart part named "headimg" from the file at imgpath, plus account, phone and
     * cardid values read from SPUtils.
     */
    private void upLoadCardImg(String imgpath) {
        Map<String, String> params = new HashMap<>();
        File file = new File(imgpath);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part formData = MultipartBody.Part.createFormData("headimg", file.getName(), body);
        params.put("account", SPUtils.get("SP_USERNAME_KEY", "").toString());
        params.put("phone", SPUtils.get("phone", "").toString());
        params.put("cardid", SPUtils.get("cardid", "").toString());

    }

    @Override
    public void onBackPressed() {
        checkup();
    }

    /**
     * 防止添加未结束的情况下退出
     */
    public void checkup() {
        //系统正在更新数据，防止出现无数据
        if (SPUtils.get("carduped", false)) {
            finish();
        } else {
            ToastUtils.showLong(this, "系统正在更新数据，请不要离开本页");
        }
    }

    /**
     * Adds nothing to the inherited finish. Both checkup and the missing-image paths in onCreate
     * end up here.
     */
    @Override
    public void finish() {
        super.finish();
    }
}
