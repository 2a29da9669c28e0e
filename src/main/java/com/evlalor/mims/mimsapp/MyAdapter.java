/*
 * Generic list adapter that keeps its own copy of the items and leaves filling each row to a
 * subclass's bindView. getView gets a ViewHolder from ViewHolder.bind, which either inflates
 * mLayoutRes for a new row or reuses the holder stored in a recycled row's tag. It then passes
 * that holder and the item to bindView. The holder caches child views by ID and offers chainable
 * setters, and every data change method calls notifyDataSetChanged so the list redraws.
 */
package com.evlalor.mims.mimsapp;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class MyAdapter<T> extends BaseAdapter {
  private ArrayList<T> mData = new ArrayList<>();
  private int mLayoutRes;
  /**
   * -1 means nothing is selected; setCurrentItem does not notify, so callers must refresh the list
   * themselves.
   */
  private int mCurrentItem = -1; // checkable模式中，当前选中的条目
  private boolean isClick=false;

  public MyAdapter() {
  }


  /**
   * Copies the given items instead of keeping the caller's list, so later changes to that list are
   * not seen until setData or addData is called.
   */
  public MyAdapter(ArrayList<T> data, int layoutRes) {
    mData.addAll(data);
    mLayoutRes = layoutRes;

  }

  public void setData(ArrayList<T> data) {
    mData.clear();
    mData.addAll(data);
    notifyDataSetChanged();
  }

  public void addData(ArrayList<T> data) {
    mData.addAll(data);
    notifyDataSetChanged();
  }

  public void setCurrentItem(int currentItem) {
    mCurrentItem = currentItem;
  }

  public int getmCurrentItem() {
    return mCurrentItem;
  }

  public boolean isClick() {
    return isClick;
  }

  public void setClick(boolean click) {
    isClick = click;
  }

  @Override
  public int getCount() {
    return mData != null ? mData.size() : 0;
  }

  @Override
  public T getItem(int positions) {
    return mData.get(positions);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the ID, so IDs shift whenever items are inserted or removed.
    return position;
  }


  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    // bindView must set every view it uses, because a recycled row still shows the previous item's
    // values.
    ViewHolder holder = ViewHolder.bind(parent.getContext(), convertView, parent, mLayoutRes, position);
    bindView(holder, getItem(position));
    return holder.getItemView();

  }

  public void add(T obj) {
    if (mData == null) {
      mData = new ArrayList<>();
    }
    mData.add(obj);
    notifyDataSetChanged();
  }

  public void add(int position, T obj) {
    if (mData == null) {
      mData = new ArrayList<>();
    }
    mData.add(position, obj);
    notifyDataSetChanged();
  }

  public void remove(T obj) {
    if (mData != null) {
      mData.remove(obj);
    }
    notifyDataSetChanged();
  }

  public void remove(int position) {
    if (mData != null) {
      mData.remove(position);
    }
    notifyDataSetChanged();
  }

  public void clear() {
    if (mData != null) {
      mData.clear();
    }
    notifyDataSetChanged();
  }


  public abstract void bindView(ViewHolder holder, T obj);

  public static class ViewHolder {
    private SparseArray<View> mViews = new SparseArray<>();
    private View item;
    private int position;

    private Context context;


    private ViewHolder(Context context, ViewGroup parent, int layoutRes) {
      this.context = context;
      View itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
      itemView.setTag(this);
      item = itemView;
    }


    /**
     * 将ViewHolder和条目view绑定
     */
    public static ViewHolder bind(Context context, View convertView, ViewGroup parent, int res, int position) {
      ViewHolder holder;
      // A null convertView means there is no row to reuse, so a new layout is inflated and the
      // holder is stored in its tag.
      if (convertView == null) {

        holder = new ViewHolder(context, parent, res);

      } else {
        // Reuse assumes convertView was produced by this class, since its tag must be a
        // ViewHolder.
        holder = (ViewHolder) convertView.getTag();
        holder.item = convertView;
      }
      // The position is set on every bind, so a reused holder reports the row it now shows.
      holder.position = position;
      return holder;
    }


    /**
     * Looks up a child once and caches it in mViews by ID, so later calls for the same ID skip
     * findViewById. An ID missing from the layout yields null; that null is stored but read back
     * as a miss, so the search repeats on each call.
     */
    public <T extends View> T getView(int ID) {
      View v = mViews.get(ID);

      if (v == null) {
        v = item.findViewById(ID);
        mViews.put(ID, v);
      }
      return (T) v;
    }


    /**
     * 返回当前item的条目布局
     */
    public View getItemView() {
      return item;
    }

    /**
     * 返回当前条目位置
     */
    public int getItemPosition() {
      return position;
    }

    public ViewHolder setText(int ID, CharSequence value) {
      View view = getView(ID);
      if (view instanceof TextView) {
        TextView tvView = (TextView) view;
        tvView.setText(value);
      }
      return this;
    }


    public ViewHolder setText(int ID, CharSequence value, int textColor) {
      View view = getView(ID);
      if (view instanceof TextView) {
        TextView tvView = (TextView) view;
        tvView.setText(value);
        tvView.setTextColor(textColor);
      }
      return this;
    }


    public ViewHolder setImageResource(int ID, int imgResId) {
      View view = getView(ID);
      if (view instanceof ImageView) {
        ImageView iv = (ImageView) view;
        iv.setImageResource(imgResId);
      } else {
        // Views that are not ImageViews take the resource as their background instead.
        view.setBackgroundResource(imgResId);
      }
      return this;
    }

    /**
     * 设置复选框
     */
    public ViewHolder setRadioButtonResource(int ID, boolean isChecked) {
      View view = getView(ID);
      if (view instanceof RadioButton) {
        RadioButton rb = (RadioButton) view;
        rb.setChecked(isChecked);
      }
      return this;
    }

    public ViewHolder setOnClickListener(int ID, View.OnClickListener listener) {
      // Unlike the type-checked setters, this method and the next two call the view directly, so
      // the ID must exist in the row layout.
      getView(ID).setOnClickListener(listener);
      return this;
    }


    public ViewHolder setVisibility(int ID, int visibility) {
      getView(ID).setVisibility(visibility);
      return this;
    }

    public ViewHolder setTag(int ID, Object tag) {
      getView(ID).setTag(tag);
      return this;
    }
  }
}
