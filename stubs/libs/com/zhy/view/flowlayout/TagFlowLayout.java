// Stand-in for the FlowLayout library (com.zhy.view.flowlayout), which no registry here serves:
// only the members this app uses (setAdapter).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** A FlowLayout whose children are the tag views of a {@link TagAdapter}, remade when it changes. */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter<?> tagAdapter) {
        if (adapter != null) {
            adapter.setOnDataChangedListener(null);
        }
        adapter = tagAdapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
                @Override
                public void onChanged() {
                    makeTags();
                }
            });
        }
        makeTags();
    }

    private void makeTags() {
        removeAllViews();
        if (adapter != null) {
            addTags(adapter);
        }
    }

    private <T> void addTags(TagAdapter<T> tagAdapter) {
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tag = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            if (tag.getParent() instanceof ViewGroup) {
                ((ViewGroup) tag.getParent()).removeView(tag);
            }
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            if (lp == null) {
                addView(tag);
            } else {
                addView(tag, generateLayoutParams(lp));
            }
        }
    }
}
