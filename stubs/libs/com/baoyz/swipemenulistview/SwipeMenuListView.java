// Stand-in for the SwipeMenuListView library (com.baoyz.swipemenulistview), which no registry here serves:
// only the members this app calls (setMenuCreator, setAdapter, the three listeners).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * A ListView whose rows carry a menu made by a {@link SwipeMenuCreator}. Each row of the adapter
 * is wrapped beside its menu buttons, which stay hidden until the row is swiped to the left (a
 * swipe to the right, or a touch on another row, hides them again). Clicking a button calls the
 * {@link OnMenuItemClickListener} with the row's adapter position (header views not counted) and
 * the button's index; the menu then closes unless the listener returns true.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** Return false to close the menu, true to keep it open. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    private final int touchSlop;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private OnSwipeListener swipeListener;
    private OnMenuStateChangeListener menuStateChangeListener;

    /** Adapter position whose menu is open, or -1. */
    private int openPosition = -1;

    private float downX;
    private float downY;
    private SwipeRow touchedRow;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
        ListAdapter adapter = getAdapter();
        if (adapter != null) {
            // Rows made before the creator was set get their menus on the next bind.
            invalidateViews();
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        swipeListener = listener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        menuStateChangeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openPosition = -1;
        // This stub wraps the adapter itself and builds menus per recycled row, rebuilding one
        // when the creator changes, rather than per item view type as the real library does.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    // ---- opening and closing ----

    private void openMenu(SwipeRow row) {
        if (row.menuView == null || row.menuView.getChildCount() == 0) {
            return;
        }
        if (openPosition != -1 && openPosition != row.position) {
            closeOpenMenu();
        }
        if (openPosition != row.position) {
            openPosition = row.position;
            row.setMenuShown(true);
            if (menuStateChangeListener != null) {
                menuStateChangeListener.onMenuOpen(row.position);
            }
        }
    }

    private void closeOpenMenu() {
        if (openPosition == -1) {
            return;
        }
        int closed = openPosition;
        openPosition = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRow && ((SwipeRow) child).position == closed) {
                ((SwipeRow) child).setMenuShown(false);
            }
        }
        if (menuStateChangeListener != null) {
            menuStateChangeListener.onMenuClose(closed);
        }
    }

    private void onMenuButtonClick(SwipeRow row, int index) {
        boolean keepOpen = false;
        if (menuItemClickListener != null) {
            keepOpen = menuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        }
        if (!keepOpen) {
            closeOpenMenu();
            row.setMenuShown(false);
        }
    }

    // ---- the swipe gesture ----

    private SwipeRow rowAt(float x, float y) {
        int listPosition = pointToPosition((int) x, (int) y);
        if (listPosition == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(listPosition - getFirstVisiblePosition());
        return child instanceof SwipeRow ? (SwipeRow) child : null;
    }

    private boolean isHorizontalMove(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        return dx > touchSlop && dx > dy * 2;
    }

    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        touchedRow = rowAt(downX, downY);
        if (openPosition != -1 && (touchedRow == null || touchedRow.position != openPosition)) {
            closeOpenMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedRow != null && isHorizontalMove(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && touchedRow != null && isHorizontalMove(ev)) {
                    swiping = true;
                    if (swipeListener != null) {
                        swipeListener.onSwipeStart(touchedRow.position);
                    }
                    // The list must not scroll, click or long-click for this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    float dx = ev.getX() - downX;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        // In this stub, any leftward release once the swipe has started opens the
                        // menu, however short the drag; the real library opens it only when the
                        // drag passes half the menu's width or is a fling, and otherwise slides it
                        // shut again.
                        if (dx < 0) {
                            openMenu(touchedRow);
                        } else if (openPosition == touchedRow.position) {
                            closeOpenMenu();
                        }
                    }
                    if (swipeListener != null) {
                        swipeListener.onSwipeEnd(touchedRow.position);
                    }
                    swiping = false;
                    touchedRow = null;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    // ---- rows ----

    /** A row: the adapter's view, then the menu buttons (hidden until the row is swiped open). */
    private static final class SwipeRow extends LinearLayout {
        int position;
        View content;
        SwipeMenu menu;
        SwipeMenuCreator madeBy;
        LinearLayout menuView;

        SwipeRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
        }

        void setContent(View view) {
            if (view == content) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = view;
            ViewGroup.LayoutParams old = view.getLayoutParams();
            int height = old != null && old.height != ViewGroup.LayoutParams.MATCH_PARENT
                    ? old.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, 0, new LayoutParams(0, height, 1f));
        }

        /**
         * Showing the menu only toggles its visibility at once, and because the content is laid
         * out with zero width and weight 1, the content narrows to make room for the buttons; the
         * real library instead scrolls the row with an animation to slide the menu into view.
         */
        void setMenuShown(boolean shown) {
            if (menuView != null) {
                menuView.setVisibility(shown ? VISIBLE : GONE);
            }
        }
    }

    private static Drawable copyOf(Drawable d) {
        if (d == null) {
            return null;
        }
        Drawable.ConstantState state = d.getConstantState();
        return state != null ? state.newDrawable().mutate() : d;
    }

    private void buildMenu(final SwipeRow row) {
        if (row.menuView != null) {
            row.removeView(row.menuView);
            row.menuView = null;
        }
        row.madeBy = menuCreator;
        row.menu = new SwipeMenu(getContext());
        if (menuCreator == null) {
            return;
        }
        menuCreator.create(row.menu);
        LinearLayout menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = row.menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            LinearLayout button = new LinearLayout(getContext());
            button.setOrientation(LinearLayout.VERTICAL);
            button.setGravity(Gravity.CENTER);
            button.setBackground(copyOf(item.getBackground()));
            if (item.getIcon() != null) {
                ImageView icon = new ImageView(getContext());
                icon.setImageDrawable(copyOf(item.getIcon()));
                button.addView(icon);
            }
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuButtonClick(row, index);
                }
            });
            // Not focusable, so the list still gives item clicks for the row.
            button.setFocusable(false);
            int width = item.getWidth() > 0 ? item.getWidth() : LayoutParams.WRAP_CONTENT;
            menuView.addView(button, new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT));
        }
        menuView.setVisibility(GONE);
        row.menuView = menuView;
        row.addView(menuView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Wraps the app's adapter: same data and view types, each row view put inside a SwipeRow. */
    private final class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : new SwipeRow(getContext());
            View content = inner.getView(position, row.content, parent);
            row.setContent(content);
            if (row.menu == null || row.madeBy != menuCreator) {
                buildMenu(row);
            }
            row.position = position;
            row.setMenuShown(position == openPosition);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return inner;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }
    }
}
