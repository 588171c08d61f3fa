/*
 * Shows one member's details and the jobs linked to that member. The account comes from the
 * fragment arguments. On the first onViewAppear the presenter is asked for the member, and setData
 * fills the views through loadDate and only then asks for the jobs. setJob then builds the job
 * list through notifyJob. The toolbar button opens a bottom menu whose entries can place a call or
 * add the member to favorites; putData reports how the favorite request ended. Every view reads
 * the first member record in list, so no view code may run before setData has filled it.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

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
import net.garsavel.nannyservicewx.UtilLibrary.Other.DateUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.IdCardTest;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.MenuHelper;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.TagLayout;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

/**
 * 会员详细信息
 */
public class ContactIInfo extends BaseFragment<MemberContact.ipresenter> implements MemberContact.iview {
    private ImageView imageView, imageView1;
    private TextView textView, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9;
    private String picurl;
    private String member;
    private String memberoldcity;
    /**
     * Filled by setData; every reader uses only index 0, so any records after the first are never
     * shown.
     */
    private List<MemberBean.DataBean> list = new ArrayList<>();
    private List<JobBean.DataBean> joblist = new ArrayList<>();
    private String[] taglist;
    private String[] piclist;
    private ImagesViewGroup imagesViewGroup;
    private ListView memberListImg;
    private TimoMenu mTimoMenu;
    private JobAdapter adapter;

    private RecyclerView mjobrecyclerview;

    protected int getLayoutId() {
        return R.layout.wx_member_content_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The account argument must be set by whoever pushes this fragment; it is the key for both
        // presenter requests.
        member = getArguments().getString("account");

        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // isFirst limits the request to the first appearance, so coming back to this screen does
        // not fetch or append the member again.
        if (isFirst) {
            init();
        }
        isFirst = false;
    }

    private void init() {
        presenter.getData(member);
    }

