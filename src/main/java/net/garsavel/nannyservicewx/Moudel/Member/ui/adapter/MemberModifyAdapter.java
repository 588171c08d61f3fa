/*
 * Produces one row per member group entry from the wx_my_upid layout and reports taps by position.
 * Binding only stores the position as the row's tag, so every row looks the same and the group
 * data affects only the item count. Clicks reach the listener set through setOnItemClickListener.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.Member.bean.MemberGroupBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;

public class MemberModifyAdapter extends RecyclerView.Adapter<MemberModifyAdapter.viewHolder> implements View.OnClickListener {

    private Context context;
    private OnItemClickListener mOnItemClickListener = null;
    private List<MemberGroupBean.DataBean> list;

    public MemberModifyAdapter(List<MemberGroupBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.wx_my_upid, viewGroup, false);
        // All rows share the adapter as their click handler; the position tag identifies the row.
        view.setOnClickListener(this);

        viewHolder view_holder = new viewHolder(view);


        return view_holder;
    }

    @Override
    public void onBindViewHolder(viewHolder viewHolder, int i) {

        // The only per-row work is the tag, so nothing from the group entry is written into the
        // view.
        viewHolder.itemView.setTag(i);
    }

    class viewHolder extends RecyclerView.ViewHolder {
        private Spinner spinner;

        public viewHolder(View itemView) {
            super(itemView);
        }
    }


    //注册监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One row is shown for each group entry in the list given to the constructor.
        return list.size();
    }


    @Override
    public void onClick(View v) {

        // With no listener set, the tap is ignored.
        if (mOnItemClickListener != null) {
            /**注意这里使用getTag方法获取数据*/

            mOnItemClickListener.onIteamClick(v, (Integer) v.getTag());

        }
    }
}
