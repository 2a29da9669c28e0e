/*
 * Turns raw touches on a RecyclerView into per-row tap and long-press callbacks through a
 * GestureDetector built on the view's context. Subclasses implement the two abstract methods. The
 * inner gesture listener finds the row under the finger and passes its ViewHolder to them.
 */
package com.evlalor.mims.mimsapp.drapdrop;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的单击、长按监听：按手势找到手指下的那一行，交给 onItemClick / onItemLongClick。
 * 不拦截触摸事件，行内自己的点击照常生效。
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector mGestureDetector;
    private final RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new ItemGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Every event goes through the detector so it sees whole gestures. Returning false leaves
        // scrolling and child clicks to the RecyclerView.
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    private class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // A touch between or beyond the rows finds no child and is ignored.
            if (child != null) {
                onItemClick(recyclerView.getChildViewHolder(child));
            }
            // True marks the tap as handled by the detector.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                onItemLongClick(recyclerView.getChildViewHolder(child));
            }
        }
    }
}
