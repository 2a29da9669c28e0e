/*
 * Binds a flat list of tree nodes to a ListView, indenting each row by its level and showing an
 * arrow for nodes with children. getCount, getItem and getView all read the visible list directly
 * and keep no copy, so whoever changes it must call notifyDataSetChanged afterwards. The full list
 * is only stored and handed back by getElementsData. selectItem is a position in the visible list,
 * so after rows are added or removed it highlights whatever row now sits there.
 */
package com.evlalor.mims.mimsapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 树状列表适配器：elements 是当前显示的节点，elementsData 是全部节点。
 * 两个列表按引用保存，TreeViewItemClickListener 直接增删 elements 来展开、收起。
 */
public class TreeViewAdapter extends BaseAdapter {
    /**
     * 每一层的缩进（像素）
     */
    private static final int INDENTION_BASE = 40;

    private ArrayList<Element> elements;
    private ArrayList<Element> elementsData;
    private LayoutInflater inflater;
    /**
     * 选中的行，-1 表示没有选中
     */
    private int selectItem = -1;

    public TreeViewAdapter(ArrayList<Element> elements, ArrayList<Element> elementsData,
                           LayoutInflater inflater) {
        this.elements = elements;
        this.elementsData = elementsData;
        this.inflater = inflater;
    }

    public ArrayList<Element> getElements() {
        return elements;
    }

    public ArrayList<Element> getElementsData() {
        return elementsData;
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public Object getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id changes when rows above it are expanded or collapsed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and tagged with its holder only once. Every call then resets
        // padding, arrow and background, because a recycled row keeps whatever the previous node
        // set.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_treeview, parent, false);
            holder = new ViewHolder();
            holder.iv_disclosure = (ImageView) convertView.findViewById(R.id.iv_disclosure);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Element element = elements.get(position);
        // 按层级缩进
        convertView.setPadding(INDENTION_BASE * element.getLevel(), 0, 0, 0);
        holder.tv_content.setText(element.getContentText());
        // 有子节点时显示箭头：收起时指向右，展开时指向下
        if (element.isHasChildren()) {
            holder.iv_disclosure.setVisibility(View.VISIBLE);
            holder.iv_disclosure.setRotation(element.isExpanded() ? 0 : -90);
        } else {
            // INVISIBLE rather than GONE keeps leaf text aligned with sibling rows that show an
            // arrow.
            holder.iv_disclosure.setVisibility(View.INVISIBLE);
        }
        // Only the row at selectItem is light blue; -1 matches no position, so no row is
        // highlighted.
        convertView.setBackgroundColor(position == selectItem ? 0xFFD6E9FF : 0xFFFFFFFF);
        return convertView;
    }

    private static class ViewHolder {
        private ImageView iv_disclosure;
        private TextView tv_content;
    }
}
