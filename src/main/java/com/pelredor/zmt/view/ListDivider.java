/*
 * Draws a solid divider after each RecyclerView child. getItemOffsets reserves dividerSize pixels
 * below each item, or to its right when orientation is not vertical, and onDraw fills exactly that
 * reserved strip with the shared paint, so both methods must read the same orientation and size.
 * The constructor fixes those fields and the paint color before the decoration is attached.
 */
package com.pelredor.zmt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sciov.nanshatong.R;

public final class ListDivider extends RecyclerView.ItemDecoration {
    private Paint paint;

    private int orientation = LinearLayoutManager.VERTICAL;

    private int dividerSize = 1;

    public ListDivider(Context context, int orientation, int dividerSize, int color) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        // The arguments are ignored: always a vertical list with a 1px divider in the window background color.
        this.orientation = LinearLayoutManager.VERTICAL;
        this.dividerSize = 1;
        paint.setColor(context.getResources().getColor(R.color.windowBackground));
    }

    @Override
    public void getItemOffsets(
            Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With the 1px size set in the constructor, each item gets one extra pixel under it and
        // nothing on its other sides.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The divider spans the parent's content width, inside its left and right padding.
            final int left = parent.getPaddingLeft();
            final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Placed right under the child's bottom margin: a child ending at y 200 with a 0
                // margin gets a strip from 200 to 201, the pixel getItemOffsets reserved.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerSize;
                c.drawRect(left, top, right, bottom, paint);
            }
        } else {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Mirrors the vertical case: a strip right of each child, spanning the parent's
                // padded height.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + dividerSize;
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
