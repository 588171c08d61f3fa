/*
 * Lists news items in a RecyclerView, showing only each item's title, and reports taps as
 * positions. The adapter itself is the click listener for every row. The row's position is stored
 * as its view tag when it is bound and read back in onClick. That position is then passed to the
 * listener set through setOnItemClickListener.
 */
package net.garsavel.nannyservicewx.Moudel.News.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.News.bean.NewsBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.viewHolder> implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener = null;
    private List<NewsBean.DataBean> list;
    private Context context;
    private String picurl;

    public NewsAdapter(List<NewsBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.wx_help_item, parent, false);
        view.setOnClickListener(this);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.textView.setText(list.get(position).getTitle());
        // The tag is rewritten on every bind, because recycled rows are rebound to new positions.
        // onClick casts it back to an int.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes made to it by the caller show up only after a
        // RecyclerView notify call.
        return list.size();
    }

    @Override
    public void onClick(View view) {
        // Taps made before a listener is set are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onIteamClick(view, (int) view.getTag());
        }
    }

    class viewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView textView1;
        private TextView textView2;
        private ImageView imageView;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the title view is looked up. The other holder fields stay null.
            textView = itemView.findViewById(R.id.contacttitle);
        }
    }
}
