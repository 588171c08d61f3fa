/*
 * Callback for a tapped list item, given its view and position.
 */
package net.garsavel.nannyservicewx.UtilLibrary.BaseLib.senior;

import android.view.View;

public interface OnItemClickListener {
    void onIteamClick(View view, int position);
}
