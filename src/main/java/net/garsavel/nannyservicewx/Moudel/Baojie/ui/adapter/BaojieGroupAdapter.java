/*
 * Shows group names as a clickable RecyclerView list, one row per group bean, each row holding
 * only the group name. Clicks reach a registered OnItemClickListener with the row's position,
 * which is read back from the tag set at bind time.
 */
package net.garsavel.nannyservicewx.Moudel.Baojie.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Baojie.bean.BaojieGroupBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;

public class BaojieGroupAdapter extends RecyclerView.Adapter<BaojieGroupAdapter.viewHolder> implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener = null;
    private List<BaojieGroupBean.DataBean> list;
    private Context context;


    public BaojieGroupAdapter(List<BaojieGroupBean.DataBean> list) {
        this.list = list;

    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent's context is kept only to inflate the row layout; onBindViewHolder does not
        // use it.
        context = viewGroup.getContext();

        viewHolder holder = new viewHolder(LayoutInflater.from(context).inflate(R.layout.wx_baojie_group_item, viewGroup, false));
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(viewHolder viewHolder, int i) {


        viewHolder.tab_name_group_baojie.setText(list.get(i).getGroup_name());

        // Stores the position as an Integer tag. onClick unboxes it with an int cast, so every
        // bound row must have the tag set.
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
        // Clicks do nothing until setOnItemClickListener is called, and again after it is set to
        // null.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onIteamClick(view, (int) view.getTag());      //getTag是独有标识用的
        }
    }

    class viewHolder extends RecyclerView.ViewHolder {

        private TextView tab_name_group_baojie;


        public viewHolder(View itemView) {
            super(itemView);
            //找到对应的标签
            tab_name_group_baojie = (TextView) itemView.findViewById(R.id.tab_name_group_baojie);
        }

    }


}
