/*
 * Adapts the grouped stock lists built by WareHouseActivity to an ExpandableListView. gData
 * supplies the group headers, and iData, aligned index by index, supplies each group's rows. The
 * view methods inflate a layout only when no recycled view is passed in, and cache its TextViews
 * in a holder stored as the view's tag.
 */
package com.evlalor.mims.mimsapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class WareHouseAdapter extends BaseExpandableListAdapter {
    private ArrayList<ExListGroup> gData;
    private ArrayList<ArrayList<ExList_WareHouse_Item>> iData;
    private Context mContext;

    private static class ViewHolderGroup {
        private TextView tv_group_name;
    }

    private static class ViewHolderItem {
        private TextView tv_resname;
        private TextView tv_classid;
        private TextView tv_classname;
        private TextView tv_number;
        private TextView tv_warehousename;
    }

    /**
     * Stores the caller's list references, so iData needs at least as many entries as gData or
     * getChildrenCount throws IndexOutOfBoundsException.
     */
    public WareHouseAdapter(ArrayList<ExListGroup> gData,
                           ArrayList<ArrayList<ExList_WareHouse_Item>> iData, Context mContext) {
        super();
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
    public ExList_WareHouse_Item getChild(int groupPosition, int childPosition) {
        return iData.get(groupPosition).get(childPosition);
    }

    /**
     * IDs are plain positions, so they change whenever the lists change; hasStableIds reports
     * false to match.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewHolderGroup holder = null;
        // A recycled view already carries its holder as the tag, so findViewById runs only once
        // per inflated view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_elistview_group, parent, false);
            holder = new ViewHolderGroup();

            holder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_group_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }

        // Must set the text every time, because a recycled view may still show another group's
        // name.
        holder.tv_group_name.setText(gData.get(groupPosition).getgName());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderItem holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_elistview_warehouse, parent, false);
            holder = new ViewHolderItem();
            holder.tv_resname = (TextView) convertView.findViewById(R.id.tv_resname);
            holder.tv_classid = (TextView) convertView.findViewById(R.id.tv_classid);
            holder.tv_classname = (TextView) convertView.findViewById(R.id.tv_classname);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_warehousename = (TextView) convertView.findViewById(R.id.tv_warehousename);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderItem) convertView.getTag();
        }

        // Every field is rewritten on each call, because a recycled view keeps the previous row's
        // text; Number arrives as a String already.
        holder.tv_resname.setText(iData.get(groupPosition).get(childPosition).getResName());
        holder.tv_classname.setText(iData.get(groupPosition).get(childPosition).getClassName());
        holder.tv_classid.setText(iData.get(groupPosition).get(childPosition).getClassID());
        holder.tv_number.setText(iData.get(groupPosition).get(childPosition).getNumber());
        holder.tv_warehousename.setText(iData.get(groupPosition).get(childPosition).getWareHouseName());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children count as enabled, which lets taps reach the activity's OnChildClickListener.
        return true;
    }
}
