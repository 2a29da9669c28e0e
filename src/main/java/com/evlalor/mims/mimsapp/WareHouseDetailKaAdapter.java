/*
 * Feeds an ExpandableListView from two parallel lists. The group at index i is paired with the
 * inner list at the same index of iData. Group rows show only the group name. Child rows reuse the
 * serial-code row layout and bind four texts from an ExList_Ka_Item. Both view methods recycle
 * convertView through a ViewHolder kept in the row tag, so findViewById runs only when a row is
 * first inflated.
 */
package com.evlalor.mims.mimsapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 卡库存明细的两级列表：分组是仓库，iData.get(i) 是分组 gData.get(i) 的卡。
 * 列表按引用保存，调用者改动后下次重绘即显示。
 */
public class WareHouseDetailKaAdapter extends BaseExpandableListAdapter {
    /**
     * Group count comes from this list alone.
     */
    private ArrayList<ExListGroup> gData;
    /**
     * Must have at least as many inner lists as gData has groups. getChildrenCount and getChild
     * index it by group position, so a group with no matching inner list throws
     * IndexOutOfBoundsException.
     */
    private ArrayList<ArrayList<ExList_Ka_Item>> iData;
    private Context mContext;

    public WareHouseDetailKaAdapter(ArrayList<ExListGroup> gData,
                                    ArrayList<ArrayList<ExList_Ka_Item>> iData, Context mContext) {
        this.gData = gData;
        this.iData = iData;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return iData.get(groupPosition).size();
    }

    @Override
    public ExListGroup getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }

    @Override
    public ExList_Ka_Item getChild(int groupPosition, int childPosition) {
        return iData.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are just positions. After the lists change, the same id can point at a different group.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Reports unstable ids because they are positions, so the list view does not try to keep rows
     * matched by id across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder;
        // Only a new row is inflated. It is inflated against parent with attachToRoot false, so
        // the list view adds it itself while the layout params still come from parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_elistview_group, parent, false);
            holder = new ViewHolderGroup();
            holder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_group_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }
        // A recycled row is rebound every time, so the text always matches the current group at
        // this position.
        holder.tv_group_name.setText(gData.get(groupPosition).getgName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ViewHolderItem holder;
        // 卡的一行与串号明细同样式：商品名、金额 / 卡号、仓库
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_elistview_child_code, parent, false);
            holder = new ViewHolderItem();
            holder.tv_resname = (TextView) convertView.findViewById(R.id.tv_ResName);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_Money);
            holder.tv_codeid = (TextView) convertView.findViewById(R.id.tv_CodeID);
            holder.tv_warehousename = (TextView) convertView.findViewById(R.id.tv_WareHouseName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }
        // The item is looked up again on every bind, so a recycled holder never keeps text from
        // the row it showed before.
        ExList_Ka_Item item = iData.get(groupPosition).get(childPosition);
        holder.tv_resname.setText(item.getmResName());
        holder.tv_money.setText(item.getmMoney());
        holder.tv_codeid.setText(item.getmCodeID());
        holder.tv_warehousename.setText(item.getmWareHouseName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holders cache the looked-up TextViews in the row's tag, one kind for groups and one for
     * children.
     */
    private static class ViewHolderGroup {
        private TextView tv_group_name;
    }

    private static class ViewHolderItem {
        private TextView tv_resname;
        private TextView tv_money;
        private TextView tv_codeid;
        private TextView tv_warehousename;
    }
}
