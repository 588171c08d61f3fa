// Small stand-in for the AndroidNavigation library: a bar with a back text, a title and one right text button.
package com.navigation.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class AwesomeToolbar extends FrameLayout {
    private final TextView backView;
    private final TextView titleView;
    private final TextView rightView;
    private int titleGravity = Gravity.START;

    public AwesomeToolbar(Context context) {
        this(context, null);
    }

    public AwesomeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue primary = new TypedValue();
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true)) {
            setBackgroundColor(primary.data);
        }
        backView = addText(Gravity.START | Gravity.CENTER_VERTICAL, 16);
        backView.setText("‹ 返回");
        backView.setVisibility(GONE);
        titleView = addText(Gravity.START | Gravity.CENTER_VERTICAL, 18);
        rightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, 16);
        rightView.setVisibility(GONE);
        placeTitle();
    }

    private TextView addText(int gravity, int sp) {
        TextView text = new TextView(getContext());
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(sp);
        text.setSingleLine();
        text.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(16);
        text.setPadding(pad, 0, pad, 0);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return text;
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private void placeTitle() {
        LayoutParams params = (LayoutParams) titleView.getLayoutParams();
        boolean center = (titleGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
        params.gravity = (center ? Gravity.CENTER_HORIZONTAL : Gravity.START) | Gravity.CENTER_VERTICAL;
        params.leftMargin = !center && backView.getVisibility() == VISIBLE ? dp(72) : 0;
        titleView.setLayoutParams(params);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    void setTitleGravity(int gravity) {
        titleGravity = gravity;
        placeTitle();
    }

    void setBackListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
        backView.setVisibility(listener == null ? GONE : VISIBLE);
        placeTitle();
    }

    void setRightButton(ToolbarButtonItem item) {
        rightView.setVisibility(item == null ? GONE : VISIBLE);
        if (item == null) return;
        rightView.setText(item.title);
        if (item.tintColorRes != 0) rightView.setTextColor(ContextCompat.getColor(getContext(), item.tintColorRes));
        rightView.setEnabled(item.enabled);
        rightView.setOnClickListener(item.listener);
    }
}
