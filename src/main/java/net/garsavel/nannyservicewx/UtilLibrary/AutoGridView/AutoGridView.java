/*
 * A GridLayout fixed at three columns that builds its children from an adapter. Each setAdapter
 * call clears the grid and adds one view per item in index order.
 */
package net.garsavel.nannyservicewx.UtilLibrary.AutoGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import net.garsavel.nannyservicewx.UtilLibrary.AutoGridView.adapter.BaseAutoGridAdapter;

/**
 * 九宫格图片控件:每行三格,子项由适配器生成
 */
public class AutoGridView extends GridLayout {

    public AutoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With three columns, seven items fill rows of 3, 3 and 1.
        setColumnCount(3);
    }

    public void setAdapter(BaseAutoGridAdapter adapter) {
        // Old children are removed first, so a second adapter replaces the first adapter's items
        // instead of adding to them.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // null is passed as the convert view, so the adapter builds a new view for each item.
            addView(adapter.getView(i, null, this));
        }
    }
}
