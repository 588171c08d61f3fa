/*
 * RecyclerView adapter that shows one row per notification, over a list shared with the Mypush
 * fragment. Each row shows the title and a public or private marker. Its delete text calls back
 * into the fragment with the item id, and a tap on the whole row is forwarded with its position to
 * an optional listener.
 */
package net.garsavel.nannyservicewx.Moudel.MyPush.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garsavel.nannyservicewx.Moudel.MyPush.bean.PushBean;
import net.garsavel.nannyservicewx.Moudel.MyPush.ui.view.Mypush;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;

public class PushAdapter extends RecyclerView.Adapter<PushAdapter.viewHolder> implements View.OnClickListener {
    private Context context;
    private List<PushBean.DataBean> list;
    private final Mypush fragment;
    private OnItemClickListener mOnItemClickListener = null;

    public PushAdapter(List<PushBean.DataBean> list, Mypush fragment) {
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here and used later in onBindViewHolder to resolve the red
        // colour. RecyclerView creates a holder before binding it, so the context is set by then.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.wx_my_push_item, parent, false);
        // One listener, the adapter itself, serves every row. The row's position is read back from
        // its tag in onClick.
        view.setOnClickListener(this);
        return new viewHolder(view);
    }


    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        holder.textView.setText(list.get(position).getTitle());
        // Items whose member equals system get the red public marker, and all others get the
        // private marker in the title's colour. getMember must not be null here.
        if (list.get(position).getMember().equals("system")) {
            holder.textView1.setText("[公]");
            holder.textView1.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.textView1.setText("[私]");
            holder.textView1.setTextColor(holder.textView.getCurrentTextColor());
        }
        holder.del.setOnClickListener(v -> fragment.del(list.get(position).getId()));
        // Stored so onClick can recover the position. The tag is reset on every bind because rows
        // are recycled.
        holder.itemView.setTag(position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null)
            //注意这里使用getTag方法获取位置
            mOnItemClickListener.onIteamClick(v, (int) v.getTag());
    }

    class viewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView textView1;
        private ImageView imageView;
        private TextView del;


        public viewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.pushtext);
            textView1 = itemView.findViewById(R.id.mtype);
            del = itemView.findViewById(R.id.del);
        }
    }
}
