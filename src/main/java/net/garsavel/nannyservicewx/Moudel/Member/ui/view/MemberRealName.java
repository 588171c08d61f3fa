/*
 * Lets the user photograph both sides of an ID card using the OCR SDK's camera screen and keeps
 * each picture as a named image. init wires the front and back buttons and starts SDK
 * authentication. A successful key-based token then triggers initLicense, which prepares the
 * native quality-control helper. Both capture buttons use one request code, and onActivityResult
 * tells the sides apart by the returned contentType before saving the photo as "img1" or "img2".
 * The toolbar submit opens ConfirmRealActivity, and onDestroy releases the helper and the OCR
 * instance.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.navigation.androidx.ToolbarButtonItem;
import com.tencent.bugly.beta.tinker.TinkerManager;

import net.garsavel.nannyservicewx.Moudel.RealName.ui.view.ConfirmRealActivity;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.BasePresenter;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.BitmapUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.FileUtil;

public class MemberRealName extends BaseFragment {
    private AlertDialog.Builder alertDialog;
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * These views are looked up in init from the fragment's own layout.
     */
    private TextView tv_name, tv_gender, tv_ethnic, tv_birthday, tv_address, tv_idNumber, tv_issueAuthority, tv_youxiaodate;

    protected int getLayoutId() {
        return R.layout.wx_my_card;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        if (isFirst) {
            init();
            isFirst = false;
        }
    }

    public void init() {
        tv_name = getView().findViewById(R.id.tv_name);
        tv_gender = getView().findViewById(R.id.tv_gender);
        tv_ethnic = getView().findViewById(R.id.tv_ethnic);
        tv_birthday = getView().findViewById(R.id.tv_birthday);
        tv_address = getView().findViewById(R.id.tv_address);
        tv_idNumber = getView().findViewById(R.id.tv_idNumber);
        tv_issueAuthority = getView().findViewById(R.id.tv_issueAuthority);
        tv_youxiaodate = getView().findViewById(R.id.tv_youxiaodate);
        // The capture buttons are found through the activity, so they must be in the hierarchy
        // that is attached when init runs.
        getActivity().findViewById(R.id.id_card_front_button_auto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CameraActivity.class);
                // The camera writes the photo to this path; onActivityResult decodes it again
                // through FileUtil.getSaveFile(context), so both calls must resolve to the same
                // file.
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(TinkerManager.getApplication()).getAbsolutePath());

                // These two flags are read by CameraActivity; the second extra follows the same
                // pattern.
                intent.putExtra("nativeEnable",
                        true);

                intent.putExtra("nativeEnableManual",
                        true);
                // contentType comes back with the result and is the only thing that separates
                // front from back, because both sides share REQUEST_CODE_CAMERA.
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });
        getActivity().findViewById(R.id.id_card_back_button_auto).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(TinkerManager.getApplication()).getAbsolutePath());

                intent.putExtra("nativeEnable",
                        true);

                intent.putExtra("nativeEnableManual",
                        true);
                intent.putExtra("contentType", "IDCardBack");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });
        // Two token requests are started; only the key-based one leads on to initLicense, while
        // the second callback reads the token and ignores errors.
        initAccessTokenWithAkSk();
        OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError ocrError) {
            }
        }, context);

    }

    private void initAccessTokenWithAkSk() {
        OCR.getInstance(context).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // The license comes from the OCR instance, so the native helper is set up only
                // after the key-based token succeeds.
                initLicense();
                Log.d("MainActivity", "onResult: " + result.toString());
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "初始化认证成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.e("MainActivity", "onError: " + error.getMessage());
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "初始化认证失败,请检查 key", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, getActivity(), "YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    private void initLicense() {
        CameraNativeHelper.init(context, OCR.getInstance(context).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        // Codes 10, 11 and 12 map to fixed messages; any other code is shown as
                        // its number, so code 13 produces "13".
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "本地质量控制初始化错误，错误原因： " + msg, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("拍摄上传您的二代身份证");
        setBar();
        // Submit opens the confirmation screen directly and does not check whether either side has
        // been captured.
        setRightBarButtonItem(new ToolbarButtonItem("", 0, true, "提交", R.color.white, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ConfirmRealActivity.class));
            }
        }));
    }

    // 正面存为img1,反面存为img2
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // Only a contentType of exactly "IDCardFront" gives "img1"; the back side, or any
            // other value, gives "img2".
            String name = "IDCardFront".equals(data.getStringExtra("contentType")) ? "img1" : "img2";
            // The saved file is decoded into a bitmap and passed to BitmapUtil.savaFace under that
            // name, so a second capture of the same side is stored again under the same name.
            BitmapUtil.savaFace(context, BitmapFactory.decodeFile(FileUtil.getSaveFile(context).getAbsolutePath()), name);
        }
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public BasePresenter<BasePresenter> initPresenter() {
        // This screen makes no presenter calls, so none is created.
        return null;
    }

    @Override
    public void onDestroy() {
        // The native helper and the OCR instance are released before the base class finishes
        // destruction.
        CameraNativeHelper.release();
        OCR.getInstance(context).release();
        super.onDestroy();
    }
}
