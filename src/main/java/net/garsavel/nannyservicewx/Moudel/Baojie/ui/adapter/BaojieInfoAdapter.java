/*
 * Binds detail records to rows that reuse the member row layout, showing avatar, nickname,
 * creation date and a phone line. Whether the phone number appears depends on a group id read
 * through SPUtils on every bind, so a change to that stored value shows once rows are bound again.
 * Row clicks reach the registered OnItemClickListener with the position stored as the row's tag.
 */
package net.garsavel.nannyservicewx.Moudel.Baojie.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Baojie.bean.BaojieInfoBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.DateUtil;
import net.garsavel.nannyservicewx.UtilLibrary.Other.SPUtils;

public class BaojieInfoAdapter extends RecyclerView.Adapter<BaojieInfoAdapter.viewHolder> implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener = null;
    private List<BaojieInfoBean.DataBean> list;

    private Context context;
    private String picurl;


    public BaojieInfoAdapter(List<BaojieInfoBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        // Inflates the same wx_member_item layout as the member adapter. Only the image, title and
        // two text views are looked up; the real-name view is left out.
        viewHolder holder = new viewHolder(LayoutInflater.from(context).inflate(R.layout.wx_member_item, viewGroup, false));
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(viewHolder viewHolder, int i) {


        if (list.get(i).getHead_img() != null) {
            // The avatar URL is the fixed upload prefix plus head_img. A null head_img instead
            // cancels any pending load and shows the placeholder, so a recycled row never keeps
            // the image from its earlier item.
            picurl = "https://media.example/uploads/face/" + list.get(i).getHead_img();
            Picasso.get()
                    .load(picurl)
                    .placeholder(R.drawable.my_center)
                    .into(viewHolder.imageView);

        } else {
            Picasso.get().cancelRequest(viewHolder.imageView);
            viewHolder.imageView.setImageResource(R.drawable.my_center);
        }

        viewHolder.textView.setText(list.get(i).getNickname());
        viewHolder.textView1.setText(DateUtil.timeStamp2Date(list.get(i).getCreate_time(), null));

        // With no stored value the default is "", which is not "0", so the phone is shown; only
        // the exact string "0" hides it.
        String group_id = SPUtils.get("SP_GROUPID_KEY", "");

        if (group_id.equals("0")) {
            //分组为0时不显示电话
            viewHolder.textView2.setText( "登陆后查看" );
        } else {
            viewHolder.textView2.setText("电话：" + list.get(i).getMobile());

        }



        // The row's position is kept as its tag, for onClick to pass to the listener.
        viewHolder.itemView.setTag(i);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onIteamClick(view, (int) view.getTag());      //getTag是独有标识用的
        }
    }

    class viewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView imageView1;
        private TextView textView;
        private TextView textView1;
        private TextView textView2;

        public viewHolder(View itemView) {
            super(itemView);
            //找到对应的标签

            imageView = itemView.findViewById(R.id.image);
            textView = itemView.findViewById(R.id.contacttitle);
            textView1 = itemView.findViewById(R.id.text1);

            textView2 = itemView.findViewById(R.id.text2);

        }

    }


}
