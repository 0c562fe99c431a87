/*
 * Adds even spacing around RecyclerView grid items. The constructor converts a dp width to pixels
 * and splits it into top and bottom offsets. getItemOffsets then uses each item's column to split
 * that same width between left and right, so every column keeps the same width.
 */
package com.obvator.mall.widget.list.decoration;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration{

    private int spanCount;
    private int dividerWidth;
    private int dividerWidthTop;
    private int dividerWidthBot;
    private Paint dividerPaint;

    public GridSpacingItemDecoration(Context context , int spanCount, int dividerWidth) {
        super();
        this.spanCount = spanCount;
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.BLUE);
        this.dividerWidth = QMUIDisplayHelper.dp2px(context, dividerWidth);
        // Integer halving puts any odd pixel on the bottom; for example, 5px gives top 2 and
        // bottom 3.
        dividerWidthTop = this.dividerWidth / 2;
        dividerWidthBot = this.dividerWidth - dividerWidthTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position, which holds only when every item takes one
        // span.
        int column = position % spanCount;
        outRect.top = dividerWidthTop;
        outRect.bottom = dividerWidthBot;
        // Share the spacing across the columns so every item keeps the same width
        outRect.left = column * dividerWidth / spanCount;
        // With 6px and 3 columns: column 0 gets left 0 and right 4, column 1 gets 2 and 2, and
        // column 2 gets 4 and 0. Each item gives up 4px, and neighbouring gaps add up to 6px.
        outRect.right = (dividerWidth - (column + 1) * dividerWidth / spanCount);
    }

}
