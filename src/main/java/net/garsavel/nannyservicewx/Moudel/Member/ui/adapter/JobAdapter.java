/*
 * Binds JobBean.DataBean rows to rows inflated from member_job_item_view, showing each job's title
 * and its start and end timestamps passed through DateUtil with a year-month-day pattern. Clicks
 * take the same path as the other member adapters. The adapter listens on every row and stores the
 * bound position as the row's tag. onClick hands the view and that position to the registered
 * OnItemClickListener when one is set.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Job.bean.JobBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.DateUtil;

public class JobAdapter extends RecyclerView.Adapter<JobAdapter.viewHolder> implements View.OnClickListener {
    private List<JobBean.DataBean> list;
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;

    public JobAdapter(List<JobBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.member_job_item_view, parent, false);
        inflate.setOnClickListener(this);
        return new viewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        holder.textView.setText(list.get(position).getTitle());
        // Start and end go through the same pattern string, with 年, 月 and 日 as literal text
        // between the fields, so both dates read alike.
        holder.textView1.setText(DateUtil.timeStamp2Date(list.get(position).getStarttime(), "yyyy年MM月dd日"));
        holder.textView2.setText(DateUtil.timeStamp2Date(list.get(position).getEndtime(), "yyyy年MM月dd日"));
        // Refreshed on each bind because a recycled view may now show a different position.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list on each call, so the page count follows changes once the
        // adapter is notified.
        return list.size();
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onIteamClick(v, (int) v.getTag());
        }
    }

    class viewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView textView1;
        private TextView textView2;

        public viewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.jobt_text);
            textView1 = (TextView) itemView.findViewById(R.id.jobst_text);
            textView2 = (TextView) itemView.findViewById(R.id.jobet_text);
        }
    }
}
