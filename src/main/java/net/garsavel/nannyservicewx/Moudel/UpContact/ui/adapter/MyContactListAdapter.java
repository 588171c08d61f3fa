/*
 * Adapts contact records into rows of the wx_contact_item layout, showing title, counterpart
 * member and formatted time. Rows are clickable through a single adapter-level listener. The bound
 * position is kept in each row's tag and handed to the OnItemClickListener, which the list screen
 * uses to open a record's details.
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

public class MyContactListAdapter extends RecyclerView.Adapter<MyContactListAdapter.viewHolder> implements View.OnClickListener{
    private Context context;
    private List<MyContactBean.DataBean> list;
    private OnItemClickListener mOnItemClickListener = null;

    public MyContactListAdapter(List<MyContactBean.DataBean> list) {
        this.list=list;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is built from the parent's context, so this adapter holds no context before
        // the first row is created.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.wx_contact_item, viewGroup, false);
        // Every row shares this adapter as its listener, and onClick tells rows apart only by
        // their tags.
        view.setOnClickListener(this);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder viewHolder, int i) {
        viewHolder.textView.setText(list.get(i).getContacttitle());
        viewHolder.textView1.setText(list.get(i).getTomember());
        viewHolder.textView2.setText(DateUtil.timeStamp2Date(list.get(i).getContacttime(),""));
        // The position is set again on each bind, so recycled views always report the row
        // currently shown.
        viewHolder.itemView.setTag(i);
    }
    public void setOnItemClickListener(OnItemClickListener Listener) {
        this.mOnItemClickListener = Listener;
    }

    @Override
    public int getItemCount() {
        // The shared list is read live, so rows appended by the owner appear after a notify call.
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Without a registered listener a tap has no effect.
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
