/*
 * Expands and collapses rows of a tree shown in a ListView by editing the adapter's list of
 * displayed elements in place, using the full element list as the source of children. Each click
 * also marks the clicked position as selected.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * 树状列表监听类
 */
public class TreeViewItemClickListener implements AdapterView.OnItemClickListener{

    private TreeViewAdapter treeViewAdapter;
    public TreeViewItemClickListener(TreeViewAdapter treeViewAdapter){
        this.treeViewAdapter = treeViewAdapter;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Element treeNode = (Element)treeViewAdapter.getItem(position);
        ArrayList<Element> displayTreeData = treeViewAdapter.getElements(); //当前显示的数据
        ArrayList<Element> allTreeData = treeViewAdapter.getElementsData(); //所有数据
        // Selection is updated before the leaf check, so leaves are highlighted too.
        treeViewAdapter.setSelectItem(position);
        treeViewAdapter.notifyDataSetChanged();//通知更新数据
        //没有子节点时退出
        if(!treeNode.isHasChildren()){
            return;
        }
        //已展开时收起，否则从所有数据里找匹配项插入到显示数据中
        if(treeNode.isExpanded()){
            treeNode.setExpanded(false);
            //找到索引从position+1开始所有层级更深的数据
            ArrayList<Element> removeNode = new ArrayList<Element>();
            // Collapsing removes the run of deeper rows right after the node. For a level-0 node
            // at position 2 followed by levels 1, 2 and 0, rows 3 and 4 go and the scan stops at
            // row 5.
            for(int i = position + 1; i < displayTreeData.size(); i++){
                if(treeNode.getLevel() < displayTreeData.get(i).getLevel()){
                    removeNode.add(displayTreeData.get(i));
                }else{//碰到同级或更高层级的节点就结束
                    break;
                }
            }
            displayTreeData.removeAll(removeNode);
            treeViewAdapter.notifyDataSetChanged();//通知更新数据
        }else{
            treeNode.setExpanded(true);
            //找到所有符合条件的数据
            int insertIndex = 1;
            for(Element element:allTreeData){
                // Only direct children are inserted, in their order in the full list, and each
                // starts collapsed, so deeper rows stay hidden until their own parent opens.
                if(element.getParendId() == treeNode.getId()){
                    element.setExpanded(false);
                    displayTreeData.add(position + insertIndex, element);
                    insertIndex++;
                }
            }
            treeViewAdapter.notifyDataSetChanged();//通知更新数据
        }
    }
}
