/*
 * Read-only bundle of sizing values: row and column counts, a maximum width, an item count,
 * horizontal and vertical spacing, an item height, a mode and two further width and height values.
 * Nothing in the class assigns the fields, so a plain new instance answers zero from every getter.
 */
package net.garsavel.nannyservicewx.UtilLibrary.AutoGridView.model;

public class SizeParam {

    private int row;
    private int column;
    private float maxWidth;
    private int itemCount;
    private float horizontalSpace;
    private float verticalSpace;
    private float itemHeight;
    private int mode;
    private float singleWidthPer;
    private float singleHeightPer;

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public int getItemCount() {
        return itemCount;
    }

    public float getHorizontalSpace() {
        return horizontalSpace;
    }

    public float getVerticalSpace() {
        return verticalSpace;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getMode() {
        return mode;
    }

    public float getSingleWidthPer() {
        return singleWidthPer;
    }

    public float getSingleHeightPer() {
        return singleHeightPer;
    }
}
