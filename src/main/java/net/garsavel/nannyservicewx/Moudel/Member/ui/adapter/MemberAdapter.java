/*
 * Shows members from MemberBean.DataBean rows in wx_member_item cards. Each card has a
 * Picasso-loaded avatar built from a fixed upload path plus head_img, the nickname, the
 * registration date, the tags and a real-name label colored by istrue. onBindViewHolder resolves
 * colors through the Context kept in onCreateViewHolder, which works because RecyclerView creates
 * a holder before it binds one. Row clicks reach the registered listener with the position stored
 * as the row's tag.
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

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.DateUtil;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.viewHolder> implements View.OnClickListener {
    private List<MemberBean.DataBean> list;
    private Context context;
    /**
     * Rebuilt on each bind that has a head_img, so it holds only the last URL requested.
     */
    private String picurl;
    private OnItemClickListener mOnItemClickListener = null;

    public MemberAdapter(List<MemberBean.DataBean> list) {
        this.list=list;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.wx_member_item, parent, false);
        inflate.setOnClickListener(this);
        return new viewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        // No load starts without head_img; a recycled row then gets the placeholder back.
        if (list.get(position).getHead_img() != null) {
            picurl = "https://app-host.example/uploads/face/" + list.get(position).getHead_img();
            // On a recycled ImageView, Picasso's into replaces any earlier request for that view
            // and shows the placeholder until the new image arrives.
            Picasso.get().load(picurl).placeholder(R.drawable.my_center).into(holder.imageView);
        } else {
            // Cancelling matters because a load started for the row previously bound here could
            // finish later and cover the placeholder with the wrong face.
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.drawable.my_center);
        }
        holder.textView.setText(list.get(position).getNickname());
        // The pattern carries the registration suffix as literal text, so the formatted date
        // already reads as a complete label.
        holder.textView1.setText(DateUtil.timeStamp2Date(list.get(position).getCreate_time(), "yyyy年MM月dd日注册"));
        holder.textView2.setText(list.get(position).getTags());
        // Only istrue 0 gives the red verified label; every other value, 1 and 2 included, falls
        // to the gray unverified label, while MemberCenterAdapter shows 1 as under review.
        if (list.get(position).getIstrue() == 0) {
            holder.textView3.setText("已实名");
            holder.textView3.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.textView3.setText("未实名");
            holder.textView3.setTextColor(context.getResources().getColor(R.color.gray_a3));
        }
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onIteamClick(v, (int) v.getTag());
        }
    }

    class viewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView imageView1;
        private TextView textView;
        private TextView textView1;
        private TextView textView2;
        private TextView textView3;

        /**
         * Each field is found once per inflated card, by ids from wx_member_item.
         */
        public viewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            textView = (TextView) itemView.findViewById(R.id.contacttitle);
            textView1 = (TextView) itemView.findViewById(R.id.text1);
            textView2 = (TextView) itemView.findViewById(R.id.text2);
            textView3 = (TextView) itemView.findViewById(R.id.truenameinfo);
        }
    }
}
