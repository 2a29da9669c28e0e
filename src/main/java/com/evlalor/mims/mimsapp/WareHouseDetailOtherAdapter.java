/*
 * Supplies an ExpandableListView with two levels. Group headers come from gData, and each group's
 * rows come from the list at the same index in iData, each row showing a resource name, number,
 * price and money. Every row is read by its pair of positions, so iData needs at least as many
 * inner lists as gData has groups. Both lists are held by reference, so changes made by the caller
 * appear after the list is told to refresh.
 */
package com.evlalor.mims.mimsapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class WareHouseDetailOtherAdapter extends BaseExpandableListAdapter {
    private ArrayList<ExListGroup> gData;
    private ArrayList<ArrayList<ExList_Other_Item>> iData;
    private Context mContext;

    public WareHouseDetailOtherAdapter(ArrayList<ExListGroup> mExListGroups,
                                       ArrayList<ArrayList<ExList_Other_Item>> mExList_Other_Items, Context mContext) {
        this.gData = mExListGroups;
        this.iData = mExList_Other_Items;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
//        获取分组的个数
        return gData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
//        获取指定分组中的子选项个数
        return iData.get(groupPosition).size();
    }

    @Override
    public ExListGroup getGroup(int groupPosition) {
//        获取指定的分组数据
        return gData.get(groupPosition);
    }

    @Override
    public ExList_Other_Item getChild(int groupPosition, int childPosition) {
//        获取指定分组中的指定子选项数据
        return iData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
//        获取指定组的ID，这个组ID必须是唯一的
        return groupPosition;
    }

    /**
     * Returns only childPosition, so the first child of every group gets id 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
//        获取指定组中的指定子选项的ID，这个组ID必须是唯一的
        return childPosition;
    }

    /**
     * false tells the list not to rely on these IDs to keep track of items across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
//        获取一个视图对象，显示分组的数据，返回指定组的视图对象。参数groupPosition代表组位置，参数B代表该组是展开收缩，参数view代表重用的组视图对象。视图发生变化，系统会自动调用此方法
//        groupPosition：组的索引位置。
//        boolean:类型。true为展开状态，false为关闭状态。
//        View:历史缓存视图，如果没有则系统会自动进行创建。
//        ViewGroup:分组视图最终显示的容器。

        //        参考ListView中getView（），进行视图的缓存优化处理
        ViewHolderGroup vh = null;
        if (view == null) {
            // Inflated against the parent with attachToRoot false, so the parent's layout params
            // apply and the list attaches the view itself.
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_elistview_group, viewGroup, false);
            vh = new ViewHolderGroup();
            // The holder is stored in the tag so a recycled header skips the findViewById lookup.
            vh.tv_group_name = view.findViewById(R.id.tv_group_name);
            view.setTag(vh);
        } else {
            vh = (ViewHolderGroup) view.getTag();
        }

        // Text is set on every call, so a recycled header never shows the previous group's name.
        vh.tv_group_name.setText(gData.get(groupPosition).getgName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
//        获取一个视图对象，显示指定组中的指定子选项的数据
//        参数说明：
//        groupPosition：父组的ID
//        childPosition：组子选项的ID
//        boolean：组子选项是否为最后一个组子选项
//        view：历史缓存视图，如果没有则系统会自动进行创建
//        viewGroup：子视图最终依赖的顶层父视图，父组视图

//        参考ListView中getView（），进行视图的缓存优化处理
        ViewHolderItem vh2 = null;
        if (view == null) {
            // Only views inflated here carry a ViewHolderItem tag. The else branch depends on the
            // list handing back child views from this layout.
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.item_elistview_child_other, viewGroup, false);
            vh2 = new ViewHolderItem();
            vh2.tv_resname = view.findViewById(R.id.tv_ResName);
            vh2.tv_number = view.findViewById(R.id.tv_Number);
            vh2.tv_price = view.findViewById(R.id.tv_Price);
            vh2.tv_money = view.findViewById(R.id.tv_Money);
            view.setTag(vh2);
        } else {
            vh2 = (ViewHolderItem) view.getTag();
        }

        // All four fields are rewritten for each bind, replacing values from the row the view last
        // showed.
        vh2.tv_resname.setText(iData.get(groupPosition).get(childPosition).getmResName());
        vh2.tv_number.setText(iData.get(groupPosition).get(childPosition).getmNumber());
        vh2.tv_price.setText(iData.get(groupPosition).get(childPosition).getmPrice());
        vh2.tv_money.setText(iData.get(groupPosition).get(childPosition).getmMoney());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child click listeners on the list receive taps on these rows.
        return true;
    }

    /**
     * Caches the header's TextView lookup for reuse.
     */
    private static class ViewHolderGroup {
        private TextView tv_group_name;
    }

    /**
     * Caches the four row TextViews found once at inflation.
     */
    private static class ViewHolderItem {
        private TextView tv_resname;
        private TextView tv_number;
        private TextView tv_price;
        private TextView tv_money;
    }
}
