/*
 * Detail page for one info item, identified by the "id" argument. On first appearance it asks the
 * presenter for the item and sends the user's account and push channel id. setData stores the
 * result, builds the page through loadDate and requests the poster's member record; setMember
 * keeps that record's channel id and account for the intent notification. The first list element
 * is the displayed item throughout. The saved group id, and whether the user is the poster, decide
 * if the toolbar gets an intent button, a not-applied notice or nothing, and whether the bottom
 * bar gets owner or visitor actions.
 */
package net.garsavel.nannyservicewx.Moudel.Info.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.navigation.androidx.ToolbarButtonItem;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Info.bean.InfoBean;
import net.garsavel.nannyservicewx.Moudel.Info.contact.InfoContact;
import net.garsavel.nannyservicewx.Moudel.Info.presenter.GetInfoPresenter;
import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.Moudel.Member.ui.view.MemberInfo;
import net.garsavel.nannyservicewx.Moudel.UpContact.ui.view.UpContactFragment;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Baidu.IdCardActivity;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.TagLayout;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Push.PushToServer;

public class GetInfo extends BaseFragment<InfoContact.gpresenter> implements InfoContact.gview {
    private ImageView imageView,imageView1;
    private TextView textView,bundletext,textView18,textView1,info_title_show;
    /**
     * Item id from the "id" argument; sent with getData and the intent request, and reused when
     * the page reloads itself.
     */
    private int newsid;
    private Spinner spinner;
    /**
     * Names from the item's comma-separated willlist; this stays null when that text is null or
     * empty, and addAction picks its contract button behaviour on that.
     */
    private  String[] willlist;
    private TextView textView3,textView4;
    private String My_username,istrue,My_groupid;
    private Button upcontact;
    /**
     * Filled by setMember from the poster's member record and read by the intent button when it is
     * clicked.
     */
    private String ToCid,ToMember;
    private List<InfoBean.DataBean> list=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // getArguments must be non-null; a missing "id" key gives 0.
        newsid=getArguments().getInt("id");
        // Defaults are an empty group id and a fixed placeholder name when no username is saved.
        My_groupid= SPUtils.get("SP_GROUPID_KEY","");
        My_username= SPUtils.get("SP_USERNAME_KEY","匿名");
        return view;
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // isFirst makes init run only on the first appearance, so coming back to this page does
        // not fetch again.
        if (isFirst){
            init();
        }
        isFirst=false;
    }
   public ArrayAdapter<String> sadapter;
    private void init(){
        presenter.getData(newsid);
        Map<String,Object> map=new HashMap<>();
        map.put("account", My_username);
        // The channel id defaults to "0" when none is stored.
        map.put("cid", SPUtils.get("SP_BAIDU_CHANNELID","0"));
        presenter.pushtoserver(map);
    }
    private LinearLayout action;
    public void loadDate(){
        textView = (TextView) getActivity().findViewById(R.id.info_title_show);
        textView1 = (TextView) getActivity().findViewById(R.id.info_content_show);

        // Assumes setData delivered at least one item; an empty list fails here.
        textView.setText(list.get(0).getTitle());
        textView1.setText(list.get(0).getContent());

        TagLayout tagLayout = (TagLayout)getActivity().findViewById(R.id.willlisttags);
        if (list.get(0).getWilllist() != null && !list.get(0).getWilllist().equals("")){
            willlist = list.get(0).getWilllist().split(",");
            Log.e("意向名单","个数:"+willlist.length+"取值："+list.get(0).getWilllist());
            for (int i=0;i<willlist.length;i++){
                // Each name becomes a tag that opens MemberInfo for that account; finalI copies
                // the loop index because the listener needs an effectively final value.
                final TextView textView = new TextView(context);
                textView.setText(willlist[i]);
                textView.setBackgroundColor(context.getResources().getColor(R.color.gray_a3));
                textView.setTextColor(context.getResources().getColor(R.color.blue));
                textView.setPadding(10,10,10,10);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(20,5,20,5);
                textView.setLayoutParams(lp);
                //点击标签单独看
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MemberInfo memberInfo=new MemberInfo();
                        Bundle bundle=new Bundle();
                        bundle.putString("account",willlist[finalI]);
                        memberInfo.setArguments(bundle);
                        getNavigationFragment().pushFragment(memberInfo);
                    }
                });
                tagLayout.addView(textView);
            }
        }
       // putId lets a subclass point at another spinner; addAct hides it and addAction fills it.
       spinner =(Spinner) getActivity().findViewById(putId());
       // The intent button appears only when the group id is not "0" and the user did not post the
       // item, so an unsaved group id of "" also gets it. Group "0" gets a notice instead, and a
       // poster whose group is not "0" gets no button.
       if(!My_groupid.equals("0")&&!My_username.equals(list.get(0).getMember())) {
            setRightBarButtonItem(
                    new ToolbarButtonItem("", 0, true, "我有意向", R.color.white, true
                            , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.getMember(list.get(0).getMember());
                            Map<String,Object> map =new HashMap<>();
                            map.put("member",My_username);
                            map.put("tomember",ToMember);
                            map.put("id",newsid);
                            presenter.addMy(map);

                            // The push gets its own copy, so addMy's body keeps only its fields.
                            map = new HashMap<>(map);
                            map.put("title",My_username+"意向通知");
                            map.put("description",My_username+"向您发起意向，您可以在通知中心查看,\r\n标题:"+list.get(0).getTitle());
                            map.put("cid",ToCid);
                            map.put("ftype",1);
                            new PushToServer().pusMy(context,map);
                        }
                    })
            );
        }else if (My_groupid.equals("0")){
           setRightBarButtonItem(
                   new ToolbarButtonItem("", 0, true, "未申请", R.color.white, true
                           , new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           SYSDiaLogUtils.showInfoDialog((Activity)context,"操作提示","您未申请过工作，无法提交意向。请您进入我的中心申请工作类别",
                                   "取消",false);
                       }
                   })
           );
        }
        // The poster gets delete, edit and the contract flow; anyone else gets report and
        // favourite.
        if(My_username.equals(list.get(0).getMember())){
          addAction();
       }else {
           addAct();
       }
    }

    /**
     * Visitor actions: a report label with an empty handler and a favourite label; the contract
     * label, spinner and button are hidden.
     */
    private void addAct() {

        action=(LinearLayout)getView().findViewById(R.id.infoaction);
        textView18=(TextView)getView().findViewById(R.id.textView18);
        upcontact=(Button)getView().findViewById(R.id.upcontact);
        TextView textView1=new TextView(context);
        textView1.setText("举报");
        textView1.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        textView1.setTextColor(context.getResources().getColor(R.color.white_f4));
        textView1.setPadding(20,5,20,5);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        action.addView(textView1);

        TextView textView3=new TextView(context);
        textView3.setText("收藏");
        textView3.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        textView3.setTextColor(context.getResources().getColor(R.color.white_f4));
        textView3.setPadding(20,5,20,5);
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Sends the username, the URL-encoded title, a fixed picture name, type 2 and the
             // item id.
             presenter.addFav(SPUtils.get("SP_USERNAME_KEY",""),URLEncoder.encode(list.get(0).getTitle()),
                  "infopic.png",2,list.get(0).getId());

            }
        });
        action.addView(textView3);

        textView18.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
        upcontact.setVisibility(View.GONE);
    }

    /**
     * Owner actions: delete and edit labels with empty handlers, plus the willlist spinner and the
     * contract button.
     */
    void addAction(){
        action=(LinearLayout)getView().findViewById(R.id.infoaction);
        upcontact=(Button)getView().findViewById(R.id.upcontact);
        TextView textView2=new TextView(context);
        textView2.setText("删除");
        textView2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        textView2.setTextColor(context.getResources().getColor(R.color.white_f4));
        textView2.setPadding(20,5,20,5);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        action.addView(textView2);

        TextView textView4=new TextView(context);
        textView4.setText("编辑");
        textView4.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        textView4.setTextColor(context.getResources().getColor(R.color.white_f4));
        textView4.setPadding(20,5,20,5);
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        action.addView(textView4);


        // With no intended names there is nothing to pick, so the else branch only shows a notice.
        if (willlist!=null){
            sadapter=new ArrayAdapter<String>((Activity)context,android.R.layout.simple_spinner_item,willlist);
            sadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(sadapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen name is written into bundletext, which the "0" branch below reads
                    // as the work id.
                    String num =parent.getItemAtPosition(position) .toString();

                    bundletext=(TextView)getView().findViewById(R.id.bundletext);
                    bundletext.setText(num);
                    Log.e("tt--------",num);
                }


                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Log.e("ON___________>","Nothing");
                }
            });

            upcontact.setOnClickListener((v)->{
                // Real-name state, defaulting to "2" when unset: "2" offers the ID card page, "1"
                // reports pending review, "0" opens UpContactFragment, and any other value does
                // nothing.
                istrue=SPUtils.get("SP_TRUE_KEY","2");
                switch (istrue){
                    case "2":
                        SYSDiaLogUtils.showConfirmDialog((Activity) context, true, SYSDiaLogUtils.SYSConfirmType.Tip, "实名认证", "您未实名无法发布信息，点击确认转到实名认证页面", new SYSDiaLogUtils.ConfirmDialogListener() {
                            @Override
                            public void onClickButton(boolean isLeft, boolean isRight) {
                                if(isLeft){
                                    ToastUtils.showLong(context,"取消");

                                }else if(isRight){
                                        Intent intent=new Intent(context, IdCardActivity.class);
                                        startActivity(intent);
                                }
                            }
                        });
                        break;
                    case "1":
                        SYSDiaLogUtils.showInfoDialog((Activity) context,"操作提示","您的实名认证信息正在审核中。请等待",
                                "取消",false);
                        break;
                    case  "0":
                        info_title_show = (TextView) getView().findViewById(R.id.info_title_show);
                        // bundletext is assigned only in onItemSelected, so this branch depends on
                        // the spinner having reported a selection first.
                        Log.e("onclick___________>", bundletext.getText().toString());
                        UpContactFragment upContactFragment= new UpContactFragment();
                        Bundle bundle = new Bundle();
                        // Both values are read back from on-screen text: the selected name and the
                        // shown title.
                        bundle.putString("workid",bundletext.getText().toString());
                        bundle.putString("title",info_title_show.getText().toString());
                        upContactFragment.setArguments(bundle);
                        getNavigationFragment().pushFragment(upContactFragment);
                        break;
                }

            });
        }else {
            upcontact.setOnClickListener((v)->{
                SYSDiaLogUtils.showSuccessDialog((Activity)context,"系统提示","没有意向人员，无法签约","确定",false);

            });
        }

    }
    @Override
    public InfoContact.gpresenter initPresenter(){
        return new GetInfoPresenter(this);
    }

    @Override
    public void Success() {
        // Only closes the progress dialog opened by showLoadingDialog.
        SYSDiaLogUtils.dismissProgress();
    }

    @Override
    public void Fail() {
        SYSDiaLogUtils.showInfoDialog((Activity)context,"提示","API请求失败","取消",false);
    }

    @Override
    public void setData(List<InfoBean.DataBean> data) {
        // Appends rather than replaces, so item 0 stays the first result received.
        list.addAll(data);
        loadDate();
        // Starts the member lookup whose answer fills ToCid and ToMember in setMember.
        presenter.getMember(list.get(0).getMember());
    }

    @Override
    public void putData(BaseBean data) {
        if(data.getCode()==200){
            ToastUtils.showLong(context,"添加收藏成功");
        }else {
            ToastUtils.showLong(context,data.getInfo());
        }
    }

    @Override
    public void okData(BaseBean data) {
        // On code 200 the page replaces itself with a new GetInfo for the same id, so the item is
        // fetched and drawn again; otherwise the server message is shown.
        if (data.getCode()==200){
            ToastUtils.showLong(context,"意向成功");
            GetInfo getInfo =new GetInfo();
            Bundle bundle=new Bundle();
            bundle.putInt("id",newsid);
            getInfo.setArguments(bundle);
            getNavigationFragment().replaceFragment(getInfo);
        }else {
            ToastUtils.showLong(context,data.getInfo());
        }

    }

    @Override
    public void setMember(List<MemberBean.DataBean> data) {
        // Only the first member record is used; an empty list fails here.
        ToCid=data.get(0).getChannelId();
        LogUtil.e("TCID",ToCid+"-----------");
        ToMember=data.get(0).getAccount();
    }

    @Override
    public void ok(BaseBean data) {
        // Code 200 reports a bound device; any other code warns that notifications may not arrive.
        if (data.getCode()==200){
            ToastUtils.showShort(context,"设备绑定成功");
        }else {
            ToastUtils.showShort(context,"设备绑定失败，您可能无法实时接收系统通知。");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("详细信息");
        setBar();
    }

    @Override
    public void showLoadingDialog(String content) {
        SYSDiaLogUtils.showProgressDialog((Activity)context,SYSDiaLogUtils.SYSDiaLogType.IosType,content,false,null);
    }

    /**
     * Layout and spinner ids are protected hooks, so a subclass can reuse this page with other
     * views.
     */
    protected int getLayoutId() {
        return R.layout.wx_info_content;
    }

    protected int putId() {
        return R.id.willspinner;
    }
}
