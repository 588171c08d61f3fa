/*
 * Shows one cleaner's detail page, which BaojieFragment opens with an "account" argument. On first
 * appearance it asks the presenter for that account's data. setData appends the result, and
 * loadDate fills the name, phone, join date, about text, verification label and head image from
 * the first record. A toolbar button sends that record to the presenter through savaData, and
 * putData reports the server's answer as a toast.
 */
package net.garsavel.nannyservicewx.Moudel.Baojie.ui.view;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.navigation.androidx.ToolbarButtonItem;
import com.squareup.picasso.Picasso;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Baojie.contact.BaojieContact;
import net.garsavel.nannyservicewx.Moudel.Baojie.presenter.BaojieInfoPresenter;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.DateUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class BaojieInfo extends BaseFragment<BaojieContact.ipresenter> implements BaojieContact.iview {
    private List<MemberBean.DataBean> list = new ArrayList<>();
    private TextView textView;
    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private ImageView imageView1;
    private String member;
    private ImageView imageView;
    private String picurl;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(getLayoutId(), container, false);
        // Only the account is read here; the id argument that BaojieFragment also puts in the
        // bundle is not used.
        member = getArguments().getString("account");

        return inflate;

    }

    protected int getLayoutId() {
        return R.layout.wx_member_content_new;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        if (isFirst) {
            init();
        }
        // Cleared outside the check, so later appearances skip the request.
        isFirst = false;
    }


    private void init() {
        presenter.getData(member);
    }

    /**
     * Only the first record is shown. An empty result leaves the page as it is, and because the
     * list is appended, later results never replace it.
     */
    public void loadDate() {
        // The image is found in this fragment's view, while the text views are searched across the
        // whole activity.
        imageView = getView().findViewById(R.id.memberimg);
        textView = getActivity().findViewById(R.id.membernkname);
        textView1 = getActivity().findViewById(R.id.member_city);
        textView2 = getActivity().findViewById(R.id.membertime);
        textView3 = getActivity().findViewById(R.id.memberabout);
        textView4 = getActivity().findViewById(R.id.showtruename);
        if (list.isEmpty()) {
            return;
        }
        textView.setText(list.get(0).getNickname());
        textView1.setText(list.get(0).getMobile());
        // create_time is treated as a timestamp and formatted as a year-month-day string in
        // Chinese date style.
        textView2.setText(DateUtil.timeStamp2Date(list.get(0).getCreate_time(), "yyyy年MM月dd日"));
        // The about field is parsed as HTML, so its tags become styling instead of visible text.
        textView3.setText(Html.fromHtml(list.get(0).getAbout()));
        // An istrue of 0 selects the red label, and any other value selects the gray one.
        if (list.get(0).getIstrue() == 0) {
            textView4.setText("已实名");
            textView4.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            textView4.setText("未实名");
            textView4.setTextColor(context.getResources().getColor(R.color.gray_a3));
        }

        if (list.get(0).getHead_img() != null) {
            String imgurl = list.get(0).getHead_img();
            // head_img is appended to a fixed upload URL, and the placeholder shows while Picasso
            // loads it. Without a head_img, the image view keeps its layout default.
            picurl = "https://app.example/uploads/face/" + imgurl;
            Picasso.get().load(picurl).placeholder(R.drawable.my_center).into(imageView);
        }

    }

    @Override
    public BaojieContact.ipresenter initPresenter() {
        return new BaojieInfoPresenter(this);
    }

    @Override
    public void showLoadingDialog(String msg) {

    }

    @Override
    public void setData(List<MemberBean.DataBean> data) {
        list.addAll(data);
        loadDate();
    }

    @Override
    public void putData(BaseBean baseBean) {

        // A code of 200 means success; otherwise the server's info text is shown.
        if (baseBean.getCode() == 200) {
            ToastUtils.showLong(context, "添加收藏成功");

        } else {
            ToastUtils.showLong(context, baseBean.getInfo());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("详细信息");
        setBar();
        setRightBarButtonItem(new ToolbarButtonItem("",0,true,"联系",R.color.white,true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until data has arrived.
                if (list.isEmpty()) {
                    return;
                }
                // Sends the stored username, the URL-encoded account and head image (empty when
                // absent), the constant 1 and the record id.
                presenter.savaData(SPUtils.get("SP_USERNAME_KEY", ""), URLEncoder.encode(list.get(0).getAccount()), URLEncoder.encode(list.get(0).getHead_img() == null ? "" : list.get(0).getHead_img()), 1, list.get(0).getId());
            }
        }));
    }
}
