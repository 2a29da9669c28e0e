/*
 * Builds the row view for one node of a tree list: a text label, an icon, an expand arrow and a
 * selection checkbox. createNodeView inflates the layout and keeps the arrow and checkbox in
 * fields, and toggle and toggleSelectionMode later use those fields, so both depend on
 * createNodeView having run first for this holder. Tapping the arrow asks the tree view to expand
 * or collapse the node. Checking the box marks the node selected and passes the same state to each
 * direct child.
 */
package com.evlalor.mims.mimsapp.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.evlalor.mims.mimsapp.R;
import com.unnamed.b.atv.model.TreeNode;

public class ArrowExpandSelectableHeaderHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {
    private PrintView arrowView;
    private CheckBox nodeSelector;
    private TextView tvValue;

    public ArrowExpandSelectableHeaderHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, IconTreeItemHolder.IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_selectable_header, null, false);

        tvValue = (TextView) view.findViewById(R.id.node_value);
        tvValue.setText(value.text);

        final PrintView iconView = (PrintView) view.findViewById(R.id.icon);
        iconView.setIconText(context.getResources().getString(value.icon));

        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        // setPadding takes pixels, and the padding (20 on the left, 10 elsewhere) enlarges the
        // arrow's bounds, so taps just beside the glyph also count as arrow clicks.
        arrowView.setPadding(20,10,10,10);
        // A leaf has nothing to expand, so its arrow is removed from layout; the click listener
        // below is still attached but cannot be reached while the view is GONE.
        if (node.isLeaf()) {
            arrowView.setVisibility(View.GONE);
        }
        arrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tView.toggleNode(node);
            }
        });
        nodeSelector = (CheckBox) view.findViewById(R.id.node_selector);
        // Selecting a header also selects or clears its direct children
        nodeSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                node.setSelected(isChecked);
                for (TreeNode treeNode : node.getChildren()) {
                    getTreeView().selectNode(treeNode, isChecked);
                }
            }
        });
        // The listener is attached before this call, so when a node is already selected the box
        // changes from unchecked and the listener fires, which selects the children again.
        nodeSelector.setChecked(node.isSelected());
        return view;
    }

    @Override
    public void toggle(boolean active) {
        // An active, expanded node shows a down arrow and a collapsed one shows a right arrow;
        // both glyphs come from string resources.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    @Override
    public void toggleSelectionMode(boolean editModeEnabled) {
        nodeSelector.setVisibility(editModeEnabled ? View.VISIBLE : View.GONE);
        // Setting the checked state here can also fire the listener from createNodeView, which
        // passes the node's state down to its children.
        nodeSelector.setChecked(mNode.isSelected());
    }
}
