// Small stand-in for the com.maiml.library (BaseItemLayout) library: the rows' texts, icons and
// sizes (in dp) that BaseItemLayout.create() builds from; an index past the last row is ignored.
package com.maiml.library.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigAttrs {
    public List<String> valueList = new ArrayList<>();
    public List<String> rightText = new ArrayList<>();
    public List<Integer> resIdList = new ArrayList<>();
    public int iconWidth = 24;
    public int iconHeight = 24;
    public int iconMarginLeft = 10;
    public int itemHeight = 50;
    public int itemMarginTop;
    public int marginRight = 10;
    public int arrowResId;
    public Mode itemMode = Mode.NORMAL;
    public final Map<Integer, Mode> itemModes = new HashMap<>();
    public final Map<Integer, Integer> marginTops = new HashMap<>();

    public ConfigAttrs setValueList(List<String> valueList) {
        this.valueList = valueList;
        return this;
    }

    public ConfigAttrs setRightText(List<String> rightText) {
        this.rightText = rightText;
        return this;
    }

    public ConfigAttrs setResIdList(List<Integer> resIdList) {
        this.resIdList = resIdList;
        return this;
    }

    public ConfigAttrs setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        return this;
    }

    public ConfigAttrs setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
        return this;
    }

    public ConfigAttrs setIconMarginLeft(int iconMarginLeft) {
        this.iconMarginLeft = iconMarginLeft;
        return this;
    }

    public ConfigAttrs setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    /** The top margin of every row. */
    public ConfigAttrs setItemMarginTop(int itemMarginTop) {
        this.itemMarginTop = itemMarginTop;
        return this;
    }

    public ConfigAttrs setItemMarginTop(int position, int marginTop) {
        marginTops.put(position, marginTop);
        return this;
    }

    public ConfigAttrs setMarginRight(int marginRight) {
        this.marginRight = marginRight;
        return this;
    }

    public ConfigAttrs setArrowResId(int arrowResId) {
        this.arrowResId = arrowResId;
        return this;
    }

    /** The mode of every row without one of its own. */
    public ConfigAttrs setItemMode(Mode itemMode) {
        this.itemMode = itemMode;
        return this;
    }

    public ConfigAttrs setItemMode(int position, Mode mode) {
        itemModes.put(position, mode);
        return this;
    }
}
