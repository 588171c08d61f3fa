// Small stand-in for the me.samlss.timomenu library: told which item of which row was clicked.
package me.samlss.timomenu.interfaces;

import me.samlss.timomenu.view.TimoItemView;

public interface OnTimoItemClickListener {
    void onItemClick(int row, int index, TimoItemView view);
}
