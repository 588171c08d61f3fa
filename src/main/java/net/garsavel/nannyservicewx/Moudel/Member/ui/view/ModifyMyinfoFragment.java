/*
 * Lets a signed-in member edit their tags, city and certificate pictures. `onCreateView` reads the
 * account name and a flag from `SPUtils`. On the first appearance, `init` binds the views and asks
 * the presenter for the member's data, which comes back through `setData`. Tags come back from a
 * pushed `MyTagsFragment` via `onFragmentResult`, the city comes from the `CityPicker` callback
 * `getCity`, and pictures chosen in `PictureSelector` come back in `onActivityResult`, which
 * uploads them at once. The save button, added only when the stored flag is "0", sends the tags
 * and city. The `upPic` field, set just before each request, decides which message `ok` shows.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.navigation.androidx.NavigationFragment;
import com.navigation.androidx.ToolbarButtonItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.citypicker.CityPicker;
import me.leefeng.citypicker.CityPickerListener;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.Moudel.Member.presenter.ModyiMyInfoPresenter;
import net.garsavel.nannyservicewx.Moudel.Member.ui.adapter.GridImageAdapter;
import net.garsavel.nannyservicewx.Moudel.MyTags.ui.view.MyTagsFragment;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.KeyboardUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

/**
 * Acts both as the presenter's view, receiving `setData`, `ok`, `Success`, `Fail` and
 * `showLoadingDialog`, and as the `CityPicker` listener that receives `getCity`.
 */
