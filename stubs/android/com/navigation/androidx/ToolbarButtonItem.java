// Small stand-in for the AndroidNavigation library: a toolbar text button (title, colour resource, click).
package com.navigation.androidx;

import android.view.View;

public class ToolbarButtonItem {
    final String title;
    final int tintColorRes;
    final boolean enabled;
    final View.OnClickListener listener;

    public ToolbarButtonItem(String iconUri, int iconRes, boolean enabled, String title, int tintColorRes,
                             boolean renderOriginal, View.OnClickListener listener) {
        this.title = title;
        this.tintColorRes = tintColorRes;
        this.enabled = enabled;
        this.listener = listener;
    }
}