    /**
     * Binds the first member record to the views and builds the tag labels and picture grid. It
     * must run after list holds at least one record. Most text views are looked up through the
     * activity, not this fragment's view.
     */
    public void loadDate() {
        imageView = (ImageView) getView().findViewById(R.id.memberimg);
        // Brought to the front so the avatar is drawn above the views that overlap it in the
        // layout.
        imageView.bringToFront();
        textView =
                (TextView) getActivity().findViewById(R.id.membernkname);
        textView1 = (TextView) getActivity().findViewById(R.id.member_city);
        textView2 = (TextView) getActivity().findViewById(R.id.membertime);
        textView3 = (TextView) getActivity().findViewById(R.id.memberabout);
        textView4 = (TextView) getActivity().findViewById(R.id.showtruename);
        textView5 = getActivity().findViewById(R.id.membersex);
        textView6 = getActivity().findViewById(R.id.memberage);
        textView7 = getActivity().findViewById(R.id.membernation);
        textView8 = getActivity().findViewById(R.id.member_oldcity);


        textView.setText(list.get(0).getNickname());
        textView1.setText(list.get(0).getArea());
        textView2.setText(DateUtil.timeStamp2Date(list.get(0).getCreate_time(), "yyyy年MM月dd日"));
        textView3.setText(Html.fromHtml(list.get(0).getAbout()));
        textView5.setText(list.get(0).getSex());

        int age = IdCardTest.IdNOToAge(list.get(0).getCardid());

        // A computed age of 0 is shown as unknown instead of "0岁".
        if (age == 0) {
            textView6.setText("未知");
        } else {
            textView6.setText(age + "岁");
        }

        textView7.setText(list.get(0).getNation());
        String cardid = list.get(0).getCardid();
        // The native place is derived from the first six characters of the card id, parsed as an
        // integer region code and passed to IDCard.getNativePlace; an empty card id leaves the
        // field as the layout sets it.
        if (!cardid.equals("")) {
            String province_code = cardid.substring(0, 6);
            String nativePlace = IDCard.getNativePlace(Integer.parseInt(province_code));
            textView8.setText(nativePlace);
        }

        // An istrue value of 0 is shown as real-name verified in white, and any other value as not
        // verified in grey.
        if (list.get(0).getIstrue() == 0) {
            textView4.setText("已实名");
            textView4.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView4.setText("未实名");
            textView4.setTextColor(context.getResources().getColor(R.color.gray_a3));
        }
        // No placeholder is set back here, so a member without head_img keeps whatever the layout
        // shows.
        if (list.get(0).getHead_img() != null) {
            picurl = "https://app.example/uploads/face/" + list.get(0).getHead_img();
            Picasso.get().load(picurl).placeholder(R.drawable.my_center).into(imageView);
        }

        if (list.get(0).getTags() != null && !(list.get(0).getTags().equals(""))) {
            TagLayout tagLayout = (TagLayout) getView().findViewById(R.id.membertags);
            tagLayout.bringToFront();
            // Tags are comma separated, so "a,b" gives two labels. Labels are added to the
            // TagLayout and never removed, so each call to loadDate appends another set.
            taglist = list.get(0).getTags().split(",");
            for (int i = 0; i < taglist.length; i++) {
                TextView lab = new TextView(context);
                lab.setText(taglist[i]);
                Drawable drawable = context.getResources().getDrawable(R.drawable.tag_normal);
                lab.setBackground(drawable);
                lab.setTextColor(context.getResources().getColor(R.color.colorAccent));
                // setPadding and setMargins take raw pixels, so these gaps are 6 by 3 pixels
                // whatever the screen density.
                lab.setPadding(6, 3, 6, 3);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(6, 3, 6, 3);
                lab.setLayoutParams(layoutParams);

                tagLayout.addView(lab);
            }

        }
        // A null imgs, as for a member who never uploaded pictures, shows no pictures, like "".
        String piclistvalue = list.get(0).getImgs();
        if (piclistvalue != null) {
            if (!(piclistvalue.equals(""))) {
                piclist = piclistvalue.split(",");
                LogUtil.e("::图片::", piclist.length + "");

                // A single grid row holds every picture. For "x.jpg,y.jpg" the outer list has one
                // entry with two URLs under the realname upload path.
                int row = 1;    // ListView条目的总数
                List<List<Object>> imageNames2D = new ArrayList<>();
                for (int i = 0; i < row; i++) {
                    List<Object> imageNames = new ArrayList<>();
                    for (int j = 0; j < piclist.length; j++) {
                        imageNames.add("https://app.example/uploads/realname/" + piclist[j]);
                        LogUtil.e("::图片::", piclist[j]);
                    }
                    imageNames2D.add(imageNames);
                }
                ListViewAdapter adapter = new ListViewAdapter(context);
                // The image lists are handed over before the adapter is attached, so the first
                // layout pass already sees one row.
                adapter.imageNames2D = imageNames2D;
                memberListImg = (ListView)getView().findViewById(R.id.member_list_imgs);
                memberListImg.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * Builds a new JobAdapter over joblist on each call and attaches it with a linear layout, so
     * the list shows every job received so far.
     */
    public void notifyJob(){
        mjobrecyclerview = (RecyclerView) getView().findViewById(R.id.member_job_list);
        mjobrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new JobAdapter(joblist);
        adapter.notifyDataSetChanged();
        mjobrecyclerview.setAdapter(adapter);

    }

    @Override
    public MemberContact.ipresenter initPresenter() {
        // The presenter gets this fragment as its view and calls back setData, setJob, putData,
        // Success and Fail.
        return new MemberInfoPresenter(this);
    }

    @Override
    public void setData(List<MemberBean.DataBean> data) {
        list.addAll(data);
        loadDate();
        // The job request is sent only after the member views are filled, so the two requests run
        // one after the other.
        presenter.getJob(member);
    }

    @Override
    public void setJob(List<JobBean.DataBean> jbean) {
        // Jobs are appended, so joblist grows with every callback and notifyJob rebuilds the list
        // from all of them.
        joblist.addAll(jbean);
        notifyJob();
    }

    @Override
    public void putData(BaseBean base) {
        // A code of 200 confirms the favorite; any other code shows the message the server sent
        // with the response.
        if (base.getCode() == 200) {
            ToastUtils.showLong(context, "添加收藏成功");
        } else {
            ToastUtils.showLong(context, base.getInfo());
        }
    }

    public void MyDialog() {
        int margin = 20;
        int padding = 10;
        // The width is the display width minus the left and right margins, split into three
        // columns. A 1080 pixel display gives 1080 - 40 = 1040, so each item is 346 pixels wide.
        int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth() - margin * 2;
        int itemWidth = screenWidth / 3;//每项的宽度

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
                    public void onItemClick(int rowIndex, int index, TimoItemView timoItemView) {
                        // The tapped item is matched by its display text from MenuHelper.ROW_TEXT,
                        // so only items labelled for phone and favorite do anything; the share
                        // entries fall through.
                        String text = getString(MenuHelper.ROW_TEXT[rowIndex][index]);
                        switch (text) {
                            case "电话":
                                call();
                                break;
                            case "收藏":
                                addfavorite();
                                break;
                            case "分享到微信":
                                break;
                            case "分享到微信朋友圈":
                                break;
                            case "分享到QQ":
                                break;
                        }
                        // The menu closes after any item is tapped, including the share entries
                        // that do nothing.
                        mTimoMenu.dismiss();
                    }
                })
                .setMenuMargin(new Rect(margin, margin, margin, margin))
                .setMenuPadding(new Rect(0, padding, 0, padding))
                .addRow(FlipItemAnimation.create(), MenuHelper.getBottomList(itemWidth))
                .addRow(FlipItemAnimation.create(), MenuHelper.getTopList(itemWidth))
                .build();
        // A new menu is built on each press of the toolbar button.
        mTimoMenu.show();
    }

    @Override
    public void showLoadingDialog(String title) {
        SYSDiaLogUtils.showProgressDialog((Activity) context,
                SYSDiaLogUtils.SYSDiaLogType.IosType, title,
                false, null);
    }

    @Override
    public void Success() {
        // Success and Fail close the progress dialog opened by showLoadingDialog.
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void ok(BaseBean base) {

    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.dismissProgress();
        // Any failed request, including a job or favorite request, shows this no-more-data toast.
        ToastUtils.showShort(context, "没有数据了");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("详细信息");
        setBar();
        // The right toolbar button labelled for contact opens the bottom menu built by MyDialog.
        setRightBarButtonItem(new ToolbarButtonItem("", 0, true, "联系", R.color.white, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog();

            }
        }));

    }


