/*
 * Form screen for adding one work-history entry, with a start date, an end date and a title. Two
 * buttons open DayTimePicker dialogs that write into the date TextViews, and the save button
 * checks the inputs and gives a map to JobPresenter.savaData. The widgets are found and wired in
 * init, which runs on the first onViewAppear and not in onCreateView. The presenter's Success
 * resets the fields to the placeholders "StartTime" and "EndTime", which the save check also
 * treats as "not chosen". Fail leaves the input as it is.
 */
package net.garsavel.nannyservicewx.Moudel.Job.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.garsavel.nannyservicewx.Moudel.Job.contact.JobContact;
import net.garsavel.nannyservicewx.Moudel.Job.presenter.JobPresenter;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseBean;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.mvpbase.baseImpl.BaseFragment;
import net.garsavel.nannyservicewx.UtilLibrary.Other.DateUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.DayTimePicker;
import net.garsavel.nannyservicewx.UtilLibrary.Other.LogUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;
import net.garsavel.nannyservicewx.UtilLibrary.Other.ToastUtils;

public class AddJoblistFragment extends BaseFragment<JobContact.presenter> implements JobContact.view {
    private ImageButton jtstart;
    private ImageButton jtend;
    private EditText title;
    private String istrue;
    /**
     * Username read from SPUtils when the view is created; it defaults to an empty string and is
     * sent as the member value.
     */
    private String member;
    /**
     * These hold either a chosen date or a placeholder text, and the save check compares against
     * the placeholder.
     */
    private TextView jobstarttime,jobendtime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        istrue= SPUtils.get("SP_TRUE_KEY","1");
        member=SPUtils.get("SP_USERNAME_KEY","");
        return rootView;
    }
    @Override
    public void onViewAppear() {
        super.onViewAppear();
        // init calls getView(), which has a value only after onCreateView returns. The isFirst
        // flag keeps init to the first appearance, so listeners are not attached again on later
        // appearances.
        if (isFirst){
            init();
            isFirst = false;
        }
    }

    private void init() {
        jtstart=(ImageButton)getView().findViewById(R.id.job_start_time_button);
        jtend=(ImageButton)getView().findViewById(R.id.job_end_time_button);
        jobstarttime=(TextView)getView().findViewById(R.id.job_stat_time);
        jobendtime=(TextView)getView().findViewById(R.id.job_end_time);
        title=(EditText)getView().findViewById(R.id.job_title);
        jtstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DayTimePicker.showDatePickerDialog(context,0,jobstarttime);
            }
        });
        jtend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DayTimePicker.showDatePickerDialog(context,0,jobendtime);
            }
        });
        Button savabtn=(Button)getView().findViewById(R.id.job_sava);
        savabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is sent only when both dates differ from their placeholders and the
                // title is not empty. For example, the title "Cook" with start "StartTime" gives a
                // toast and no request.
                if(jobstarttime.getText().equals("StartTime")|| jobendtime.getText().equals("EndTime")||title.getText().toString().equals("")){

                    LogUtil.i("::JOB::",jobstarttime.getText().toString()+"|"+title.getText());

                    ToastUtils.showLong(context,"请仔细选择时间和填写工作经历");
                }else{
                    Map<String,Object> map=new HashMap<>();
                    // The TextView text is parsed with the pattern yyyy-MM-dd, so the date
                    // picker's output has to match that form.
                    map.put("starttime", DateUtil.date2TimeStamp(jobstarttime.getText().toString(),"yyyy-MM-dd"));
                    map.put("endtime",DateUtil.date2TimeStamp(jobendtime.getText().toString(),"yyyy-MM-dd"));
                    map.put("member",member);
                    map.put("title",title.getText().toString());
                    // presenter is the JobPresenter built by initPresenter with this fragment as
                    // its view.
                    presenter.savaData(map);
                }
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.wx_my_addjob;
    }

    @Override
    public void showLoadingDialog(String message) {
        // The presenter's loading message appears as a long toast instead of a dialog, and nothing
        // here dismisses it.
        ToastUtils.showLong(context,message);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("添加我的工作经历");
        setBar();
    }

    @Override
    public JobContact.presenter initPresenter() {
        return new JobPresenter(this);
    }

    @Override
    public void setData(BaseBean baseBean) {

    }

    @Override
    public void Success() {
        ToastUtils.showLong(context,"添加成功，可以继续添加下一条");
        // The fields go back to the exact placeholder texts the save check tests for, so the next
        // entry needs new dates before it can be saved.
        title.setText("");
        jobstarttime.setText("StartTime");
        jobendtime.setText("EndTime");

    }

    @Override
    public void Fail() {
        // Only a toast is shown; the title and dates stay, so the same entry can be submitted
        // again.
        ToastUtils.showLong(context,"添加失败,请联系客服");

    }
}
