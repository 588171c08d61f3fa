/*
 * RecyclerView adapter that shows info items as rows of title, author and creation time, with the
 * time formatted by TimeUtil.o2time. The adapter is itself the click handler for every inflated
 * row. Binding stores the row's position in the view tag, and a click reads that tag back and
 * passes it, with the view, to the listener given to setOnItemClickListener. Clicks made before a
 * listener is set are dropped.
 */
package net.garsavel.nannyservicewx.Moudel.Info.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Info.bean.InfoBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.TimeUtil;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.viewHolder>  implements View.OnClickListener  {
    private Context context;
    private List<InfoBean.DataBean> list;
    private String picurl;
    private OnItemClickListener mOnItemClickListener=null;
    public InfoAdapter(List<InfoBean.DataBean> list) {
        this.list = list;
    }



    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         this.context=parent.getContext();
        View inflate  = LayoutInflater.from(context).inflate(R.layout.wx_info_item, parent, false);
        // Set once per created row, not per bind, because onClick finds the item through the tag
        // instead of a captured position.
        inflate.setOnClickListener(this);
        return new viewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoAdapter.viewHolder holder, int position) {
        holder.textView.setText(list.get(position).getTitle());
        holder.textView1.setText(list.get(position).getAuthor());
        holder.textView2.setText(TimeUtil.o2time(list.get(position).getCreate_time()));
        // The tag is the position at bind time; onClick casts it back to int, so it must stay an
        // Integer.
        holder.itemView.setTag(position);
    }
    //提供条目点击监听的set方法
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is used directly, so it must not be null.
        return list.size();
    }

    class viewHolder extends RecyclerView.ViewHolder{

        private TextView textView,textView1,textView2;
        private ImageView imageView;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.contacttitle);
            textView1=itemView.findViewById(R.id.contactname);
            textView2=itemView.findViewById(R.id.contacttime);
        }
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener!=null){
            mOnItemClickListener.onIteamClick(view,(int) view.getTag());
        }
    }
}
