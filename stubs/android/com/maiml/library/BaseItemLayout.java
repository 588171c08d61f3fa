// Small stand-in for the com.maiml.library (BaseItemLayout) library: a list of rows built from a
// ConfigAttrs, each with an icon, a text and, by its Mode, a right-hand text or arrow; a click
// reports the row's index.
package com.maiml.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maiml.library.config.ConfigAttrs;
import com.maiml.library.config.Mode;

public class BaseItemLayout extends LinearLayout {
    public interface OnBaseItemClick {
        void onItemClick(int position);
    }

    private ConfigAttrs attrs;
    private OnBaseItemClick onBaseItemClick;

    public BaseItemLayout(Context context) {
        this(context, null);
    }

    public BaseItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }

    public BaseItemLayout setConfigAttrs(ConfigAttrs attrs) {
        this.attrs = attrs;
        return this;
    }

    public void setOnBaseItemClick(OnBaseItemClick onBaseItemClick) {
        this.onBaseItemClick = onBaseItemClick;
    }

    public void create() {
        removeAllViews();
        for (int i = 0; i < attrs.valueList.size(); i++) {
            final int position = i;
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackgroundColor(Color.WHITE);
            row.setOnClickListener(v -> {
                if (onBaseItemClick != null) {
                    onBaseItemClick.onItemClick(position);
                }
            });
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(attrs.resIdList.get(i));
            LayoutParams iconParams = new LayoutParams(dp(attrs.iconWidth), dp(attrs.iconHeight));
            iconParams.leftMargin = dp(attrs.iconMarginLeft);
            row.addView(icon, iconParams);
            TextView text = new TextView(getContext());
            text.setText(attrs.valueList.get(i));
            LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            textParams.leftMargin = dp(10);
            row.addView(text, textParams);
            Mode mode = attrs.itemModes.getOrDefault(i, attrs.itemMode);
            View right = null;
            if (mode == Mode.TEXT && i < attrs.rightText.size()) {
                TextView rightText = new TextView(getContext());
                rightText.setText(attrs.rightText.get(i));
                right = rightText;
            } else if (mode == Mode.ARROW) {
                ImageView arrow = new ImageView(getContext());
                arrow.setImageResource(attrs.arrowResId);
                right = arrow;
            }
            if (right != null) {
                LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                rightParams.rightMargin = dp(attrs.marginRight);
                row.addView(right, rightParams);
            }
            LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(attrs.itemHeight));
            rowParams.topMargin = dp(attrs.marginTops.getOrDefault(i, attrs.itemMarginTop));
            addView(row, rowParams);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
