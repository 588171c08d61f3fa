/*
 * Builds a list of count copies of the R.drawable.pic resource id. A count of 0 or less returns an
 * empty list.
 */
package net.garsavel.nannyservicewx.UtilLibrary.AutoGridView;

import java.util.ArrayList;
import java.util.List;

import net.garsavel.nannyservicewx.R;

public class Utils {

    //count张默认图片的资源id
    public static List<Integer> getImageList(int count) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The same id is added each time, so every cell shows the same image.
            list.add(R.drawable.pic);
        }
        return list;
    }
}
