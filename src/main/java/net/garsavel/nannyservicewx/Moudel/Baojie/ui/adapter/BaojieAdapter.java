/*
 * Binds member records to RecyclerView rows and forwards row clicks by position. Each row shows a
 * Picasso-loaded avatar, the nickname, a formatted creation date, the tags and a real-name status
 * label. The adapter is its own click listener: each row carries its bound position as a tag,
 * which onClick reads and passes to the registered OnItemClickListener.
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

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.DateUtil;

public class BaojieAdapter extends RecyclerView.Adapter<BaojieAdapter.viewHolder> implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener = null;
    private List<MemberBean.DataBean> list;

    private Context context;
    private String picurl;


    public BaojieAdapter(List<MemberBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent's context is kept so onBindViewHolder can resolve colors. A holder is always
        // created before it is bound, so the context is set by then.
        context = viewGroup.getContext();
        viewHolder holder = new viewHolder(LayoutInflater.from(context).inflate(R.layout.wx_member_item, viewGroup, false));
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(viewHolder viewHolder, int i) {


        if (list.get(i).getHead_img() != null) {
            // The avatar URL is the fixed upload prefix plus the head_img file name; rows with a
            // null head_img show the placeholder.
            picurl = "https://media.example/uploads/face/" + list.get(i).getHead_img();
            Picasso.get()
                    .load(picurl)
                    .placeholder(R.drawable.my_center)
                    .into(viewHolder.imageView);

        } else {
            // A recycled row may still have a Picasso load pending from its earlier item;
            // cancelling it stops that image from replacing the placeholder set next.
            Picasso.get().cancelRequest(viewHolder.imageView);
            viewHolder.imageView.setImageResource(R.drawable.my_center);
        }

        viewHolder.textView.setText(list.get(i).getNickname());
        viewHolder.textView1.setText(DateUtil.timeStamp2Date(list.get(i).getCreate_time(),"yyyy年MM月dd日注册"));
        viewHolder.textView2.setText(list.get(i).getTags());

        // istrue 0 gives the red verified label; any other value, such as 1, gives the gray
        // unverified label.
        if (list.get(i).getIstrue() == 0) {
            //实名

            viewHolder.textView3.setText("已实名");
            viewHolder.textView3.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            //没认证
            viewHolder.textView3.setText("未实名");
            viewHolder.textView3.setTextColor(context.getResources().getColor(R.color.gray_a3));

        }


        // The tag records this binding's position; onClick casts it back to int.
        viewHolder.itemView.setTag(i);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The adapter keeps the list reference from the constructor, so this reports that list's
        // current size.
        return list.size();
    }

    @Override
    public void onClick(View view) {
        // With no listener registered, clicks are ignored.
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
        private TextView textView3;

        public viewHolder(View itemView) {
            super(itemView);
            //找到对应的标签

            imageView = itemView.findViewById(R.id.image);

            textView = itemView.findViewById(R.id.contacttitle);
            textView1 = itemView.findViewById(R.id.text1);
            textView2 = itemView.findViewById(R.id.text2);
            textView3 = itemView.findViewById(R.id.truenameinfo);

        }

    }


}
