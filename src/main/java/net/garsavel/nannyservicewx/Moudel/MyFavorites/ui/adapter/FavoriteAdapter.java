/*
 * Shows each favorite in a RecyclerView as a row with an image, a title and a delete button. The
 * adapter is itself the click listener for every row; onClick reads the position stored in the
 * view tag and forwards it to the registered OnItemClickListener. Delete taps call MyFavorites.del
 * with the entry id, and the fragment reloads the shared list once the server replies. The list is
 * the fragment's own instance, so changes made there appear here after notifyDataSetChanged.
 */
package net.garsavel.nannyservicewx.Moudel.MyFavorites.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.net.URLDecoder;
import java.util.List;

import net.garsavel.nannyservicewx.Moudel.MyFavorites.bean.FavoriteBean;
import net.garsavel.nannyservicewx.Moudel.MyFavorites.ui.view.MyFavorites;
import net.garsavel.nannyservicewx.R;
import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior.OnItemClickListener;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.viewHolder> implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;
    private String fpicurl;
    private List<FavoriteBean.DataBean> list;
    private final MyFavorites fragment;

    /**
     * 创建布局
     */
    class viewHolder extends RecyclerView.ViewHolder {
        private TextView textView1;
        private TextView textView;
        private ImageView imageView;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.fav_member);
            textView1 = itemView.findViewById(R.id.del);
            imageView = itemView.findViewById(R.id.fav_img);
        }
    }

    public FavoriteAdapter(List<FavoriteBean.DataBean> list, MyFavorites fragment) {
        this.list = list;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent here, so it stays null until the first view holder
        // is created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fav_item_img, parent, false);
        // Row taps reach onClick below, which depends on the position tag set in onBindViewHolder.
        view.setOnClickListener(this);
        viewHolder holder = new viewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        // The stored image name is URL-decoded and appended to the fixed uploads path; Picasso
        // shows the "up" drawable while the image loads.
        fpicurl = URLDecoder.decode(list.get(position).getImg());
        Picasso.get().load("https://nsa.example/uploads/face/" + fpicurl).placeholder(R.drawable.up).into(holder.imageView);
        holder.textView.setText(list.get(position).getTitle());
        // The tag is rewritten on every bind, so a recycled view reports the row it currently
        // shows.
        holder.itemView.setTag(position);
        holder.textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is routed through the fragment, so the presenter call and the reload
                // after success both happen there.
                FavoriteBean.DataBean favorite = list.get(position);
                fragment.del(favorite.getId());
                list.remove(this);
            }
        });
    }

    /**
     * 监听
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 传出item
     */
    @Override
    public void onClick(View v) {
        // Row taps are ignored until a listener is registered.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onIteamClick(v, (Integer) v.getTag());
        }
    }

}
