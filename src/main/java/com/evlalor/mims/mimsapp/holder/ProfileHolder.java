/*
 * Builds a plain tree row with a text label and an icon glyph, and asks for a custom container
 * style. It has no arrow or checkbox. toggle is empty, so expanding or collapsing the node leaves
 * the row unchanged.
 */
package com.evlalor.mims.mimsapp.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.evlalor.mims.mimsapp.R;
import com.unnamed.b.atv.model.TreeNode;

public class ProfileHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

    public ProfileHolder(Context context) {
        super(context);
    }

    @Override
    public int getContainerStyle() {
        // The style resource returned here is the one the tree library applies to the container
        // that wraps this node's view.
        return R.style.TreeNodeStyleCustom;
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItemHolder.IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_profile_node, null, false);
        TextView tvValue = (TextView) view.findViewById(R.id.node_value);
        tvValue.setText(value.text);

        final PrintView iconView = (PrintView) view.findViewById(R.id.icon);
        // value.icon is a string resource id, and the text it resolves to is drawn by PrintView as
        // the icon.
        iconView.setIconText(context.getResources().getString(value.icon));

        return view;
    }

    @Override
    public void toggle(boolean active) {

    }
}
