/*
 * A generic RecyclerView adapter over a caller-supplied list. Subclasses give a layout id per view
 * type and a convert method that fills one row. onCreateViewHolder inflates through VH.get, and
 * onBindViewHolder passes convert the holder, the item and its position. VH caches child views by
 * id, so rebinding a recycled row skips repeated findViewById calls, and it offers shortcuts for
 * text, images and checkboxes.
 */
package com.evlalor.mims.mimsapp;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {

    /**
     * The list reference is held as given, so getItemCount follows later changes to it, but the
     * RecyclerView redraws only after the caller sends a notify call.
     */
    private List<T> mDatas;

    public QuickAdapter(List<T> mDatas) {

        this.mDatas = mDatas;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type reaches getLayoutId; without an override of getItemViewType it is always
        // 0, so one layout serves every row.
        return VH.get(parent, getLayoutId(viewType));
    }

    public abstract int getLayoutId(int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, mDatas.get(position),position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(VH holder, T t,int position);


    public static class VH extends RecyclerView.ViewHolder {
        private SparseArray<View> mViews;
        private View mConvertView;

        private VH(View itemView) {
            super(itemView);
            mConvertView=itemView;
            mViews = new SparseArray<>();
        }

        public static VH get(ViewGroup parent, int layoutId) {
            // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
            // parent's layout params still apply.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            VH vh = new VH(itemView);
            return vh;
        }

        // looks a child view up once and caches it by id
        public <T extends View> T getView(int viewId) {
            // A miss in SparseArray returns null. If findViewById also returns null, that null is
            // cached, and the lookup repeats on every call for that id.
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // The cast is unchecked: the caller's expected type fixes T, and a mismatch fails with
            // a ClassCastException at the call site.
            return (T) view;
        }

        public void setText(int viewId, String text){
            TextView tv=getView(viewId);
            tv.setText(text);
        }

        public void setImageResource(int viewId, int drawableResId) {
            View view = getView(viewId);
            // An ImageView gets the drawable as its image; any other view gets it as its
            // background.
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(drawableResId);
            } else {
                view.setBackgroundResource(drawableResId);
            }
        }

        /**
         * The view with this id must be a CheckBox, or the cast throws.
         */
        public void setChecked(int viewId,boolean isChecked){
            ((CheckBox)getView(viewId)).setChecked(isChecked);
        }
    }
}
