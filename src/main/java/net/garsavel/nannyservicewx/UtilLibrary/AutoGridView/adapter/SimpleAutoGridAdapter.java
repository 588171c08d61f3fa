/*
 * Adapts a List<T> to image cells for the auto grid. onCreateViewHolder makes a center-cropped
 * ImageView wrapped in a BaseAutoGridHolder. onBindViewHolder hands the index, the item and that
 * ImageView to the caller's ImageLoader, and getItemCount follows the list's size.
 */
package net.garsavel.nannyservicewx.UtilLibrary.AutoGridView.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 每项一个ImageView,图片由调用方的ImageLoader加载
 */
public class SimpleAutoGridAdapter<T> extends BaseAutoGridAdapter<BaseAutoGridHolder> {

    public interface ImageLoader<T> {
        void onLoadImage(int index, T model, ImageView view);
    }

    /**
     * The list reference is stored, not copied, so later changes to it change getItemCount.
     */
    private final List<T> list;
    /**
     * This must be set before any item is bound, because onBindViewHolder calls it with no null
     * check.
     */
    private ImageLoader<T> imageLoader;

    public SimpleAutoGridAdapter(List<T> list) {
        this.list = list;
    }

    public void setImageLoader(ImageLoader<T> imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public BaseAutoGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BaseAutoGridHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseAutoGridHolder holder, int position) {
        // The cast relies on the holder's convert view being the ImageView created in
        // onCreateViewHolder.
        imageLoader.onLoadImage(position, list.get(position), (ImageView) holder.getConvertView());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
