// Small stand-in for the AndroidNavigation library: the look shared by the toolbars of one activity.
package com.navigation.androidx;

import android.view.Gravity;

public class Style {
    int titleGravity = Gravity.START;

    public void setTitleGravity(int gravity) {
        titleGravity = gravity;
    }
}
