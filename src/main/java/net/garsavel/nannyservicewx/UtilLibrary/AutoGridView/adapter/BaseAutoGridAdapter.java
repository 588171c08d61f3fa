/*
 * Supplies item views by position, letting subclasses create and bind holders, and tells
 * registered observers when the data changes through one shared DataSetObservable. getView
 * recycles any view it is handed by reading back the holder stored in that view's tag.
 */
package net.garsavel.nannyservicewx.UtilLibrary.AutoGridView.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseAutoGridAdapter<VH extends BaseAutoGridHolder> {

    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * A recycled convertView must carry its holder as its tag, which only this method sets on
     * creation. The view type is written on every call because a reused holder may last have been
     * bound for a different position.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        VH holder = null;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, itemViewType);
            convertView = holder.getConvertView();
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        holder.setViewType(itemViewType);
        onBindViewHolder(holder, position);
        return convertView;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

}
