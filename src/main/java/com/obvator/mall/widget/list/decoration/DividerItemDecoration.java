/*
 * Adds divider spacing and drawing to a RecyclerView that uses a linear, grid or staggered-grid
 * layout manager. getItemOffsets reserves a strip above (vertical) or to the left of (horizontal)
 * items, or above and left of grid cells. The strip is sized from the divider drawable, or from a
 * plain space when no drawable is set. onDrawOver then paints the drawable into those strips,
 * first through drawAllDivider and then drawLastDivider for the edge after the final item. Layout
 * type and orientation are detected once and cached, while the first/last flags and the hide
 * counts decide which edge strips are skipped. Grid row and column tests replay the
 * GridLayoutManager span-size lookup, swapping rows and columns for horizontal grids.
 */
package com.obvator.mall.widget.list.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Layout kinds stored in mLayoutManagerType; TYPE_GRID covers both GridLayoutManager and
     * StaggeredGridLayoutManager.
     */
    private static final int TYPE_GRID = 1;
    private static final int TYPE_LINEAR = 2;
    private Drawable mDivider;
    /**
     * Offset size in pixels, used only when mDivider is null; in that case offsets are reserved
     * but onDrawOver draws nothing.
     */
    private int mSpace = 0;
    //第一个左侧、上方是否显示分割线
    private boolean mShowFirstLeftDivider = false, mShowFirstTopDivider = false;
    //最后一个右侧、底部是否显示分割线
    private boolean mShowLastRightDivider = false, mShowLastBottomDivider = false;
    /**
     * Stays -1 until getOrientation runs; it and mOrientation come from the first layout manager
     * seen and are never reset, so a layout manager swapped in later keeps the old type.
     */
    private int mLayoutManagerType = -1;
    private int mOrientation = -1;//纵向或者横向
    //自定义分割水平、垂直线是否显示
    private boolean mShowGridHorizontalDivider = true, mShowGridVerticalDivider = true;
    //隐藏前多少个分隔线
    private int mHideStartDividerCount = 1;
    //隐藏后多少个分隔线
    private int mHideEndDividerCount = 1;
    //复用对象
    private int left = 0, right = 0, top = 0, bottom = 0;
    /**
     * Intrinsic height and width of the drawable, refreshed by prepareDivider before every draw
     * pass.
     */
    private int verticalSize = 0, horizontalSize = 0;
    /**
     * Shared between passes: getItemOffsets and prepareDivider both overwrite it, and the draw
     * passes read whatever prepareDivider left.
     */
    private int spanCount = 1;

    /**
     * Reads android.R.attr.listDivider from the context theme; if the theme defines none,
     * getDrawable gives null and the decoration runs in space mode with mSpace 0.
     */
    public DividerItemDecoration(Context context, AttributeSet attrs) {
        //默认从系统中获取分隔线
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        // The TypedArray must be recycled once the drawable has been read from it.
        a.recycle();
    }

    public DividerItemDecoration(Context context, int resId) {
        mDivider = ContextCompat.getDrawable(context, resId);
    }

    /**
     * 可设置是否显示两端分隔线
     * @param context
     * @param attrs
     */
    public DividerItemDecoration(Context context, AttributeSet attrs, boolean showFirstDivider,boolean showLastDivider) {
        this(context, attrs);
        mShowFirstLeftDivider = showFirstDivider;
        mShowFirstTopDivider = showFirstDivider;
        mShowLastRightDivider = showLastDivider;
        mShowLastBottomDivider = showLastDivider;
        // A true flag maps to a hide count of 0, so the flags survive initHideDivider; false maps
        // to 1, which hides the strip before position 0 (start) or changes nothing at the end.
        initHideDivider(showFirstDivider ? 0 : 1, showLastDivider ? 0 : 1);
    }

    /**
     * 可设置是否显示两端分隔线
     * @param context
     * @param resId
     */
    public DividerItemDecoration(Context context, int resId, boolean showFirstDivider,boolean showLastDivider) {
        this(context, resId);
        mShowFirstLeftDivider = showFirstDivider;
        mShowFirstTopDivider = showFirstDivider;
        mShowLastRightDivider = showLastDivider;
        mShowLastBottomDivider = showLastDivider;
        initHideDivider(showFirstDivider ? 0 : 1, showLastDivider ? 0 : 1);
    }

    public DividerItemDecoration(Drawable divider) {
        mDivider = divider;
    }

    /**
     * 表格布局 可设置水平、垂直分隔线及两端分隔线是否显示
     * @param divider
     * @param hasHorizontalDivider
     * @param hasVerticalDivider
     */
    public DividerItemDecoration(Drawable divider,boolean hasHorizontalDivider, boolean hasVerticalDivider,boolean showFirstDivider,boolean showLastDivider) {
        // Chains through the three-argument drawable constructor so the flags and hide counts are
        // set before the grid switches trim them.
        this(divider, showFirstDivider, showLastDivider);
        mShowGridHorizontalDivider = hasHorizontalDivider;
        mShowGridVerticalDivider = hasVerticalDivider;
        // With no horizontal lines there is no top or bottom edge line to show, so those end flags
        // are cleared; the vertical switch clears left and right the same way.
        if(!mShowGridHorizontalDivider){
            mShowFirstTopDivider = false;
            mShowLastBottomDivider = false;
        }
        if(!mShowGridVerticalDivider){
            mShowFirstLeftDivider = false;
            mShowLastRightDivider = false;
        }
    }

    public DividerItemDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        this(divider);
        mShowFirstLeftDivider = showFirstDivider;
        mShowFirstTopDivider = showFirstDivider;
        mShowLastRightDivider = showLastDivider;
        mShowLastBottomDivider = showLastDivider;
        initHideDivider(showFirstDivider ? 0 : 1, showLastDivider ? 0 : 1);
    }

    public DividerItemDecoration(int space) {
        mSpace = space;
    }

    public DividerItemDecoration(int space, boolean showFirstDivider, boolean showLastDivider) {
        this(space);
        mShowFirstLeftDivider = showFirstDivider;
        mShowFirstTopDivider = showFirstDivider;
        mShowLastRightDivider = showLastDivider;
        mShowLastBottomDivider = showLastDivider;
        initHideDivider(showFirstDivider ? 0 : 1, showLastDivider ? 0 : 1);
    }

    public DividerItemDecoration(Drawable divider, int hideStartDividerCount, int hideEndDividerCount) {
        this(divider);
        // Only the counts are set here; the show-first/last flags keep their false defaults.
        initHideDivider(hideStartDividerCount,hideEndDividerCount);
    }

    public DividerItemDecoration(int space, int hideStartDividerCount, int hideEndDividerCount) {
        this(space);
        initHideDivider(hideStartDividerCount,hideEndDividerCount);
    }

    /**
     * A positive count forces the matching end flags off, so hiding wins over showing; zero or
     * negative counts leave them as they are. Example: initHideDivider(0, 2) keeps the first flags
     * and clears both last flags.
     */
    private void initHideDivider(int hideStartDividerCount,int hideEndDividerCount){
        mHideStartDividerCount = hideStartDividerCount;
        mHideEndDividerCount = hideEndDividerCount;
        if(mHideStartDividerCount > 0){
            mShowFirstTopDivider = false;
            mShowFirstLeftDivider = false;
        }
        if(mHideEndDividerCount > 0){
            mShowLastRightDivider = false;
            mShowLastBottomDivider = false;
        }

    }

    /**
     * Thickness along a vertical list: the intrinsic height of the drawable when one is set,
     * otherwise the space value.
     */
    public int getDividerItemDecorationHeight() {
        if (mDivider != null) {
            return mDivider.getIntrinsicHeight();
        } else {
            return mSpace;
        }
    }

    public boolean isShowFirstDivider() {
        return mShowFirstLeftDivider || mShowFirstTopDivider;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 设置了空间，或者设置时没设置图片。
        // 当使用space添加分隔线的时候，就无需获取系统分隔线Drawable了，自己重写之后就没用了。
        if (mDivider == null) {
            super.onDrawOver(c, parent, state);
            return;
        }
        // Detection needs the layout manager from parent, so it is done lazily here or in
        // getItemOffsets, whichever runs first.
        if (mLayoutManagerType == -1) {
            //获取Orientation
            getOrientation(parent);
        }
        // Must run before both draw passes: it resets the shared bounds and sets the fixed
        // left/right (vertical) or top/bottom (horizontal) that the linear branches reuse.
        prepareDivider(parent);
        drawAllDivider(c, parent, state);
        // Runs last because drawAllDivider only paints leading strips in linear lists and leaves
        // the final adapter position's trailing lines alone in grids.
        drawLastDivider(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // super sets outRect to all zeros, so each early return below leaves the item with no
        // offset.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        // -1 means the view has no valid adapter position at the moment.
        if (position == -1) {
            return;
        }
        //不显示起始位置分隔线 && 不显示结束位置分隔线 这种情况不能不显示
        if ((position == 0 || position < mHideStartDividerCount) && !mShowFirstLeftDivider && !mShowFirstTopDivider) {
            // With neither first flag set, position 0 always returns here, as do positions below
            // mHideStartDividerCount; with a count of 3, positions 0 to 2 get no strip.
            return;
        }
        // Example: with state.getItemCount() of 10 and a hide count of 2, only position 9 returns here.
        if (position > state.getItemCount() - mHideEndDividerCount && !mShowLastRightDivider && !mShowLastBottomDivider) {
            return;
        }
        if (mLayoutManagerType == -1) {
            //获取Orientation
            getOrientation(parent);
        }
        //计算getItemOffsets padding
        if (mLayoutManagerType == TYPE_LINEAR) {
            // The strip sits before each item along the list axis, so only the last item can need
            // a trailing offset, given when its matching last flag is set.
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                outRect.top = mDivider != null ? mDivider.getIntrinsicHeight() : mSpace;
                if (mShowLastBottomDivider && position == state.getItemCount() - 1) {
                    outRect.bottom = outRect.top;
                }
            } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                outRect.left = mDivider != null ? mDivider.getIntrinsicWidth() : mSpace;
                if (mShowLastRightDivider && position == state.getItemCount() - 1) {
                    outRect.right = outRect.left;
                }
            }
        } else if (mLayoutManagerType == TYPE_GRID) {
            // Writes the shared spanCount field; prepareDivider overwrites it again before
            // drawing.
            spanCount = getSpanCount(parent);
            if (mShowGridHorizontalDivider) {
                outRect.top = mDivider != null ? mDivider.getIntrinsicHeight() : mSpace;
            } else {
                outRect.top = 0;
            }
            if (mShowGridVerticalDivider) {
                outRect.left = mDivider != null ? mDivider.getIntrinsicWidth() : mSpace;
            } else {
                outRect.left = 0;
            }
            // The row and column tests only return true for GridLayoutManager, so staggered grids
            // keep top and left strips on every cell.
            if(!mShowFirstTopDivider && isFirstRaw(parent, position, spanCount)){
                outRect.top = 0;
            }
            if(!mShowFirstLeftDivider && isFirstColumn(parent, position, spanCount)){
                outRect.left = 0;
            }
            if(mShowLastRightDivider && isLastColumn(parent, position, spanCount)){
                outRect.right = outRect.left;
            }
            // The last item also gets a right strip equal to its left one, even outside the last
            // column, matching the right line drawLastDivider paints there.
            if(mShowLastBottomDivider && position == state.getItemCount() - 1){
                outRect.bottom = outRect.top;
                outRect.right = outRect.left;
            }
        }
    }

    private void getOrientation(RecyclerView parent) {
        // Guarded by mOrientation, so detection happens once per instance.
        if (mOrientation == -1) {
            // GridLayoutManager is tested before LinearLayoutManager because it is a subclass and
            // would otherwise match the linear branch.
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                mLayoutManagerType = TYPE_GRID;
                GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
                mOrientation = layoutManager.getOrientation();
            } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                mLayoutManagerType = TYPE_GRID;
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();
                mOrientation = layoutManager.getOrientation();
            } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                mLayoutManagerType = TYPE_LINEAR;
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                mOrientation = layoutManager.getOrientation();
            } else {
                // Any other layout manager, and a null one, ends in IllegalStateException.
                throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
            }
        }
    }

    /**
     * Returns 1 for linear layouts, so row and column math treats them as a single span.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = 1;
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            spanCount = gridLayoutManager.getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            spanCount = staggeredGridLayoutManager.getSpanCount();
        }

        return spanCount;
    }

    private void prepareDivider(RecyclerView parent) {
        left = 0;
        right = 0;
        top = 0;
        bottom = 0;
        spanCount = 1;
        // Intrinsic sizes are read on every draw rather than cached with the layout type.
        verticalSize = mDivider.getIntrinsicHeight();
        horizontalSize = mDivider.getIntrinsicWidth();
        if (mLayoutManagerType == TYPE_LINEAR) {
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Vertical lists draw full-width lines inside the parent's horizontal padding;
                // these bounds stay fixed for the frame because the vertical draw branches only
                // change top and bottom.
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
            } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
            }
        } else if (mLayoutManagerType == TYPE_GRID) {
            spanCount = getSpanCount(parent);
        }
    }

    private void drawAllDivider(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        //没有第一个分隔线，就得从0位开始尝试是否开隐藏分隔线，显示两侧的分隔线
        int startDrawPosition = !mShowFirstLeftDivider && !mShowFirstTopDivider ? mHideStartDividerCount : 0;
        // Leaves out the last max(mHideEndDividerCount - 1, 0) attached children by child index;
        // the default count of 1 leaves out none. Example: 6 children and a count of 3 draw
        // children 0 to 3.
        for (int i = 0; i < childCount - Math.max(mHideEndDividerCount - 1, 0); i++) {
            final View child = parent.getChildAt(i);
            // Views with no adapter position (-1) are skipped too whenever startDrawPosition is 0
            // or more.
            if (parent.getChildAdapterPosition(child) < startDrawPosition) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mLayoutManagerType == TYPE_LINEAR) {
                if (mOrientation == LinearLayoutManager.VERTICAL) {
                    // The strip ends at the outer edge of the child's top margin, filling the top
                    // offset reserved in getItemOffsets.
                    top = child.getTop() - params.topMargin - verticalSize;
                    bottom = top + verticalSize;
                    drawDivider(c, left, top, right, bottom);
                } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                    left = child.getLeft() - params.leftMargin - horizontalSize;
                    right = left + horizontalSize;
                    drawDivider(c, left, top, right, bottom);
                }
            } else if (mLayoutManagerType == TYPE_GRID) {
                int position = parent.getChildAdapterPosition(child);
                    if (mShowGridHorizontalDivider) {
                        // The horizontal line starts at the left edge of the cell's vertical strip
                        // and ends at the cell's right margin, so it also fills the corner where
                        // the two lines meet.
                        left = child.getLeft() - params.leftMargin - horizontalSize;
                        right = child.getRight() + params.rightMargin;
                        top = child.getTop() - params.topMargin - verticalSize;
                        bottom = top + verticalSize;
                        drawDivider(c, left, top, right, bottom);
                    }
                    // The vertical line covers only the cell's own height; the corner above it is
                    // already filled by the horizontal line.
                    if (mShowGridVerticalDivider) {
                        left = child.getLeft() - params.leftMargin - horizontalSize;
                        right = left + horizontalSize;
                        top = child.getTop() - params.topMargin;
                        bottom = child.getBottom() + params.bottomMargin;
                        drawDivider(c, left, top, right, bottom);
                    }
                // The final adapter position is excluded here because drawLastDivider handles its
                // right edge.
                if (mShowLastRightDivider && isLastColumn(parent, position, spanCount) && position != state.getItemCount() - 1) {
                    //最后一列右侧有分割线
                    left = child.getRight() + params.rightMargin;
                    right = left + horizontalSize;
                    //顶部要描画的高度 = (第一行 && 没画固定的) ? 0 : 分隔线高度
                    top = child.getTop() - params.topMargin - ((mShowFirstTopDivider || !isFirstRaw(parent, position, spanCount)) ? verticalSize : 0);
                    bottom = child.getBottom() + params.bottomMargin;
                    drawDivider(c, left, top, right, bottom);
                }
                // Cells that isLastRaw reports as last row get a line below, widened left by
                // horizontalSize to meet the vertical strip; the final item is again left to
                // drawLastDivider.
                if (mShowLastBottomDivider && isLastRaw(parent, position, spanCount) && position != state.getItemCount() - 1) {
                    //最后一行下侧有分割线
                    left = child.getLeft() - params.leftMargin - horizontalSize;
                    right = child.getRight() + params.rightMargin;
                    top = child.getBottom() + params.bottomMargin;
                    bottom = top + verticalSize;
                    drawDivider(c, left, top, right, bottom);
                }
            }
        }
    }


    /**
     * 描画最后一项之后的分隔线
     *
     * @param c
     * @param view
     * @param state
     */
    private void drawLastDivider(Canvas c, RecyclerView view, RecyclerView.State state) {
        final int childCount = view.getChildCount();
        // Only the last attached child is checked, and it is drawn only when its position equals
        // state.getItemCount() - 1.
        if ((mShowLastRightDivider || mShowLastBottomDivider) && childCount > 0) {
            final View child = view.getChildAt(childCount - 1);
            int position = view.getChildAdapterPosition(child);
            if (position == state.getItemCount() - 1) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (mLayoutManagerType == TYPE_LINEAR) {
                    if (mOrientation == LinearLayoutManager.VERTICAL) {
                        // left and right are still the padding bounds set by prepareDivider, since
                        // drawAllDivider's vertical branch never changes them; the horizontal
                        // branch likewise reuses top and bottom.
                        top = child.getBottom() + params.bottomMargin;
                        bottom = top + verticalSize;
                        drawDivider(c, left, top, right, bottom);
                    } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                        left = child.getRight() + params.rightMargin;
                        right = left + horizontalSize;
                        drawDivider(c, left, top, right, bottom);
                    }
                } else if (mLayoutManagerType == TYPE_GRID) {
                    if (mShowGridHorizontalDivider) {
                        left = child.getLeft() - params.leftMargin - horizontalSize;
                        // Extended right by horizontalSize so the bottom line also covers the
                        // corner beneath the right line drawn next.
                        right = child.getRight() + params.rightMargin + horizontalSize;
                        top = child.getBottom() + params.bottomMargin;
                        bottom = top + verticalSize;
                        drawDivider(c, left, top, right, bottom);
                    }
                    // Which end lines appear follows the grid line switches, not which last flag
                    // is set; either last flag enables both.
                    if (mShowGridVerticalDivider) {
                        //最后一列右侧有分割线
                        left = child.getRight() + params.rightMargin;
                        right = left + horizontalSize;
                        //顶部要描画的高度 = (第一行&& 没画固定的) ? 0 : 分隔线高度
                        top = child.getTop() - params.topMargin - ((mShowFirstTopDivider || !isFirstRaw(view, position, spanCount)) ? verticalSize : 0);
                        bottom = child.getBottom() + params.bottomMargin;
                        drawDivider(c, left, top, right, bottom);
                    }
                }
            }
        }

    }

    /**
     * 描画divider
     *
     * @param c
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    private void drawDivider(Canvas c, int left, int top, int right, int bottom) {
        // Bounds must be set before draw, since this single drawable is reused for every strip.
        mDivider.setBounds(left, top, right, bottom);
        mDivider.draw(c);
    }


    /**
     * 是否第一列
     *
     * @param parent
     * @param pos
     * @param spanCount
     * @return
     */
    private boolean isFirstColumn(RecyclerView parent, int pos, int spanCount) {
        // In horizontal grids spans run down columns, so the column and row tests are swapped.
        return mOrientation == LinearLayoutManager.VERTICAL ? isFirstColumnInner(parent, pos, spanCount) : isFirstRawInner(parent, pos, spanCount);
    }

    private boolean isFirstColumnInner(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (pos == 0) {
                return true;
            }
            int spanCalc = 0;
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            for (int index = 0; index < pos; index++) {
                int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(index);
                spanCalc += spanSize;
            }
            // A span sum before pos that divides evenly by spanCount means pos starts a new line;
            // e.g. spanCount 3 and sizes 1,2,1 give a sum of 3 before pos 2, so it returns true.
            return spanCalc % spanCount == 0;
        }
        // Staggered grids and linear layouts always give false.
        return false;
    }

    /**
     * 是否最后一列
     *
     * @param parent
     * @param pos
     * @param spanCount
     * @return
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount) {
        return mOrientation == LinearLayoutManager.VERTICAL ? isLastColumnInner(parent, pos, spanCount) : isLastRawInner(parent, pos, spanCount);
    }

    private boolean isLastColumnInner(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            boolean result = false;
            int spanCalc = 0;
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Replays the row filling from item 0: a row closes when spans reach spanCount
            // exactly, and an item that would overflow starts a new row holding its own span.
            for (int index = 0; index <= pos; index++) {
                int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(index);
                spanCalc += spanSize;
                if (spanCalc == spanCount) {
                    if (index == pos) {
                        result = true;
                        break;
                    } else {
                        spanCalc = 0;
                    }
                }
                // Example with spanCount 3 and sizes 2,2,1: item 1 overflows to 4 and restarts at
                // 2, then item 2 brings it to 3, so pos 2 is a last column and pos 1 is not.
                if (spanCalc > spanCount) {
                    // A full-width item that overflows fills a row by itself, so it counts as its
                    // row's last cell.
                    if (spanSize == spanCount) {
                        if (index == pos) {
                            result = true;
                            break;
                        } else {
                            spanCalc = 0;
                        }
                    } else {
                        //初始值为第一个元素的大小（新的开始）
                        spanCalc = spanSize;
                    }
                }
            }
            return result;
        }
        return false;
    }

    /**
     * 是否第一行
     *
     * @param parent
     * @param pos
     * @param spanCount
     * @return
     */
    private boolean isFirstRaw(RecyclerView parent, int pos, int spanCount) {
        return mOrientation == LinearLayoutManager.VERTICAL ? isFirstRawInner(parent, pos, spanCount) : isFirstColumnInner(parent, pos, spanCount);
    }

    /**
     * A running total that exceeds spanCount at any item up to pos gives false. Past the loop, pos
     * counts as first row.
     */
    private boolean isFirstRawInner(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            //下标不小于spanCount的item肯定不在第一行
            if (pos >= spanCount) {
                return false;
            }
            int totalSpanSize = 0;//前几个项目总的宽度
            int spanSize = 0;
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Example: spanCount 4 and sizes 2,1,1 give a total of 4 at pos 2, not above 4, so pos
            // 2 counts as first row.
            for (int index = 0; index <= pos; index++) {
                spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(index);
                totalSpanSize += spanSize;
                if (totalSpanSize > spanCount) {
                    //从第一个item计算到pos项的宽度已经大于总宽度，视为不在第一行
                    return false;
                }
            }
            //否则的话到pos项为止的宽度不超过总宽度、pos排列在第一行
            return true;
        }
        return false;
    }

    /**
     * 是否最后一行
     *
     * @param parent
     * @param pos
     * @param spanCount
     * @return
     */
    private boolean isLastRaw(RecyclerView parent, int pos, int spanCount) {
        return mOrientation == LinearLayoutManager.VERTICAL ? isLastRawInner(parent, pos, spanCount) : isLastColumnInner(parent, pos, spanCount);
    }

    private boolean isLastRawInner(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // The count comes from the adapter, not from RecyclerView.State as in the other methods.
        int itemCount = parent.getAdapter().getItemCount();
        if (layoutManager instanceof GridLayoutManager) {
            //先直接排除最后一个span数下标位置之前的数据，这时候pos肯定不是在最后一行里
            if (pos < itemCount - spanCount) {
                return false;
            }
            //最后一项肯定在最后一行，下标大于等于最后一个项的下标
            int totalSpanSize = 0;//尾部到当前pos项的宽度
            int spanSize = 0;
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Walks back from the last item toward pos summing spans; the first time the total
            // reaches spanCount, the result is whether that item is pos. Example: 6 unit-span
            // items, spanCount 3, pos 3: items 5, 4 and 3 total 3 at index 3, so true.
            for (int index = itemCount - 1; index >= pos; index--) {
                spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(index);
                totalSpanSize += spanSize;
                if (totalSpanSize >= spanCount) {
                    //从最后一个项往前一直到下标pos那一项，总的宽度大于spanCount、
                    //且在遍历过程中遇到的pos
                    //则pos在最后一行
                    if (index == pos) {
                        return true;
                    } else {//之前发现的和计算到当前的项超过spanCount，那么pos不在最后一行
                        return false;
                    }
                }
            }
            //否则的话剩余的宽度大于等于pos项的宽度、pos排列在最后一行
            return spanCount - totalSpanSize >= spanSize;
        }
        return false;
    }
}
