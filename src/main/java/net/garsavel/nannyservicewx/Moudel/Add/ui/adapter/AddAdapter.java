/*
 * Builds one wx_help_item row per element of the supplied list. From that list only its size is
 * read. Each bound row's position is stored as the row view's tag. The adapter itself is the click
 * listener for every row. It reads that tag back and forwards the view and position to
 * mOnItemClickListener when one is set.
 */
package net.garsavel.nannyservicewx.Moudel.Add.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Add.bean.AddBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;

public class AddAdapter extends RecyclerView.Adapter<AddAdapter.viewHolder> implements View.OnClickListener {
    /**
     * Held by reference, so changes to the caller's list change getItemCount.
     */
    private List<AddBean.DataBean> list;
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;

    public AddAdapter(List<AddBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured from the parent on each inflate.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.wx_help_item, parent, false);
        viewHolder holder = new viewHolder(view);
        // One listener instance serves all rows; the row is identified only through its tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        // Rewritten on every bind because holders are recycled. A view first bound at position 2
        // and reused for position 9 ends up tagged 9.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The cast relies on onBindViewHolder having set an Integer tag before any click can
            // arrive.
            mOnItemClickListener.onIteamClick(v, (Integer) v.getTag());
        }
    }

    class viewHolder extends RecyclerView.ViewHolder {

        public viewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
