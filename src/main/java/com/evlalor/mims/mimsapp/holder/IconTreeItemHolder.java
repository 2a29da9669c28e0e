/*
 * Builds the view for one tree node from its IconTreeItem value and swaps the arrow glyph when the
 * node opens or closes. createNodeView inflates the row, sets the text and icon, and keeps the
 * arrow view in a field that toggle uses later. For that reason toggle needs createNodeView to
 * have run first.
 */
package com.evlalor.mims.mimsapp.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.evlalor.mims.mimsapp.R;
import com.unnamed.b.atv.model.TreeNode;

/**
 * 树节点：展开箭头 + 图标 + 文字。节点的值是 IconTreeItem（图标字符串资源 id 与文字），
 * 其他节点样式（ArrowExpandSelectableHeaderHolder、ProfileHolder）也用这个值。
 */
public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {
    private PrintView arrowView;

    public IconTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root layout params from the XML are not applied at
        // this point.
        final View view = inflater.inflate(R.layout.layout_selectable_header, null, false);
        TextView tvValue = (TextView) view.findViewById(R.id.node_value);
        tvValue.setText(value.text);

        final PrintView iconView = (PrintView) view.findViewById(R.id.icon);
        // The icon is a string resource whose text PrintView draws as the icon glyph.
        iconView.setIconText(context.getResources().getString(value.icon));

        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        // 叶子节点没有可展开的内容，隐藏箭头
        if (node.isLeaf()) {
            // INVISIBLE rather than GONE keeps the arrow's space, so leaf text lines up with the
            // text of nodes that have arrows.
            arrowView.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public void toggle(boolean active) {
        // Down arrow for an open node, right arrow for a closed one.
        arrowView.setIconText(context.getResources().getString(
                active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    /**
     * 节点的值：icon 是图标的字符串资源 id（如 R.string.ic_folder），text 是显示的文字。
     */
    public static class IconTreeItem {
        public int icon;
        public String text;

        public IconTreeItem(int icon, String text) {
            this.icon = icon;
            this.text = text;
        }
    }
}