public class ModifyMyinfoFragment extends BaseFragment<MemberContact.mdifypresenter> implements MemberContact
        .mdifyview,CityPickerListener {

    private RecyclerView recyclerView;
    private Button selectcity;
    private CityPicker cityPicker;
    private Button setcttags;
    private EditText cityadds;
    private EditText mdtags;
    /**
     * Collects every batch passed to `setData`, but only its first entry is ever shown.
     */
    private List<MemberBean.DataBean> list = new ArrayList<>();
    /**
     * Read from preferences in `onCreateView` with a default of "1"; only the value "0" adds the
     * save button.
     */
    private String istrue;
    /**
     * Account name from preferences, defaulting to an empty string; it keys both the data request
     * and the save parameters.
     */
    private String member;
    private TextView my_picsum;
    /**
     * Shared with the adapter and passed back into the selector as the preselection;
     * `onActivityResult` replaces it as a whole and hands the new list to the adapter.
     */
    private List<LocalMedia> mylist = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * True after an upload request and false after a save, so `ok` can tell which request it is
     * answering.
     */
    private boolean upPic;
    /**
     * Ties the tag screen's result to `onFragmentResult`; other request codes are ignored there.
     */
    private static final int REQUEST_CODE = 0x01;

    protected int getLayoutId() {
        return R.layout.wx_modify_myinfo;
    }
    @Override
    public void onViewAppear() {
        super.onViewAppear();

        // `isFirst` comes from `BaseFragment`; gating on it keeps listeners from being bound again
        // and data from being fetched again each time the view reappears.
        if (isFirst) {
            init();

        }
        isFirst = false;
    }

    private void init() {
        selectcity =  getView().findViewById(R.id.selectcity);
        setcttags = getView().findViewById(R.id.selecttags);
        cityadds = getView().findViewById(R.id.md_cityadds);
        mdtags = getView().findViewById(R.id.md_tags);
        my_picsum = getView().findViewById(R.id.my_picsum);
        my_picsum.setText("点击上传证书，最多可上传6张");

        //不可点击，不可编辑
        cityadds.setCursorVisible(false);
        cityadds.setFocusable(false);
        cityadds.setFocusableInTouchMode(false);
        mdtags.setCursorVisible(false);
        mdtags.setFocusable(false);
        mdtags.setFocusableInTouchMode(false);


        // Needs `member`, which `onCreateView` has already set; the reply arrives in `setData`.
        presenter.getData(member);
        // Casting `context` to `Activity` assumes the fragment is hosted by an activity.
        cityPicker = new CityPicker((Activity) context, this);

        setcttags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationFragment navigationFragment = new NavigationFragment();
                navigationFragment.setRootFragment(new MyTagsFragment());
                // The tag screen is presented with `REQUEST_CODE`, so its result comes back to
                // `onFragmentResult`.
                presentFragment(navigationFragment, REQUEST_CODE);
            }
        });

        selectcity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard first so it does not cover the picker.
                KeyboardUtil.hideSoftKeyboard(context, cityadds);
                cityPicker.show();
            }
        });
        //选照片
        recyclerView = getView().findViewById(R.id.my_recycler);
        // Four columns, matching `imageSpanCount(4)` in the gallery setup.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(getActivity(), onAddPicClickListener);
        adapter.setList(mylist);
        // Six matches `maxSelectNum(6)`, so the grid and the gallery allow the same number of
        // pictures.
        adapter.setSelectMax(6);
        recyclerView.setAdapter(adapter);
        // `position` indexes `mylist`, which stays the same list the adapter holds because each
        // new selection is given to both.
        adapter.setOnItemClickListener((position, v) -> {
            LocalMedia media = mylist.get(position);

            // Picks a preview by media type; because the gallery opens for images only, the
            // default image preview is the usual path.
            int mimeType = PictureMimeType.getMimeType(media.getMimeType());
            switch (mimeType) {
                case PictureConfig.TYPE_VIDEO:
                    // 预览视频
                    PictureSelector.create(ModifyMyinfoFragment.this).externalPictureVideo(media.getPath());
                    break;
                case PictureConfig.TYPE_AUDIO:
                    // 预览音频
                    PictureSelector.create(ModifyMyinfoFragment.this).externalPictureAudio(media.getPath());
                    break;
                default:
                    // 预览图片
                    PictureSelector.create(ModifyMyinfoFragment.this).themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(false)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, mylist);
                    break;
            }
        });

    }
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {
            // A cancelled result leaves the field as it was; a result without a "text" key sets it
            // to an empty string.
            if (resultCode != Activity.RESULT_CANCELED) {
                String result = data.getString("text", "");
                mdtags.setText(result);
            }

        }
    }

    /**
     * Called by the adapter when its add-picture cell is tapped.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Up to six images, cropped and compressed into app files storage; files under 100 KB
            // are left uncompressed. The result returns to `onActivityResult` with
            // `CHOOSE_REQUEST`.
            PictureSelector.create(ModifyMyinfoFragment.this)
                    .openGallery(PictureMimeType.ofImage())//只选图片
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    // 自定义引擎
                    .maxSelectNum(6)
                    // 最大图片选择数量
                    .minSelectNum(1)
                    // 最小选择数量
                    .imageSpanCount(4)
                    // 每行显示个数
                    .isNotPreviewDownload(true)
                    // 预览图片长按是否可以下载
                    .queryMaxFileSize(10)
                    // 查询指定需要多少MB的图片，不符合的不会再列表上显示
                    .cameraFileName("")
                    // 重命名相机保存文件名
                    .isSingleDirectReturn(false)
                    // 是否直接返回，当且仅当单独拍照或预览图片时生效
                    .selectionMode(PictureConfig.MULTIPLE)
                    // 单选PictureConfig.SINGLE，多选PictureConfig.MULTIPLE
                    .previewImage(true)
                    // 是否可预览图片
                    .previewVideo(false)
                    // 是否可预览视频
                    .enablePreviewAudio(false)
                    // 是否可播放音频
                    .isCamera(true) //默认显示 true，就是列表第一个显示相机按钮
                    .imageFormat(".jpg") //图片压缩格式
                    .isZoomAnim(true)
                    // 图片列表点击 缩放效果
                    .enableCrop(true)
                    // 是否裁剪
                    .compress(true)
                    // 是否压缩
                    .withAspectRatio(9,16)
                    // 裁剪比例
                    .hideBottomControls(true)
                    // 是否隐藏uCrop工具栏
                    .isGif(false)
                    //是否显示gif图片
                    .compressSavePath(context.getFilesDir().getAbsolutePath())
                    // 压缩图片保存地址
                    .freeStyleCropEnabled(true)
                    // 裁剪框是否可拖拽
                    .circleDimmedLayer(false)
                    // 是否圆形裁剪
                    .showCropFrame(true)
                    // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .showCropGrid(true)
                    // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .openClickSound(false)
                    // 是否开启点击声音
                    .selectionMedia(mylist)
                    // 传入已选图片
                    .previewEggs(true)
                    //预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cutOutQuality(Config.IMGQUALITY)
                    //裁剪输出质量
                    .minimumCompressSize(100)
                    // 小于100kb的图片不压缩
                    .synOrAsy(true)
                    //同步true或异步false 压缩
                    .rotateEnabled(true)
                    //裁剪是否可旋转图片
                    .scaleEnabled(true)
                    //裁剪是否可放大缩小图片
                    .isDragFrame(true)
                    //是否可拖动裁剪框(固定)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
            //结果回调onActivityResult code
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than `RESULT_OK` does nothing, so backing out of the gallery starts no
        // upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    mylist = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(mylist);
                    adapter.notifyDataSetChanged();
                    break;
            }

            // Builds one `File` per selected item from its compressed path; for example, three
            // chosen images give a three-file list.
            ArrayList<File> filelist = new ArrayList<>();

            for (int i = 0; i < mylist.size(); i++) {
                File file = new File(mylist.get(i).getCompressPath());
                filelist.add(file);
                LogUtil.d("::: 准备上传的文件 :::", mylist.get(i).getCompressPath());
            }

            // Set before the request so that `ok` shows the upload message rather than the save
            // message.
            upPic = true;
            presenter.upMyPic(filelist);

        }

    }

    @Override
    public void getCity(String city) {
        // Filled by the `CityPicker` callback with the chosen city text.
        cityadds.setText(city);
    }

    @Override
    public void setData(List<MemberBean.DataBean> data) {
        // Appends to `list`, so later calls still display the first entry; if the first call
        // brings an empty list, `get(0)` throws.
        list.addAll(data);
        mdtags.setText(list.get(0).getTags());
        cityadds.setText(list.get(0).getArea());
    }



    @Override
    public void ok(BaseBean baseBean) {
        // Code 200 shows a success message chosen by `upPic`; any other code shows the server's
        // info text in the same dialog style.
        if (baseBean.getCode()==200){
            SYSDiaLogUtils.showSuccessDialog((Activity) context, "系统提示", upPic ? "图片上传成功，当前主页图片可能未实时更新，五分钟后会更新缓存，请耐心等候，不要重复上传" : "资料保存成功", "确定", false);
        }else {
            SYSDiaLogUtils.showSuccessDialog((Activity) context, "系统提示", baseBean.getInfo(), "取消", false);
        }

    }

    @Override
    public void Success() {
        // Both `Success` and `Fail` only close the progress dialog; their outcome messages are
        // left to `ok`.
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public MemberContact.mdifypresenter initPresenter() {
        // The presenter is given this fragment as its view, so its replies come back to the
        // methods above.
        return new ModyiMyInfoPresenter(this);
    }

    @Override
    public void showLoadingDialog(String pro) {
        // Closes any open progress dialog first, so only one is shown at a time.
        SYSDiaLogUtils.dismissProgress();
        SYSDiaLogUtils.showProgressDialog((Activity) context, SYSDiaLogUtils.SYSDiaLogType.IosType, pro, false, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Reading preferences here makes both values ready before `onActivityCreated` and `init`
        // use them.
        istrue = SPUtils.get("SP_TRUE_KEY", "1");
        member = SPUtils.get("SP_USERNAME_KEY", "");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("修改个人资料");
        setBar();
        // With the default "1", no save button is added and the edited fields cannot be sent.
        if (istrue.equals("0")){
            setRightBarButtonItem(new ToolbarButtonItem("", 0, true, "保存", R.color.white, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String mymdtags = mdtags.getText().toString();
                    String mymdaddr = cityadds.getText().toString();
                    // Values are read when the button is clicked, so they include any picker or
                    // tag changes made up to that moment.
                    Map<String,Object> params = new HashMap<>();
                    params.put("account",member);
                    params.put("tags",mymdtags);
                    params.put("citys",mymdaddr);
                    upPic = false;
                    presenter.saveData(params);
                }
            }));
        }

    }

}
