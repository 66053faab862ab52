package com.calmevan.ngdj.myadapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a vertical grid. Columns and rows are always separated by spacing pixels.
 * includeEdge also puts spacing at the left and right edges; includeTopBottom puts it above the
 * first row and below the last row too. With only one of them set, the edges are not spaced on both
 * axes.
 */
public class GridSpacingItemNotBothDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;
    private final boolean includeTopBottom;

    public GridSpacingItemNotBothDecoration(int spanCount, int spacing, boolean includeEdge, boolean includeTopBottom) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.includeTopBottom = includeTopBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Every cell loses the same width, so the columns stay equal.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        boolean firstRow = position < spanCount;
        boolean lastRow = position / spanCount == (state.getItemCount() - 1) / spanCount;
        outRect.top = !firstRow || includeTopBottom ? spacing : 0;
        outRect.bottom = lastRow && includeTopBottom ? spacing : 0;
    }
}
