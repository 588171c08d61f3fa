// Small stand-in for the me.samlss.timomenu library: a dialog at the given gravity holding rows of
// text items, each row shown with its item animation; it reports the clicked row and column.
package me.samlss.timomenu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.samlss.timomenu.animation.FlipItemAnimation;
import me.samlss.timomenu.interfaces.OnTimoItemClickListener;
import me.samlss.timomenu.interfaces.TimoMenuListener;
import me.samlss.timomenu.view.TimoItemView;

public class TimoMenu {
    private final Dialog dialog;

    private TimoMenu(Builder builder) {
        Activity activity = builder.activity;
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        menu.setPadding(builder.padding.left, builder.padding.top, builder.padding.right, builder.padding.bottom);
        List<LinearLayout> rows = new ArrayList<>();
        for (int r = 0; r < builder.rows.size(); r++) {
            LinearLayout row = new LinearLayout(activity);
            for (int c = 0; c < builder.rows.get(r).size(); c++) {
                TimoItemViewParameter parameter = builder.rows.get(r).get(c);
                TimoItemView item = new TimoItemView(activity, parameter);
                final int rowIndex = r, column = c;
                item.setOnClickListener(v -> {
                    if (builder.itemClickListener != null) {
                        builder.itemClickListener.onItemClick(rowIndex, column, item);
                    }
                });
                row.addView(item, new LinearLayout.LayoutParams(parameter.width, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            HorizontalScrollView scroll = new HorizontalScrollView(activity);
            scroll.addView(row);
            menu.addView(scroll);
            rows.add(row);
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(builder.margin.left, builder.margin.top, builder.margin.right, builder.margin.bottom);
        dialog.setContentView(menu, params);
        dialog.getWindow().setGravity(builder.gravity);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnShowListener(d -> {
            for (int r = 0; r < rows.size(); r++) {
                for (int c = 0; c < rows.get(r).getChildCount(); c++) {
                    builder.animations.get(r).start(rows.get(r).getChildAt(c), c);
                }
            }
            if (builder.menuListener != null) {
                builder.menuListener.onShow();
            }
        });
        dialog.setOnDismissListener(d -> {
            if (builder.menuListener != null) {
                builder.menuListener.onDismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private int gravity = Gravity.BOTTOM;
        private TimoMenuListener menuListener;
        private OnTimoItemClickListener itemClickListener;
        private Rect margin = new Rect();
        private Rect padding = new Rect();
        private final List<FlipItemAnimation> animations = new ArrayList<>();
        private final List<List<TimoItemViewParameter>> rows = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTimoMenuListener(TimoMenuListener menuListener) {
            this.menuListener = menuListener;
            return this;
        }

        public Builder setTimoItemClickListener(OnTimoItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setMenuMargin(Rect margin) {
            this.margin = margin;
            return this;
        }

        public Builder setMenuPadding(Rect padding) {
            this.padding = padding;
            return this;
        }

        public Builder addRow(FlipItemAnimation animation, List<TimoItemViewParameter> items) {
            animations.add(animation);
            rows.add(items);
            return this;
        }

        public TimoMenu build() {
            return new TimoMenu(this);
        }
    }
}
