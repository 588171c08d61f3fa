/*
 * Binds member records to rows showing avatar, nickname, join time, an HTML about text and a phone
 * line, and reports which row was tapped. onCreateViewHolder inflates each row and registers the
 * adapter itself as its click handler. onBindViewHolder fills the row and stores its position as
 * the view tag, and onClick reads that tag back and passes it to the listener given to
 * setOnItemClickListener. The list is kept as passed in, so the caller must notify the adapter
 * after changing it.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberInfoBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.DateUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

public class MemberInfoAboutAdapter extends RecyclerView.Adapter<MemberInfoAboutAdapter.viewHolder> implements View.OnClickListener {

    private Context context;
    private OnItemClickListener mOnItemClickListener = null;
    private List<MemberInfoBean.DataBean> list;
    private String picurl;


    public MemberInfoAboutAdapter(List<MemberInfoBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The context comes from the parent at each inflation and is used here only to get the
        // inflater.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.wx_member_content, viewGroup, false);
        // One click handler, the adapter, serves every row; rows are told apart only by the
        // position tag set in onBindViewHolder.
        view.setOnClickListener(this);

        viewHolder view_holder = new viewHolder(view);


        return view_holder;
    }

    @Override
    public void onBindViewHolder(viewHolder viewHolder, int i) {

        // The avatar is loaded only when head_img is non-null. The file name is appended to the
        // face upload path; without one the placeholder is shown.
        if (list.get(i).getHead_img() != null) {
            picurl = "https://app.example/uploads/face/" + list.get(i).getHead_img();
            Picasso.get().load(picurl).placeholder(R.drawable.my_center).into(viewHolder.imageView);
        } else {
            Picasso.get().cancelRequest(viewHolder.imageView);
            viewHolder.imageView.setImageResource(R.drawable.my_center);
        }
        viewHolder.textView.setText(list.get(i).getNickname());
        viewHolder.textView1.setText(DateUtil.timeStamp2Date(list.get(i).getCreate_time(), null));
        // The about text is parsed as HTML, and the scrolling movement method lets a long text
        // scroll inside its own view instead of growing the row.
        viewHolder.textView2.setText(Html.fromHtml(list.get(i).getAbout()));
        viewHolder.textView2.setMovementMethod(ScrollingMovementMethod.getInstance());
        // When the stored group id is "0", the mobile number is withheld and the log-in prompt is
        // shown; any other stored value shows the number with a phone label.
        if (SPUtils.get("SP_GROUPID_KEY", "").equals("0")) {
            viewHolder.textView3.setText("登陆后查看");
        } else {
            viewHolder.textView3.setText("电话：" + list.get(i).getMobile());
        }
        // The tag is rewritten on every bind, so a recycled row reports its current position
        // rather than the one it was first bound to.
        viewHolder.itemView.setTag(i);
    }

    class viewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView, imageView1;
        private TextView textView, textView1, textView2, textView3;

        public viewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.memberimg);
            textView = (TextView) itemView.findViewById(R.id.membernkname);
            textView1 = (TextView) itemView.findViewById(R.id.membertime);
            textView2 = (TextView) itemView.findViewById(R.id.memberabout);
            textView3 = (TextView) itemView.findViewById(R.id.membertags);
        }
    }


    //注册监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so items added or removed by the caller count only after the
        // adapter is notified.
        return list.size();
    }


    @Override
    public void onClick(View v) {

        // If no listener has been set, taps are ignored.
        if (mOnItemClickListener != null) {
            /**注意这里使用getTag方法获取数据*/

            mOnItemClickListener.onIteamClick(v, (Integer) v.getTag());

        }
    }
}
