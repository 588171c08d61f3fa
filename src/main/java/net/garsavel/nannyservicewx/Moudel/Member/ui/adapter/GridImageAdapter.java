/*
 * Shows picked images in a RecyclerView grid. While fewer than selectMax are picked, one extra
 * cell at the end acts as an add button. getItemCount and isAdd together decide which position is
 * that cell. onBindViewHolder then draws either the add icon, wired to onAddPicClickListener, or
 * the image's compressed file through Picasso, wired to the optional item listener. setList only
 * swaps the list reference, so the caller has to refresh the adapter afterwards.
 */
package net.garsavel.nannyservicewx.Moudel.Member.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.R;

/**
 * 证书图片网格：已选图片，未满时最后一格为添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.viewHolder> {
    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener mOnItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    /**
     * True only for the cell one past the last image, and that cell exists only while the list is
     * shorter than selectMax.
     */
    private boolean isAdd(int position) {
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // With 3 images and a limit of 9 this gives 4 cells, position 3 being the add cell; with 9
        // images it gives 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new viewHolder(LayoutInflater.from(context).inflate(R.layout.wx_grid_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(viewHolder holder, int position) {
        if (isAdd(position)) {
            holder.imageView.setImageResource(R.drawable.addaction);
            holder.itemView.setOnClickListener(v -> addPicClickListener.onAddPicClick());
        } else {
            Picasso.get().load(new File(list.get(position).getCompressPath())).placeholder(R.drawable.pic).into(holder.imageView);
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays right if items moved since binding.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    class viewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public viewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
        }
    }
}