    /**
     * Opens the blog list of the shown member, passing that member's account and nickname as
     * arguments.
     */
    public void pengyouquan() {
        OtherBlogFragment OtherFragment = new OtherBlogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account", list.get(0).getAccount());
        bundle.putString("name", list.get(0).getNickname());
        OtherFragment.setArguments(bundle);
        getNavigationFragment().pushFragment(OtherFragment);
    }

    // 收藏当前会员
    public void addfavorite() {

        // The account and head_img are URL-encoded with the platform default charset. A member
        // without a head_img is saved with an empty image name, as URLEncoder.encode throws on null.
        presenter.savaData(SPUtils.get("SP_USERNAME_KEY", ""), URLEncoder.encode(list.get(0).getAccount()), URLEncoder.encode(list.get(0).getHead_img() == null ? "" : list.get(0).getHead_img()), 0, list.get(0).getId());
    }


    /**
     * Adapter for the picture ListView. Each row holds one nine-place grid, and its row count is
     * the size of imageNames2D, or 0 before the lists are set. getItem and getItemId return fixed
     * values, so callers can use only the position.
     */
    private class ListViewAdapter extends BaseAdapter {
        public List<List<Object>> imageNames2D;

        private Context context;

        public ListViewAdapter(final Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            if (imageNames2D != null) {
                return imageNames2D.size();
            }
            return 0;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHelper viewHelper;
            // Reuses the grid view kept in a recycled row's tag and inflates a new row only when
            // none is offered.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.timage_listactivity_listview_item, null);
                viewHelper = new ViewHelper();
                viewHelper.ninePlaceGridView = (TNinePlaceGridView) convertView.findViewById(R.id.ninePlaceGridView);
                convertView.setTag(viewHelper);
            } else {
                viewHelper = (ViewHelper) convertView.getTag();
            }
            List<Object> ImageInfos = imageNames2D.get(position);
            viewHelper.ninePlaceGridView.setImageNames(ImageInfos);
            return convertView;
        }

        private class ViewHelper {
            TNinePlaceGridView ninePlaceGridView;
        }
    }

    //打电话前请求权限
    public void call() {

        // Checks the call permission each time. Without it, the app either asks the user to grant
        // it in the system settings or requests it with request code 1. In either case this tap
        // places no call, and the user has to tap again once permission is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted
            // Should we show an explanation?
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.CALL_PHONE)) {
                Toast.makeText(context, "请授权！", Toast.LENGTH_LONG).show();
                //启动系统设置
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                startActivity(localIntent);
            } else {
                // No explanation needed; request the permission
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        } else {
            // Permission has already been granted
            if (TextUtils.isEmpty(list.get(0).getMobile())) {
                Toast.makeText(context, "号码不能为空！", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                // ACTION_CALL dials straight away with no confirmation screen, which is why the
                // CALL_PHONE permission is checked first.
                intent.setData(Uri.parse("tel:" + list.get(0).getMobile()));
                startActivity(intent);
            }
        }
    }


}
