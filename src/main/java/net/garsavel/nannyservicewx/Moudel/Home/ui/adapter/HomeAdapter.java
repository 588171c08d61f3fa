/*
 * Renders each news item's title as one RecyclerView row and reports row taps to a single
 * registered listener. onCreateViewHolder inflates a row and makes the adapter itself that row's
 * click handler. onBindViewHolder stores the bound position in the row's tag, and onClick reads
 * that tag back to tell the listener which row was tapped. The list given to the constructor is
 * read on every bind and count.
 */
package net.garsavel.nannyservicewx.Moudel.Home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Home.bean.HomeBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.viewHolder> implements View.OnClickListener {
    private Context context;
    private List<HomeBean.DataBean.NewsBean> list;
    private OnItemClickListener mOnItemClickListener = null;
    public HomeAdapter(List<HomeBean.DataBean.NewsBean> list)
    {
        this.list=list;
    }
    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent here, so it is set only once the first row has been
        // created.
        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.home_news_item_view,parent,false);
        // One adapter instance handles clicks for every row, and onClick receives the tapped row
        // view.
        view.setOnClickListener(this);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.textView.setText(list.get(position).getTitle());
        // The tag is rewritten on every bind, so a recycled row reports its current position;
        // onClick casts it back to int.
        holder.itemView.setTag(position);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener=onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return  list.size();
    }

    @Override
    public void onClick(View view) {
        // Taps made before setOnItemClickListener is called are ignored.
        if (mOnItemClickListener!=null){
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onIteamClick(view, (int) view.getTag());
        }
    }

    class viewHolder extends RecyclerView.ViewHolder{
        private TextView textView,textView1,textView2;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the title view is looked up; the two other fields are not assigned here.
            textView=(TextView)itemView.findViewById(R.id.newstitle);

        }
    }
}
