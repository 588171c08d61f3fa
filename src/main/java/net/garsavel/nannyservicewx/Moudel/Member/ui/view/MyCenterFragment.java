/*
 * Drives the personal-center screen, choosing on its first appearance between a logged-in view and
 * a login/register menu, based on whether a stored user id exists. In the logged-in view, init
 * asks the presenter for member data, wires pull-to-refresh and the member list, and builds a
 * nine-row menu whose clicks push other screens or gate them on the stored verification status.
 * The presenter answers through setData, which fills the shared list field and copies the first
 * member's fields into SPUtils for other screens to read. Tapping a list row opens an image
 * picker; onActivityResult uploads the compressed picture, and ok shows it in the header once the
 * server answers 200.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maiml.library.BaseItemLayout;
import com.maiml.library.config.ConfigAttrs;
import com.maiml.library.config.Mode;
import com.navigation.androidx.ToolbarButtonItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Config;
import net.garsavel.nannyservicewx.Moudel.Blog.ui.view.AllBlogFragment;
import net.garsavel.nannyservicewx.Moudel.Job.bean.JobBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.Moudel.Member.presenter.MemberCenterPresenter;
import net.garsavel.nannyservicewx.Moudel.Member.ui.adapter.MemberCenterAdapter;
import net.garsavel.nannyservicewx.Moudel.My.ui.view.MyConfig;
import net.garsavel.nannyservicewx.Moudel.MyFavorites.ui.view.MyFavorites;
import net.garsavel.nannyservicewx.Moudel.MyMsg.ui.view.MyMsg;
import net.garsavel.nannyservicewx.Moudel.MyPush.ui.view.Mypush;
import net.garsavel.nannyservicewx.Moudel.User.ui.view.LoginActivity;
import net.garsavel.nannyservicewx.Moudel.User.ui.view.RegActivity;
import net.garsavel.nannyservicewx.Moudel.Wallet.ui.view.MyWallet;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.Baidu.IdCardActivity;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.AsyncTaskProgress;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

/**
 *
 *  个人中心的 View
 * 
 */
public class MyCenterFragment extends BaseFragment<MemberContact.ipresenter> implements MemberContact.iview  {

    private RecyclerView rv;
    private MemberCenterAdapter adapter;
    /**
     * Shared between the adapter, the refresh handler, setData and the toolbar button; only
     * element 0 is ever read as the current member.
     */
    private List<MemberBean.DataBean> list = new ArrayList<>();
    /**
     * member is the stored username, refreshed on every appearance; hmurl keeps the last uploaded
     * local file path for ok; istrue is re-read from SPUtils on each menu click.
     */
    private String member,hmurl,istrue;
    /**
     * Null until the first picker result, then handed back to the picker so the previous choice
     * shows as pre-selected.
     */
    private List<LocalMedia> piclist;
    private AsyncTaskProgress asyncTaskProgress;
    /**
     * Reused by notLogin and itRun; whichever runs configures the same view with its own rows and
     * click handler.
     */
    private BaseItemLayout layout;
    private LinearLayout result;

    /**
     * Inflates without attaching to container, since the fragment machinery adds the returned view
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(this.getLayoutId(), container, false);
    }

    protected int getLayoutId() {
        return R.layout.wx_my_center_list;
    }

    /**
     * Id of the RecyclerView that init looks up in the activity's view tree.
     */
    protected int putId() {
        return R.id.ac_main_my_center;
    }

    public void onCreate() {

    }

    /**
     * The username is read before the first-time check so member is current even when setup is
     * skipped; the setup branch runs only while isFirst is true, and this method clears it
     * afterwards.
     */
    @Override
    public void onViewAppear() {
        member = SPUtils.get("SP_USERNAME_KEY", "");
        super.onViewAppear();
        if (isFirst) {
            // Only the presence of the user-id key counts as logged in; its value is not checked.
            if (SPUtils.contains(context, "SP_USERID_KEY")) {
                init();
            }else {
                notLogin();
            }
            isFirst = false;
        }
    }

