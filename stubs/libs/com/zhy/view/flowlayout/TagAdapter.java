// Stand-in for the FlowLayout library (com.zhy.view.flowlayout), which no registry here serves:
// only the members this app uses.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes the tag views of a {@link TagFlowLayout} from a list. The list is kept by reference: after
 * changing it, call {@link #notifyDataChanged()} and the layout makes its tags again.
 */
public abstract class TagAdapter<T> {

    /** How the adapter tells its TagFlowLayout to rebuild. */
    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> data;
    private OnDataChangedListener dataChangedListener;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The view of the tag at {@code position}; {@code parent} is the layout it goes into. */
    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (dataChangedListener != null) {
            dataChangedListener.onChanged();
        }
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        dataChangedListener = listener;
    }
}
