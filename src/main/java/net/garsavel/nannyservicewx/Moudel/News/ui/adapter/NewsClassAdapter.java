/*
 * Shows news category names in a RecyclerView and reports taps by position. Rows are inflated from
 * wx_news_class_item, with this adapter as their click listener. onBindViewHolder writes the name
 * and stores the position as the row's tag. onClick reads that tag back and forwards it to the
 * listener from setOnItemClickListener.
 */
package net.garsavel.nannyservicewx.Moudel.News.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.News.bean.NewsClassBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;

public class NewsClassAdapter extends RecyclerView.Adapter<NewsClassAdapter.viewHolder> implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener = null;
    private List<NewsClassBean.DataBean> list;
    private Context context;
    public NewsClassAdapter(List<NewsClassBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.wx_news_class_item, parent, false);
        view.setOnClickListener(this);
        return new viewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.tab_name_class.setText(list.get(position).getName());
        // The tag is set on each bind because recycled rows move to new positions. A stale tag
        // would report the wrong category.
        holder.itemView.setTag(position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public int getItemCount() {
        // list must be non-null, since it is read directly for every count.
        return list.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The cast assumes the tag that onBindViewHolder set. Without a listener, the tap is
            // dropped.
            mOnItemClickListener.onIteamClick(view, (int) view.getTag());
        }
    }

    class viewHolder extends RecyclerView.ViewHolder {
        private TextView tab_name_class;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            tab_name_class =(TextView)itemView.findViewById(R.id.tab_name_class);
        }
    }
}
