package net.garsavel.nannyservicewx.UtilLibrary.Other;

import java.util.ArrayList;
import java.util.List;

import me.samlss.timomenu.TimoItemViewParameter;

import net.garsavel.nannyservicewx.R;

/**
 * The rows of a member's TimoMenu. Callers add the bottom list first, so ROW_TEXT[0] is its row
 * and ROW_TEXT[1] the top list's; they match an item by its label text.
 */
public class MenuHelper {
    public static final int[][] ROW_TEXT = {
            {R.string.menu_call, R.string.menu_favorite},
            {R.string.menu_share_friend, R.string.menu_share_moments, R.string.menu_share_qq}
    };

    public static List<TimoItemViewParameter> getBottomList(int itemWidth) {
        return getList(ROW_TEXT[0], itemWidth);
    }

    public static List<TimoItemViewParameter> getTopList(int itemWidth) {
        return getList(ROW_TEXT[1], itemWidth);
    }

    private static List<TimoItemViewParameter> getList(int[] texts, int itemWidth) {
        List<TimoItemViewParameter> list = new ArrayList<>();
        for (int text : texts) {
            list.add(new TimoItemViewParameter(itemWidth, text));
        }
        return list;
    }
}
