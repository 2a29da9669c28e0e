// Stand-in for the SwipeMenuListView library (com.baoyz.swipemenulistview), which no registry here serves:
// only the members this app calls (setBackground, setWidth, setTitleColor, setIcon), plus their getters.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** One button of a row's menu: a background, a width in pixels and an icon. */
public class SwipeMenuItem {

    private final Context context;
    private Drawable background;
    private Drawable icon;
    private int width;
    private int titleColor;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getBackground() {
        return background;
    }

    /** Width of the button in pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    /** Colour for a title text; this app's menus carry icons only, so it is just kept. */
    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setIcon(int resId) {
        this.icon = resId == 0 ? null : context.getResources().getDrawable(resId, context.getTheme());
    }

    public Drawable getIcon() {
        return icon;
    }
}
