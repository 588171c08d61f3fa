/*
 * Renders member profile cards from MemberBean.DataBean rows, with a Picasso avatar, the nickname,
 * the account and a three-state real-name label. Binding also writes the row's id, avatar file
 * name, nickname, group, money, integral, real name, istrue and cardid into SPUtils under fixed
 * string keys. Those writes run on every bind, so the stored values are those of the row bound
 * most recently. As in the sibling adapters, clicks go to the registered listener with the
 * position kept in the row's tag.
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
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

public class MemberCenterAdapter extends RecyclerView.Adapter<MemberCenterAdapter.viewHolder> implements View.OnClickListener {
    private List<MemberBean.DataBean> list;
    private String picurl;
    private Context context;
    /**
     * Written on each bind, so it holds the status of the last row bound.
     */
    private int istrue;
    private OnItemClickListener mOnItemClickListener = null;

    public MemberCenterAdapter(List<MemberBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.wx_my_center, parent, false);
        inflate.setOnClickListener(this);
        return new viewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        // A null head_img skips the load and shows the placeholder. This card's placeholder is
        // R.drawable.fail, not the one MemberAdapter uses.
        if (list.get(position).getHead_img() != null) {
            picurl = "https://app-host.example/uploads/face/" + list.get(position).getHead_img();
            Picasso.get().load(picurl).placeholder(R.drawable.fail).into(holder.imageView);
        } else {
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.drawable.fail);
        }
        holder.textView.setText(list.get(position).getNickname());
        holder.textView1.setText(list.get(position).getAccount());
        istrue = list.get(position).getIstrue();
        // 0 gives the red approved label, 1 the blue under-review label and 2 the gray none label.
        // Any other value matches no case and leaves textView2's text and color as the layout or
        // an earlier bind set them.
        switch (istrue) {
            case 0:
                holder.textView2.setText("已通过实名审核");
                holder.textView2.setTextColor(context.getResources().getColor(R.color.red));
                break;
            case 1:
                holder.textView2.setText("实名信息审核中");
                holder.textView2.setTextColor(context.getResources().getColor(R.color.blue));
                break;
            case 2:
                holder.textView2.setText("未实名");
                holder.textView2.setTextColor(context.getResources().getColor(R.color.gray_a3));
                break;
        }
        // The keys are plain string literals, so anything reading these values back must use the
        // same literals. These puts repeat whenever the card is re-bound, for example after it
        // scrolls back into view.
        SPUtils.put("SP_USERID_KEY", list.get(position).getId());
        // Stores the bare head_img value, not the full URL built into picurl above.
        SPUtils.put("SP_USERIMG_KEY", list.get(position).getHead_img());
        SPUtils.put("SP_USERNK_KEY", list.get(position).getNickname());
        SPUtils.put("SP_GROUPID_KEY", list.get(position).getGroup_id());
        SPUtils.put("SP_MONEY_KEY", list.get(position).getMoney());
        SPUtils.put("SP_JIFEN_KEY", list.get(position).getIntegral());
        SPUtils.put("SP_TRUENAME_KEY", list.get(position).getTruename());

        // Stores the same istrue that chose the label above, so the stored value and the shown
        // label agree.
        SPUtils.put("SP_TRUE_KEY", list.get(position).getIstrue());
        SPUtils.put("SP_CARDID_KEY", list.get(position).getCardid());
        // The position tag is what onClick later unboxes for the listener.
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
        private ImageView imageView2;
        private TextView textView;
        private TextView textView1;
        private TextView textView2;

        public viewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.userheadimg);
            textView = (TextView) itemView.findViewById(R.id.usernk);
            textView1 = (TextView) itemView.findViewById(R.id.username);
            textView2 = (TextView) itemView.findViewById(R.id.truenameinfo);
        }
    }
}
