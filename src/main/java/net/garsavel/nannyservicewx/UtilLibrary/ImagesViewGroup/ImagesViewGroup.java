/*
 * FrameLayout with no behaviour of its own; its one constructor takes the attribute set that
 * layout inflation passes.
 */
package net.garsavel.nannyservicewx.UtilLibrary.ImagesViewGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ImagesViewGroup extends FrameLayout {

    public ImagesViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
