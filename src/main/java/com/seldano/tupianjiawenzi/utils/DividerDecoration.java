/*
 * For each child, getItemOffsets finds its column as adapter position modulo span count (1 for
 * non-grid managers). It splits spacing so every column's left and right insets add up to the same
 * total, which keeps cells the same width.
 */
package com.seldano.tupianjiawenzi.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a list or grid: spacing (px) between columns, rowSpacingDp (dp)
 * between rows; includeEdge puts them on the outer edges too.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int rowSpacing;
    private final boolean includeEdge;

    public DividerDecoration(Context context, int spacing, int rowSpacingDp, boolean includeEdge) {
        this.spacing = spacing;
        this.rowSpacing = CommonUtils.dip2px(context, rowSpacingDp);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // With spacing 30, 3 columns and includeEdge, column 0 gets left 30 and right 10, column 1
        // gets 20/20 and column 2 gets 10/30, so every gap and edge is 30.
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? rowSpacing : 0;
            outRect.bottom = rowSpacing;
        } else {
            // Without edges, spacing 30 over 3 columns gives 0/20, 10/10 and 20/0: gaps of 30,
            // flush outer edges and 20 per cell.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? rowSpacing : 0;
        }
    }
}
