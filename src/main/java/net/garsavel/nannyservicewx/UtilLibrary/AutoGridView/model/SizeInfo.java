/*
 * Carries the child column count handed to its constructor; of the six constructor values it is
 * the only one kept.
 */
package net.garsavel.nannyservicewx.UtilLibrary.AutoGridView.model;

public class SizeInfo {

    private final int childColumn;

    public SizeInfo(int childRow, int childColumn, float childWidth, float childHeight, float width, float height) {
        this.childColumn = childColumn;
    }

    public int getChildColumn() {
        return childColumn;
    }
}
