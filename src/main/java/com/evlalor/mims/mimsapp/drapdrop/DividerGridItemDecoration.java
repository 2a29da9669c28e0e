/*
 * Draws thin opaque light grey lines along the right and bottom edge of each RecyclerView item.
 * The constructor sizes the line from the screen density, getItemOffsets reserves that much space
 * after each item, and onDraw paints into that space.
 */
package com.evlalor.mims.mimsapp.drapdrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 宫格分割线：每一格的右边和下边各画一条 1dp 的线。
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint;
    private final int mSize;

    public DividerGridItemDecoration(Context context) {
        // One dp, rounded to whole pixels and never below one pixel: density 2.75 gives 3, and
        // density 0.4 gives 1.
        mSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        mPaint = new Paint();
        mPaint.setColor(0xFFE5E5E5);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the right and bottom edges get space, matching where onDraw paints.
        outRect.set(0, 0, mSize, mSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margins are included, so the lines sit outside each item's full box.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // 下边的线（含右下角）
            c.drawRect(left, bottom, right + mSize, bottom + mSize, mPaint);
            // 右边的线
            c.drawRect(right, top, right + mSize, bottom, mPaint);
        }
    }
}
