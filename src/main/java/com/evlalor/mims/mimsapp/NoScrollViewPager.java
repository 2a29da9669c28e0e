/*
 * Blocks finger swiping between pages while noScroll is true, which it is from construction until
 * setNoScroll(false). Returning false from onInterceptTouchEvent lets child views keep their
 * touches, and false from onTouchEvent leaves drags unhandled, so only setCurrentItem changes the
 * page; with noScroll false both defer to ViewPager.
 */
package com.evlalor.mims.mimsapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动翻页的 ViewPager（默认禁止），页面只由代码 setCurrentItem 切换。
 */
public class NoScrollViewPager extends ViewPager {
    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true 禁止滑动，false 允许滑动
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
