/*
 * Renders one tree node as a text label with a checkbox, and keeps the checkbox and the node's
 * selected flag matched in both directions. The checkbox listener writes each tick into the node,
 * and toggleSelectionMode reads the node back into the checkbox. createNodeView stores the
 * checkbox in a field, so toggleSelectionMode needs a view that has already been created.
 */
package com.evlalor.mims.mimsapp.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.R;
import com.unnamed.b.atv.model.TreeNode;

/**
 * 可选的叶子节点：文字 + 选择框。节点的值是显示的文字；
 * 选择框在树的选择模式打开时显示，勾选状态写回节点（node.setSelected）。
 */
public class SelectableItemHolder extends TreeNode.BaseNodeViewHolder<String> {
    private CheckBox nodeSelector;

    public SelectableItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, String value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_selectable_item, null, false);

        TextView tvValue = (TextView) view.findViewById(R.id.node_value);
        tvValue.setText(value);

        // The field holds the checkbox of the most recently created view, which is the one
        // toggleSelectionMode works on.
        nodeSelector = (CheckBox) view.findViewById(R.id.node_selector);
        nodeSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                node.setSelected(isChecked);
            }
        });
        // This runs after the listener is attached. If it changes the box, the listener writes the
        // same value back to the node, so the node stays as it was.
        nodeSelector.setChecked(node.isSelected());
        return view;
    }

    @Override
    public void toggleSelectionMode(boolean editModeEnabled) {
        // GONE also removes the box from the layout, so the label takes the space when selection
        // mode is off.
        nodeSelector.setVisibility(editModeEnabled ? View.VISIBLE : View.GONE);
        // 父节点勾选时 selectNode 改了节点的状态，这里同步到选择框
        nodeSelector.setChecked(mNode.isSelected());
    }
}
