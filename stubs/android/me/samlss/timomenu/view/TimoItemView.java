// Small stand-in for the me.samlss.timomenu library: one menu item, its text centred.
package me.samlss.timomenu.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import me.samlss.timomenu.TimoItemViewParameter;

public class TimoItemView extends TextView {
    public TimoItemView(Context context, TimoItemViewParameter parameter) {
        super(context);
        setText(parameter.textRes);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}
