/*
 * Shows a compact member row with avatar, nickname, join time and a phone line, and turns row taps
 * into position callbacks. Each row view is inflated once in onCreateViewHolder with the adapter
 * as its click handler. onBindViewHolder fills the fields from the record at that position and
 * tags the view with the position. onClick unboxes that tag for the registered listener. Unlike
 * the about variant, no about text is shown.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.adapter;

import android.content.Context;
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

public class MemberInfoAdapter extends RecyclerView.Adapter<MemberInfoAdapter.viewHolder> implements View.OnClickListener {

    private Context context;
    private OnItemClickListener mOnItemClickListener = null;
    private List<MemberInfoBean.DataBean> list;
    private String picurl;


    public MemberInfoAdapter(List<MemberInfoBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        // The adapter registers itself here, so the tag written in onBindViewHolder must be
        // present before any tap can be reported.
        View view = LayoutInflater.from(context).inflate(R.layout.wx_member_item, viewGroup, false);
        view.setOnClickListener(this);

        viewHolder view_holder = new viewHolder(view);


        return view_holder;
    }

    @Override
    public void onBindViewHolder(viewHolder viewHolder, int i) {

        // Without a head_img the image call is skipped, and the row is set back to the
        // placeholder, so a recycled row does not keep another member's avatar.
        if (list.get(i).getHead_img() != null) {
            // picurl is a field overwritten on each bind; it only carries the URL from this line
            // to the load call below.
            picurl = "https://app.example/uploads/face/" + list.get(i).getHead_img();
            Picasso.get().load(picurl).placeholder(R.drawable.my_center).into(viewHolder.imageView);
        } else {
            Picasso.get().cancelRequest(viewHolder.imageView);
            viewHolder.imageView.setImageResource(R.drawable.my_center);
        }
        viewHolder.textView.setText(list.get(i).getNickname());
        viewHolder.textView1.setText(DateUtil.timeStamp2Date(list.get(i).getCreate_time(),null));
        // The phone line depends on the stored group id: "0" gives the log-in prompt, anything
        // else gives the labelled mobile number.
        if (SPUtils.get("SP_GROUPID_KEY", "").equals("0")) {
            viewHolder.textView2.setText("登陆后查看");
        } else {
            viewHolder.textView2.setText("电话：" + list.get(i).getMobile());
        }

        // The position is boxed into the tag; onClick casts it back to Integer, so nothing else
        // may be stored in this view's tag.
        viewHolder.itemView.setTag(i);
    }

    class viewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView, imageView1;
        private TextView textView, textView1, textView2;

        public viewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            textView = (TextView) itemView.findViewById(R.id.contacttitle);
            textView1 = (TextView) itemView.findViewById(R.id.text1);
            textView2 = (TextView) itemView.findViewById(R.id.text2);
        }
    }


    //注册监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor.
        return list.size();
    }


    @Override
    public void onClick(View v) {

        // A tap before setOnItemClickListener is called is dropped.
        if (mOnItemClickListener != null) {
            /**注意这里使用getTag方法获取数据*/

            mOnItemClickListener.onIteamClick(v, (Integer) v.getTag());

        }
    }
}