    /**
     * Builds a two-row menu where the label list and icon list are parallel by index: row 0 opens
     * login, row 1 opens registration.
     */
    public void notLogin(){
        layout = (BaseItemLayout) getActivity().findViewById(R.id.layoutmycenter);

        List<String> list = new ArrayList<>();
        List<Integer> list1 = new ArrayList<Integer>();
        list.add(Config.MY_PAGE[5]);
        list.add(Config.MY_PAGE[7]);


        list1.add(R.drawable.tc);
        list1.add(R.drawable.reg);

        ConfigAttrs attrs = new ConfigAttrs();
        attrs.setValueList(list)
                .setResIdList(list1)
                .setIconWidth(28)
                .setIconHeight(28)
                .setItemHeight(48)
                .setItemMode(Mode.ARROW)
                .setArrowResId(R.drawable.img_find_arrow)
                .setItemMode(4,Mode.NORMAL)
                .setItemMarginTop(4,20)
                .setMarginRight(10);





        // create() must come after setConfigAttrs so the rows are built from the attributes set
        // above.
        layout.setConfigAttrs(attrs).create();


        layout.setOnBaseItemClick(new BaseItemLayout.OnBaseItemClick() {
            @Override
            public void onItemClick(int position) {
                switch (position) {

                    case 0:
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK wipes the current task, so the login activity
                        // becomes the only one and Back cannot return to this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;

                    case 1:
                        Intent intent1 = new Intent(context, RegActivity.class);
                        startActivity(intent1);
                        break;



                }

            }
        });
    }




