/*
 * Shows one member's profile page and lets the viewer call, favorite, share, open the member's
 * posts or, on their own page, request a refresh. On first appearance the fragment asks the
 * presenter for the member whose account came in the "account" argument. The presenter answers
 * through setData, which fills the views in loadDate and then requests jobs; setJob binds those to
 * a RecyclerView. The first record in list feeds every view and action, so all of them depend on
 * setData having delivered at least one record. Network results come back through putData
 * (favorite), ok (refresh), and Success or Fail (progress dialog).
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.navigation.androidx.ToolbarButtonItem;
import com.squareup.picasso.Picasso;
import com.tikeyc.tnineplacegridviewlibrary.TNinePlaceGridView.TNinePlaceGridView;
import com.tikeyc.tnineplacegridviewlibrary.TNinePlaceGridView.TRect;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.timomenu.TimoMenu;
import me.samlss.timomenu.animation.FlipItemAnimation;
import me.samlss.timomenu.interfaces.OnTimoItemClickListener;
import me.samlss.timomenu.interfaces.TimoMenuListener;
import me.samlss.timomenu.view.TimoItemView;

import net.garsavel.nannyservicewx.Moudel.Blog.ui.view.OtherBlogFragment;
import net.garsavel.nannyservicewx.Moudel.Job.bean.JobBean;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.contact.MemberContact;
import net.garsavel.nannyservicewx.Moudel.Member.presenter.MemberInfoPresenter;
import net.garsavel.nannyservicewx.Moudel.Member.ui.adapter.JobAdapter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.IDCard.IDCard;
import net.garsavel.nannyservicewx.UtilLibrary.ImagesViewGroup.ImagesViewGroup;
import net.garsavel.nannyservicewx.UtilLibrary.Other.BitmapUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.DateUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.IdCardTest;
import net.garsavel.nannyservicewx.UtilLibrary.Other.MenuHelper;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.TagLayout;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.WxShareUtils;

public class MemberInfo extends BaseFragment<MemberContact.ipresenter> implements MemberContact.iview {
    /**
     * Records returned by the presenter; appended to, never cleared, and only the record at index
     * 0 is read anywhere in this class.
     */
    private List<MemberBean.DataBean> list = new ArrayList<>();
    /**
     * Jobs of the shown member, appended by setJob and handed to a fresh JobAdapter in notifyJob.
     */
    private List<JobBean.DataBean> joblist = new ArrayList<>();
    private String picurl;
    private ImageView imageView;
    private ImageView imageView1;
    private TextView textView;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private TextView textView5;
    private TextView textView6;
    private TextView textView7;
    private TextView textView9;
    private TextView textView8;
    private String[] taglist;
    private String[] piclist;
    private ImagesViewGroup imagesViewGroup;
    private ListView memberListImg;
    /**
     * member is the account being viewed; mymember is the logged-in user's name from SPUtils;
     * loadDate compares them to decide whether refresh is offered.
     */
    private String member;
    private String mymember;
    private RecyclerView mjobrecyclerview;
    private JobAdapter adapter;
    private String memberoldcity;
    private TextView img_member_refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(this.getLayoutId(), container, false);
        // getArguments() must be non-null and carry "account", or the presenter is asked for a
        // null member.
        member = getArguments().getString("account");
        mymember= SPUtils.get("SP_USERNAME_KEY", "");

        return rootView;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // isFirst comes from the base fragment; clearing it after the first call keeps later
        // reappearances from loading the profile again and appending duplicate records to list.
        if (isFirst) {
            init();
        }
        isFirst = false;
    }

    private void init() {
        presenter.getData(member);
    }

    /**
     * Looks up the views and fills them from list.get(0), so it must run only after setData has
     * added at least one record; it is called from setData for that reason.
     */
    public void loadDate() {

        imageView = getView().findViewById(R.id.memberimg);
        imageView.bringToFront();

        textView = getView().findViewById(R.id.membernkname);
        textView1 = getView().findViewById(R.id.member_city);
        textView2 = getView().findViewById(R.id.membertime);
        textView3 = getView().findViewById(R.id.memberabout);
        textView4 = getView().findViewById(R.id.showtruename);
        textView5 = getView().findViewById(R.id.membersex);
        textView6 = getView().findViewById(R.id.memberage);
        textView7 = getView().findViewById(R.id.membernation);
        textView8 = getView().findViewById(R.id.member_oldcity);
        img_member_refresh=getView().findViewById(R.id.img_member_refresh);
        getView().findViewById(R.id.member_blog).setOnClickListener(v -> pengyouquan());
        //文本赋值
        textView.setText(list.get(0).getNickname());
        textView1.setText(list.get(0).getArea());
        textView2.setText(DateUtil.timeStamp2Date(list.get(0).getCreate_time(), "yyyy年MM月dd日"));
        textView3.setText(Html.fromHtml(list.get(0).getAbout()));
        textView5.setText(list.get(0).getSex());
        //截取身份证号码算出年龄
        int intage =  IdCardTest.IdNOToAge(list.get(0).getCardid());
        if (intage == 0) {
            textView6.setText("未知");
        } else {
            String younger = String.valueOf(intage);
            textView6.setText(younger + "岁");
        }
        //根据身份证前六位地址码获取籍贯
        this.textView7.setText(list.get(0).getNation());
        String idcard = list.get(0).getCardid();
        // Only runs for a card id that is not the empty string; the first six characters must be
        // digits for parseInt, and that number is looked up as an area code to give the native
        // place.
        if (!("").equals(idcard)) {
            String areaCode = idcard.substring(0, 6);
            String nativePlace = IDCard.getNativePlace(Integer.parseInt(areaCode));
            this.textView8.setText(nativePlace);
        }

        // An istrue value of 0 counts as verified (white "已实名"); every other value is shown as
        // unverified in gray.
        if (list.get(0).getIstrue() == 0) {
            textView4.setText("已实名");
            textView4.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView4.setText("未实名");
            textView4.setTextColor(context.getResources().getColor(R.color.gray_a3));
        }
        //加载头像信息
        if (list.get(0).getHead_img() != null) {
            // The avatar field holds only a file name, so the face upload path is prefixed; the
            // placeholder shows until Picasso finishes or if loading fails.
            picurl = "https://app.example/uploads/face/" + list.get(0).getHead_img();
            Picasso.get().load(picurl).placeholder(R.drawable.my_center).into(imageView);
        }
        //标签加载
        if (list.get(0).getTags() != null && !list.get(0).getTags().equals("")) {
            TagLayout tagLayout = getView().findViewById(R.id.membertags);
            tagLayout.bringToFront();
            // Tags arrive as one comma-separated string; "a,b,c" becomes three TextViews added in
            // order to the TagLayout.
            taglist = list.get(0).getTags().split(",");
            for (int i = 0; i < taglist.length; i++) {
                TextView textView = new TextView(context);
                textView.setText(taglist[i]);
                textView.setBackground(context.getResources().getDrawable(R.drawable.tag_normal));
                textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                textView.setPadding(6, 3, 6, 3);
                //把LinearLayout.LayoutParams当作ViewGroup.MarginLayoutParams来用
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(6, 3, 6, 3);
                textView.setLayoutParams(lp);
                tagLayout.addView(textView);
            }
        }
        //刷新功能
        if(member.equals(mymember)){
            img_member_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String localtime=DateUtil.timeStamp();
                    String spupdate=SPUtils.get("ts","");
                    // With no stored "ts" (first refresh on this device) the request goes out
                    // without any time check.
                    if (spupdate.equals("")){
                        SPUtils.put("ts",localtime);
                        list.get(0).setUpdate_time(localtime);
                        Map<String, Object> params = new HashMap<>();
                        params.put("account", member);
                        params.put("update", localtime);
                        presenter.refresh(params);
                    }else {
                        // The values are parsed as whole numbers of seconds, and 86400 is one day.
                        // A refresh is allowed when either the last local refresh or the server's
                        // update_time is more than a day old. Example: now 1000000, stored ts
                        // 950000 (50000 apart, too recent), server update 900000 (100000 apart),
                        // so the second test passes and the refresh is sent.
                        int localtss=Integer.valueOf(localtime);
                        int cusertss=Integer.valueOf(spupdate);
                        int servertss=Integer.valueOf(list.get(0).getUpdate_time());
                        if (localtss - cusertss > 86400||localtss - servertss > 86400){
                            // "ts" and the loaded update time are set before the request is made,
                            // so the one-day wait starts even if the server reports a failure.
                            SPUtils.put("ts",localtime);
                            list.get(0).setUpdate_time(localtime);
                            Map<String, Object> params = new HashMap<>();
                            params.put("account", member);
                            params.put("update", localtime);
                            presenter.refresh(params);
                        }else {
                            // Both times are within a day, so an info dialog says only one update
                            // per day is allowed and nothing is sent.
                            SYSDiaLogUtils.showInfoDialog((Activity) context,
                                    "系统提示",
                                    "一天只能更新一次哦",
                                    true);
                        }
                    }
                }
            });

        }else {
            img_member_refresh.setVisibility(View.GONE);
        }
        //显示图片
        String Img = list.get(0).getImgs();
        // Images come as a comma-separated list of file names under the real-name upload path;
        // null or empty hides nothing and simply skips this block.
        if (Img != null && !Img.equals("")) {
            piclist = Img.split(",");
            List<List<Object>> imageNameList2D = new ArrayList<>();
            //拼接图片
            for (int i = 0; i < 1; i++) {
                List<Object> imageNameList1D = new ArrayList<>();
                for (int j = 0; j < piclist.length; j++) {
                    if (j % 2 == 0) {
                        imageNameList1D.add("https://app.example/uploads/realname/" + piclist[j]);
                    } else {
                        imageNameList1D.add("https://app.example/uploads/realname/" + piclist[j]);
                    }
                }
                imageNameList2D.add(imageNameList1D);
            }
            //集合填充
            ListViewAdapter adapter = new ListViewAdapter(context);
            adapter.imageNames2D = imageNameList2D;
            memberListImg = getView().findViewById(R.id.member_list_imgs);
            memberListImg.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            //listview根据内容设置大小
            int gridWidth = (TRect.getScreenWidth(context) - 20) / 3;
            int maxRow = piclist.length/3;
            if(piclist.length%3 != 0)
                maxRow++;
            ViewGroup.LayoutParams para = memberListImg.getLayoutParams();
            para.height = gridWidth * maxRow + (maxRow - 1) * 10;
            memberListImg.setLayoutParams(para);
        }

    }

    /**
     * Builds a new JobAdapter over the shared joblist on each call, so the list shows all jobs
     * appended so far.
     */
    public void notifyJob() {
        mjobrecyclerview = getView().findViewById(R.id.member_job_list);
        mjobrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new JobAdapter(joblist);
        adapter.notifyDataSetChanged();
        mjobrecyclerview.setAdapter(adapter);
    }

    /**
     * Feeds the image ListView: each entry of imageNames2D is one row rendered as a
     * TNinePlaceGridView.
     */
    private class ListViewAdapter extends BaseAdapter {
        private Context context;
        public List<List<Object>> imageNames2D;

        public ListViewAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null outer list yields zero rows, so the ListView can be shown before the list is
            // assigned.
            return imageNames2D != null ? imageNames2D.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHelper helper;
            // Reuses a recycled row through the ViewHelper stored in its tag, so findViewById runs
            // only when a row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.timage_listactivity_listview_item, null);
                helper = new ViewHelper();
                helper.ninePlaceGridView = convertView.findViewById(R.id.ninePlaceGridView);
                convertView.setTag(helper);
            } else {
                helper = (ViewHelper) convertView.getTag();
            }
            List<Object> imageNames1D = imageNames2D.get(position);
            helper.ninePlaceGridView.setImageNames(imageNames1D);
            return convertView;
        }

        private class ViewHelper {
            TNinePlaceGridView ninePlaceGridView;
        }
    }

    @Override
    public MemberContact.ipresenter initPresenter() {
        return new MemberInfoPresenter(this);
    }

    @Override
    public void setData(List<MemberBean.DataBean> data) {
        // Adds the records, fills the views, and only then asks for jobs, so setJob always follows
        // a loaded profile.
        list.addAll(data);
        loadDate();
        presenter.getJob(member);
    }

    @Override
    public void setJob(List<JobBean.DataBean> jobdate) {
        joblist.addAll(jobdate);
        notifyJob();
    }

    @Override
    public void putData(BaseBean baseBean) {
        // Result of the favorite request from addfavorite: code 200 shows a success toast, and any
        // other code shows the server's info text.
        if(baseBean.getCode()==200){
            ToastUtils.showLong(context, "添加收藏成功");
        }else {
            ToastUtils.showLong(context, baseBean.getInfo());
        }
    }

    @Override
    public void ok(BaseBean baseBean) {
        // Result of the refresh request; as with putData, only code 200 counts as success.
        if(baseBean.getCode()==200){
            ToastUtils.showLong(context, "更新成功");
        }
        else{
            ToastUtils.showLong(context, baseBean.getInfo());
        }
    }

    private TimoMenu mTimoMenu;
    /**
     * Opens a bottom menu of contact and share actions. Each item is half the display width minus
     * 10. The click handler maps row and column to a label from MenuHelper.ROW_TEXT and switches
     * on the label text.
     */
    public void MyDialog() {
        //按屏幕宽度计算菜单项宽度
        int screenWidght = (getWindow().getWindowManager().getDefaultDisplay().getWidth()-10)/2;
        //在底部显示menu列表
        mTimoMenu = new TimoMenu.Builder((Activity) context)
                .setGravity(Gravity.BOTTOM)
                .setTimoMenuListener(new TimoMenuListener() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                })
                .setTimoItemClickListener(new OnTimoItemClickListener() {
                    @Override
                    public void onItemClick(int row, int column, TimoItemView view) {
                        //分享
                        Bitmap bitmap =BitmapUtil.convertViewToBitmap(imageView,120,120);
                        // The case strings must match the resolved ROW_TEXT labels exactly; a
                        // label with no matching case, including "分享到QQ", does nothing here beyond
                        // closing the menu.
                        switch (getString(MenuHelper.ROW_TEXT[row][column])){
                            case "电话":call();break;
                            case "收藏":addfavorite();break;
                            case "好友分享":
                                // Both share cases send the same link, nickname and about text;
                                // they differ only in the last argument, 0 for sharing to a friend
                                // and 1 for the moments feed, as the case labels show.
                                WxShareUtils.shareWeb(context,
                                        "YOUR_WECHAT_APP_ID",
                                        "https://app.example/home/share/member/member/"+member,
                                        list.get(0).getNickname(),
                                        list.get(0).getAbout(),
                                        bitmap,
                                        0);
                                break;
                            case "朋友圈分享":
                                WxShareUtils.shareWeb(context,
                                        "YOUR_WECHAT_APP_ID",
                                        "https://app.example/home/share/member/member/"+member,
                                        list.get(0).getNickname(),
                                        list.get(0).getAbout(),
                                        bitmap,
                                        1);
                                break;

                            case "分享到QQ":
                        }


                        // Runs after every item, so the menu closes whichever action was picked.
                        mTimoMenu.dismiss();
                    }
                })
                .setMenuMargin(new Rect(0, 20, 0, 20))
                .setMenuPadding(new Rect(0, 0, 0, 0))
               .addRow(FlipItemAnimation.create(),MenuHelper.getBottomList(screenWidght))
              .addRow(FlipItemAnimation.create(),MenuHelper.getTopList(screenWidght))
                .build();

        mTimoMenu.show();

    }

    @Override
    public void Success() {
        // Success and Fail both close the progress dialog opened through showLoadingDialog; Fail
        // also tells the user there is no more data.
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
        ToastUtils.showShort(context, "没有数据了");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("详细信息");
        setBar();
        // The right toolbar button "联系" opens the contact and share menu built in MyDialog.
        setRightBarButtonItem(new ToolbarButtonItem("", 0, true, "联系", R.color.white, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog();
            }
        }));

    }


    /**
     * Opens the posts screen for the loaded member, passing that record's account and nickname
     * under the "account" and "name" arguments.
     */
    public void pengyouquan() {
        OtherBlogFragment fragment = new OtherBlogFragment();
        Bundle args = new Bundle();
        args.putString("account", list.get(0).getAccount());
        args.putString("name", list.get(0).getNickname());
        fragment.setArguments(args);
        getNavigationFragment().pushFragment(fragment);
    }

    public void addfavorite() {
        // The logged-in user is the one saving the favorite; the shown member's id goes along with
        // the fixed value 0.
        String account = SPUtils.get("SP_USERNAME_KEY", "");
        // The member's account and avatar file name are URL-encoded before they go to the
        // presenter; a member without a head_img is saved with an empty image name.
        presenter.savaData(account, URLEncoder.encode(list.get(0).getAccount()), URLEncoder.encode(list.get(0).getHead_img() == null ? "" : list.get(0).getHead_img()),0,list.get(0).getId());
    }

    public void call() {

        // The call is placed only when CALL_PHONE is already granted. Otherwise the user is either
        // sent to this app's settings page, when a rationale should be shown, or asked for the
        // permission with request code 1. This method does not place the call on that tap.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();
                // 跳转到系统设置权限页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                startActivity(intent);
            } else {
                // 申请授权
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            // 有权限，拨打电话
            String Number = list.get(0).getMobile();
            // An empty or null mobile number shows a toast and no call starts.
            if (TextUtils.isEmpty(Number)) {
                Toast.makeText(context, "号码不能为空！", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                // ACTION_CALL dials the number directly rather than opening the dialer for the
                // user to confirm.
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + list.get(0).getMobile()));
                startActivity(intent);
            }
        }

    }

    @Override
    public void showLoadingDialog(String message) {
        // Shows a progress dialog with the given message; it stays up until Success or Fail
        // dismisses it.
        SYSDiaLogUtils.showProgressDialog(
                (Activity) context,
                SYSDiaLogUtils.SYSDiaLogType.IosType,
                message,
                false,
                null);
    }

    /**
     * Read by onCreateView to inflate this profile's layout.
     */
    protected int getLayoutId() {
        return R.layout.wx_member_content_new;
    }
}
