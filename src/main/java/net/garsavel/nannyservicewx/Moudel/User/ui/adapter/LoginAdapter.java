/*
 * Feeds a RecyclerView one inflated wx_help_item row for each element of the login data list. The
 * row shows no list data; only its position is bound. Each row's root view is tagged with its
 * adapter position, and the adapter itself listens for clicks. A click reads that tag back and
 * passes the view and position to the item-click listener, if one is held.
 */
package net.garsavel.nannyservicewx.Moudel.User.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.User.bean.LoginBean;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;

/**
 * 适配器
 */
public class LoginAdapter extends RecyclerView.Adapter<LoginAdapter.viewHolder> implements View.OnClickListener {
    private Context context;
    private List<LoginBean.DataBean> list;

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * The list is kept by reference, so getItemCount reflects any later changes the caller makes
     * to it.
     */
    public LoginAdapter(List<LoginBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        //找到子项的布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.wx_help_item, parent, false);
        view.setOnClickListener(this);
        return new LoginAdapter.viewHolder(view);
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        // Rebinding overwrites the tag, so a recycled row reports its current position rather than
        // the one it first showed.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        //返回Item的总数
        return list.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onIteamClick(view, (int) view.getTag());
        }
    }
    class viewHolder extends RecyclerView.ViewHolder {
        public viewHolder(View itemView) {
            super(itemView);
        }
    }
}