    /**
     * The data request is sent before adapter is assigned below, and setData calls
     * adapter.notifyDataSetChanged, so the reply must arrive after this method has finished.
     */
    private void init(){
        presenter.getData(member);


        //下拉刷新的事件处理
        RefreshLayout refreshLayout  =  getActivity().findViewById(R.id.center_refreshLayout);
        // Clearing the list before re-requesting keeps setData's addAll from appending a second
        // copy of the same rows; finishRefresh(1000) ends the spinner after 1000 ms whether or not
        // data has come back.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                list.clear();
                adapter.notifyDataSetChanged();
                presenter.getData(member);
                refreshLayout.finishRefresh(1000);
            }
        });


        rv = getActivity().findViewById(putId());
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MemberCenterAdapter(list);
        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);
        // Every row opens the same picker and the position is ignored; the chosen image returns to
        // onActivityResult under CHOOSE_REQUEST.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onIteamClick(View view, int position) {

                // Exactly one image, cropped square (1:1), then compressed into the app's private
                // files directory; files under 100 KB skip compression.
                PictureSelector.create(MyCenterFragment.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .queryMaxFileSize(10)// 只查多少M以内的图片、视频、音频  单位M
                        .cameraFileName("headimg")// 重命名名称
                        .isSingleDirectReturn(true)// 单选模式下是否直接返回
                        .selectionMode(PictureConfig.SINGLE)//单选
                        .previewImage(true)// 是否可预览图片
                        .previewVideo(false)// 是否可预览视频
                        .enablePreviewAudio(false) // 是否可播放音频
                        .isCamera(true)// 是否显示拍照按钮
                        .imageFormat(".jpg")// 拍照保存图片格式后缀
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                        .isGif(false)// 是否显示gif图片，默认不显示
                        .compressSavePath(context.getFilesDir().getAbsolutePath())//压缩图片保存地址
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(piclist)// 是否传入已选图片
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .cutOutQuality(Config.IMGQUALITY)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .rotateEnabled(true) // 裁剪是否可旋转图片
                        .scaleEnabled(true)// 裁剪是否可放大缩小图片
                        .isDragFrame(false)// 是否可拖动裁剪框(固定)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        });

        // Menu setup runs last, after the list and refresh wiring are in place.
        itRun();
    }

    /**
     * Nine rows whose labels and icons are parallel by index; positions 0 to 8 match the cases in
     * the click switch below, so reordering one list means reordering the other and the switch
     * too.
     */
    protected void itRun(){

        layout = (BaseItemLayout) getActivity().findViewById(R.id.layoutmycenter);

        List<String> list = new ArrayList<>();
        List<Integer> list1 = new ArrayList<Integer>();
        list.add(Config.MY_PAGE[0]);

        list.add(Config.MY_PAGE[13]);
        list.add(Config.MY_PAGE[6]);
        list.add(Config.MY_PAGE[10]);
        list.add(Config.MY_PAGE[1]);
        list.add(Config.MY_PAGE[9]);

        list.add(Config.MY_PAGE[8]);
        list.add(Config.MY_PAGE[2]);
        list.add(Config.MY_PAGE[3]);

        list1.add(R.drawable.sz);
        list1.add(R.drawable.md);
        list1.add(R.drawable.up);
        list1.add(R.drawable.mail);
        list1.add(R.drawable.sc);
        list1.add(R.drawable.msg);
        list1.add(R.drawable.sz);
        list1.add(R.drawable.walllist);
        list1.add(R.drawable.pic);

        List<String> list2 = new ArrayList<>();

        list2.add(">");
        list2.add(">");
        list2.add(">");
        list2.add(">");
        list2.add(">");
        list2.add(">");
        ConfigAttrs attrs = new ConfigAttrs();
        // The top margins at positions 0, 4 and 7 split the rows into three visual groups:
        // verification and profile rows, messages/favorites/posts/settings, then wallet and blog.
        attrs.setValueList(list)
                .setRightText(list2)
                .setResIdList(list1)
                .setIconWidth(24)
                .setIconHeight(24)
                .setItemMarginTop(0,10)
                .setItemMarginTop(4,10)
                .setItemMarginTop(7,10)
                .setItemMode(Mode.TEXT)
                .setIconMarginLeft(50);

        layout.setConfigAttrs(attrs).create();


        layout.setOnBaseItemClick(new BaseItemLayout.OnBaseItemClick() {
            @Override
            public void onItemClick(int position) {
                // Read on every click with default "2", so a missing key is handled the same as
                // "not yet verified"; "0" means approved and "1" under review, and any other value
                // matches no case, so the click does nothing.
                istrue = SPUtils.get("SP_TRUE_KEY", "2");
                switch (position) {
                    case 0:

                        // Row 0 is the verification entry: approved users get a confirm dialog
                        // before redoing it, users under review get a notice, and unverified users
                        // go straight to the ID card screen.
                        switch (istrue){
                            case "0":

                                SYSDiaLogUtils.showConfirmDialog((Activity) context, true,  SYSDiaLogUtils.SYSConfirmType.Tip, "实名认证", "您的实名信息已通过审核，确定要重新修改么？", new SYSDiaLogUtils.ConfirmDialogListener() {
                                    @Override
                                    public void onClickButton(boolean isCancel, boolean isDefine) {
                                        // isCancel is tested first, so a cancel shows the toast
                                        // and never opens the ID card screen.
                                        if (isCancel) {
                                            ToastUtils.showLong(context, "取消");
                                        } else if (isDefine) {
                                            Intent intent = new Intent(context,IdCardActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                break;
                            case "1":

                                SYSDiaLogUtils.showInfoDialog((Activity) context, "操作提示", "您的实名认证信息正在审核中。请等待", "取消", false);
                                break;
                            case "2":
                                Intent intent = new Intent(context, IdCardActivity.class);
                                startActivity(intent);
                                break;
                        }



                        break;
                    case 1:

                        // Row 1 opens the profile editor only for approved users; unverified users
                        // are offered verification instead.
                        switch (istrue){
                            case "0":
                                ModifyMyinfoFragment i = new ModifyMyinfoFragment();
                                Bundle bundle = new Bundle();
                                i.setArguments(bundle);
                                getNavigationFragment().pushFragment(i);
                                break;
                            case "1":
                                SYSDiaLogUtils.showInfoDialog((Activity) context, "操作提示", "您的实名认证信息正在审核中。请等待", "取消", false);
                                break;
                            case "2":

                                SYSDiaLogUtils.showConfirmDialog((Activity) context, true,  SYSDiaLogUtils.SYSConfirmType.Tip, "实名认证", "您还没有实名认证，确认实名认证？", new SYSDiaLogUtils.ConfirmDialogListener() {
                                    @Override
                                    public void onClickButton(boolean isCancel, boolean isDefine) {
                                        if (isCancel) {
                                            ToastUtils.showLong(context, "取消");
                                        } else if (isDefine) {
                                            Intent intent = new Intent(context,IdCardActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                break;
                        }

                        break;
                    case 2:

                        // Row 2 follows the same status gate as row 1 but opens the member edit
                        // screen.
                        switch (istrue){
                            case "0":
                                MemberModifyFragment m = new MemberModifyFragment();
                                Bundle bundle = new Bundle();
                                m.setArguments(bundle);
                                getNavigationFragment().pushFragment(m);
                                break;
                            case "1":
                                SYSDiaLogUtils.showInfoDialog((Activity) context, "操作提示", "您的实名认证信息正在审核中。请等待", "取消", false);
                                break;
                            case "2":

                                SYSDiaLogUtils.showConfirmDialog((Activity) context, true,  SYSDiaLogUtils.SYSConfirmType.Tip, "实名认证", "您还没有实名认证，确认实名认证？", new SYSDiaLogUtils.ConfirmDialogListener() {
                                    @Override
                                    public void onClickButton(boolean isCancel, boolean isDefine) {
                                        if (isCancel) {
                                            ToastUtils.showLong(context, "取消");
                                        } else if (isDefine) {
                                            Intent intent = new Intent(context,IdCardActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                break;
                        }

                        break;
                    // Rows 3 to 8 need no verification and push their screen onto the navigation
                    // stack; the empty bundles add no arguments.
                    case 3:
                        MyMsg msg = new MyMsg();
                        Bundle b2 = new Bundle();
                        msg.setArguments(b2);
                        getNavigationFragment().pushFragment(msg);
                        break;
                    case 4:
                        MyFavorites favorites = new MyFavorites();
                        Bundle b3 = new Bundle();
                        favorites.setArguments(b3);
                        getNavigationFragment().pushFragment(favorites);
                        break;

                    case 5:
                        Mypush push = new Mypush();
                        Bundle b4 = new Bundle();
                        push.setArguments(b4);
                        getNavigationFragment().pushFragment(push);
                        break;
                    case 6:

                        MyConfig config = new MyConfig();
                        Bundle b5 = new Bundle();
                        config.setArguments(b5);
                        getNavigationFragment().pushFragment(config);
                        break;
                    case 7:
                        getNavigationFragment().pushFragment(new MyWallet());
                        break;
                    case 8:
                        getNavigationFragment().pushFragment(new AllBlogFragment());
                        break;

                }

            }
        });

    }


    /**
     * The presenter receives this fragment as its view and calls back into setData, ok, Success
     * and Fail.
     */
    @Override
    public MemberContact.ipresenter initPresenter() {
        return new MemberCenterPresenter(this);
    }

    @Override
    public void putData(BaseBean data) {

    }

    /**
     * Appends the incoming rows, then persists fields of element 0; if both the current list and
     * the reply are empty, get(0) throws IndexOutOfBoundsException.
     */
    @Override
    public void setData(List<MemberBean.DataBean> list) {
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        // These keys feed the rest of the screen: SP_USERID_KEY decides logged-in state in
        // onViewAppear and onActivityCreated, and SP_TRUE_KEY is the status read by the menu
        // clicks.
        SPUtils.put("SP_USERID_KEY",this.list.get(0).getId());
        SPUtils.put("SP_USERIMG_KEY",this.list.get(0).getHead_img());
        SPUtils.put("SP_USERNK_KEY",this.list.get(0).getNickname());
        SPUtils.put("SP_GROUPID_KEY",this.list.get(0).getGroup_id());
        SPUtils.put("SP_MONEY_KEY",this.list.get(0).getMoney());
        SPUtils.put("SP_JIFEN_KEY",this.list.get(0).getIntegral());
        SPUtils.put("SP_TRUENAME_KEY",this.list.get(0).getTruename());
        SPUtils.put("SP_TRUE_KEY",this.list.get(0).getIstrue());
        SPUtils.put("SP_CARDID_KEY",this.list.get(0).getCardid());
        SPUtils.put("SP_PHONE_KEY",this.list.get(0).getMobile());
        SPUtils.put("SP_ABOUT_KEY",this.list.get(0).getAbout());

    }

    @Override
    public void setJob(List<JobBean.DataBean> job) {

    }

    /**
     * Only code 200 counts as a successful upload; the header then shows the local file at hmurl
     * instead of reloading from the server.
     */
    @Override
    public void ok(BaseBean baseBean) {
        if( baseBean.getCode()==200 ){

          ImageView imgage = (ImageView) getActivity().findViewById(R.id.userheadimg);
          Picasso.get().load("file://"+hmurl).into(imgage);
        }else{
            ToastUtils.showLong(context,"头像上传失败");
        }
    }


    /**
     * Both outcomes close the progress dialog; Fail also shows a "no more data" toast and is
     * reused by the toolbar button when no member is loaded.
     */
    @Override
    public void Success() {
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
        ToastUtils.showShort(context,"没有数据了");
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    /**
     * The "my homepage" button is added only if a user id is already stored at this point, so a
     * login made later gets no button here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitle("我的中心");
        setBar();


        if (SPUtils.contains(context, "SP_USERID_KEY")){
            setRightBarButtonItem(new ToolbarButtonItem(
                    "",0, true,"我的主页" ,
                    R.color.white,true,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Guards the get(0) calls below for when the member request has not
                            // returned yet or came back empty.
                            if (list.isEmpty()) {
                                Fail();
                                return;
                            }
                            MemberInfo i = new MemberInfo();
                            Bundle bundle = new Bundle();
                            // The pushed profile screen gets the first member's id and account as
                            // its arguments.
                            bundle.putInt("id",list.get(0).getId());
                            bundle.putString("account",list.get(0).getAccount());
                            i.setArguments(bundle);
                            getNavigationFragment().pushFragment(i);
                        }
                    }));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks are ignored, and only the picker's request code is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                     piclist = PictureSelector.obtainMultipleResult(data);
                    // With maxSelectNum(1) the loop runs once; with more items each would upload
                    // in turn and hmurl would end on the last one.
                    for (LocalMedia media : piclist) {
                        LogUtil.i("Navigation","压缩::" + media.getCompressPath());
                        LogUtil.i("Navigation","原图::" + media.getPath());
                        LogUtil.i("Navigation","裁剪::" + media.getCutPath());
                        LogUtil.i("Navigation","是否开启原图::" + media.getPath());
                        LogUtil.i("Navigation","Android Q 特有Path::" + media.getAndroidQToPath());


                        // The compressed path is used because compress(true) was set; ok later
                        // reads hmurl to show the uploaded picture.
                        hmurl = media.getCompressPath();
                        presenter.upImg(media.getCompressPath());
                        // 例如 LocalMedia 里面返回三种path
                        // 1.media.getPath(); 为原图path
                        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                        // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    }
                    // Leaves the switch so no other request code handling runs after the upload is
                    // sent.
                    break;
            }
        }
    }


}
