/*
 * Wraps one item view, finds its children by id and records the view type the adapter last
 * assigned. The generic findViewById casts without a check, so asking for the wrong view type
 * fails with ClassCastException at the call site.
 */
package net.garsavel.nannyservicewx.UtilLibrary.AutoGridView.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseAutoGridHolder {
    private View convertView;
    private int mViewType;

    public BaseAutoGridHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    public <T extends View> T findViewById(int viewId) {
        return (T) convertView.findViewById(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) findViewById(viewId);
    }

    public TextView getTextView(int viewId) {
        return (TextView) findViewById(viewId);
    }

    public int getViewType() {
        return mViewType;
    }

    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }
}
