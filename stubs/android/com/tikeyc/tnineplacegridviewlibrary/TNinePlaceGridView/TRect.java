// Small stand-in for the TNinePlaceGridView library's TRect helper: the screen's width in pixels.
package com.tikeyc.tnineplacegridviewlibrary.TNinePlaceGridView;

import android.content.Context;

public class TRect {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
