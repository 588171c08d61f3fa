/*
 * Shows contact records in a RecyclerView, one row per DataBean, with its title, counterpart
 * member and formatted time. At creation each row view gets this adapter as its click listener.
 * Binding stores the row position in the view's tag, and onClick reads it back and passes it to
 * the listener set through setOnItemClickListener. The list is held by reference, so callers
 * change it and then call a notify method.
 */
package net.garsavel.nannyservicewx.Moudel.UpContact.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.UpContact.bean.MyContactBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;
import net.garsavel.nannyservicewx.UtilLibrary.Other.DateUtil;

public class MyContactAdapter extends RecyclerView.Adapter<MyContactAdapter.viewHolder> implements View.OnClickListener {
    private Context context;
    private List<MyContactBean.DataBean> list;
    private OnItemClickListener mOnItemClickListener = null;

    public MyContactAdapter(List<MyContactBean.DataBean> list) {
        this.list=list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context comes from the parent RecyclerView, so the constructor needs none.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.wx_my_contact_content, viewGroup, false);
        // One listener serves every row; the row that was hit is known only from the tag written
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder, int i) {
        viewHolder.textView.setText(list.get(i).getContacttitle());
        viewHolder.textView1.setText(list.get(i).getTomember());
        viewHolder.textView2.setText(DateUtil.timeStamp2Date(list.get(i).getContacttime(),""));
        // The tag is rewritten on every bind, so a recycled view reports the row it shows now: a
        // view rebound from row 2 to row 7 reports 7.
        viewHolder.itemView.setTag(i);
    }
    public void setOnItemClickListener(OnItemClickListener Listener) {
        this.mOnItemClickListener = Listener;
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so the list passed to the constructor must
        // not be null.
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks that come before a listener is registered are dropped.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            //返回点击条目位置
            mOnItemClickListener.onIteamClick(v, (Integer) v.getTag());
        }
    }


    class viewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private TextView textView;
        private TextView textView1;
        private TextView textView2;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.contacttitle);
            textView1=itemView.findViewById(R.id.contactname);
            textView2=itemView.findViewById(R.id.contacttime);
        }
    }
}
