/*
 * Works out a grid layout (rows, columns, cell size and total size) for an item count and a
 * maximum width, and maps an item index to its row and column. Mode 0 sizes a single item from
 * fractions and reshapes grids that hold few items; other modes only cut the row count.
 */
package net.garsavel.nannyservicewx.UtilLibrary.AutoGridView.model;

public class SizeHelper {

    public SizeInfo calculateSize(SizeParam param) {
        if (param == null) {
            return null;
        }
        int childRow = param.getRow();
        int childColumn = param.getColumn();
        float maxWidth = param.getMaxWidth();
        int photoCount = param.getItemCount();

        // Cells split maxWidth minus the gaps between columns, e.g. 300 wide, 3 columns and gap 15
        // give (300 - 30) / 3 = 90. This width is fixed before the column count may change below.
        float childWidth = (maxWidth - (childColumn - 1) * param.getHorizontalSpace()) / childColumn;
        // An item height of -1 makes cells square.
        float childHeight = param.getItemHeight() != -1 ? param.getItemHeight() : childWidth;
        int type = param.getMode();

        if (type == 0) {
            if (photoCount == 1) {
                float width = 0;
                float height = 0;
                float singleWidth = param.getSingleWidthPer();
                float singleHeight = param.getSingleHeightPer();
                if (singleWidth <= 0) {
                    width = 0;
                } else {
                    // A width fraction above 1 is clamped to maxWidth. Height is also a fraction
                    // of maxWidth but is not clamped, and a zero or negative fraction gives 0.
                    width = singleWidth > 1 ? maxWidth : singleWidth * maxWidth;
                }
                if (singleHeight <= 0) {
                    height = 0;
                } else {
                    height = singleHeight * maxWidth;
                }
                return new SizeInfo(1, 1, width, height, width, height);
            } else {
                // The grid is reshaped only when every item fits the configured grid. For example,
                // 4 items with 3 columns become 2x2, 4 items with 4 columns become one row, and 5
                // items with 3 columns keep 3 columns with ceil(5 / 3) = 2 rows.
                if (childRow * childColumn >= photoCount) {
                    int eachRow = (int) Math.sqrt(photoCount);
                    if (eachRow * eachRow == photoCount) {
                        if (photoCount <= childColumn) {
                            childColumn = photoCount;
                            childRow = 1;
                        } else {
                            childColumn = eachRow;
                            childRow = eachRow;
                        }
                    } else {
                        childRow = (photoCount / childColumn) + (photoCount % childColumn != 0 ? 1 : 0);
                        childColumn = param.getColumn();
                    }
                }
            }
        } else {
            if (childRow * childColumn >= photoCount) {
                childRow = (photoCount / childColumn) + (photoCount % childColumn != 0 ? 1 : 0);
            }
        }

        // Gaps are counted only between cells, so 2 columns of 90 with a gap of 15 give 195.
        float width = childColumn * childWidth + (childColumn - 1) * param.getHorizontalSpace();
        float height = childRow * childHeight + (childRow - 1) * param.getVerticalSpace();

        if (photoCount == 1) {
            width = childWidth;
        }
        return new SizeInfo(childRow, childColumn, childWidth, childHeight, width,
                height);
    }

    public int[] findPosition(SizeInfo sizeInfo, int childPosition) {
        if (sizeInfo == null) {
            return null;
        }
        int[] position = new int[2];
        // Row-major order: index 4 with 3 columns gives row 1, column 1.
        position[0] = childPosition / sizeInfo.getChildColumn();
        position[1] = childPosition - position[0] * sizeInfo.getChildColumn();
        return position;
    }

}
