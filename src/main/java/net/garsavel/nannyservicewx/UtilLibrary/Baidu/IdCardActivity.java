/*
 * Hosts the real-name page and a separate face capture. The page runs in a NavigationFragment
 * placed in idcard_content. The face button opens the OCR camera, which writes to the shared
 * capture file. A successful return decodes that file and hands it to BitmapUtil.savaFace, which
 * stores the JPEG and records its path under the key "img3".
 */
package net.garsavel.nannyservicewx.UtilLibrary.Baidu;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.navigation.androidx.AwesomeActivity;
import com.navigation.androidx.NavigationFragment;

import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberRealName;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.Other.BitmapUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.FileUtil;

/**
 * 实名认证采集:MemberRealName拍身份证正反面,这里拍人脸(存为img3)
 */
public class IdCardActivity extends AwesomeActivity {
    /**
     * Request code that lets onActivityResult tell the face capture apart from other results.
     */
    private static final int REQUEST_CODE_FACE = 103;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard);
        // Adds the page only on a fresh start: after recreation the fragment manager restores the
        // navigation fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            NavigationFragment navigation = new NavigationFragment();
            navigation.setRootFragment(new MemberRealName());
            getSupportFragmentManager().beginTransaction().add(R.id.idcard_content, navigation).commit();
        }
        findViewById(R.id.id_card_face_button).setOnClickListener(v -> {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("outputFilePath", FileUtil.getSaveFile(this).getAbsolutePath());
            intent.putExtra("contentType", "general");
            startActivityForResult(intent, REQUEST_CODE_FACE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture leaves the earlier saved face untouched.
        if (requestCode == REQUEST_CODE_FACE && resultCode == RESULT_OK) {
            BitmapUtil.savaFace(this, BitmapFactory.decodeFile(FileUtil.getSaveFile(this).getAbsolutePath()), "img3");
        }
    }
}
