/*
 * RecyclerView subclass that only adds a place to keep a right-button click listener, which
 * reports a position and a string id.
 */
package com.evlalor.mims.mimsapp.drapdrop;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能宫格用的 RecyclerView。拖动排序由页面上的 ItemTouchHelper 完成；
 * 这里只保存“右侧按钮”的点击监听（position 与 id）。
 */
public class SwipeRecyclerView extends RecyclerView {

    private OnRightClickListener mRightListener;

    /**
     * The three constructors match the RecyclerView ones, so the view can be created in code or
     * inflated from XML, with or without a style.
     */
    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setRightClickListener(OnRightClickListener listener) {
        this.mRightListener = listener;
    }

    public interface OnRightClickListener {
        void onRightClick(int position, String id);
    }
}
