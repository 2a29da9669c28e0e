package com.evlalor.mims.mimsapp;

/**
 * 树状列表的一个节点：显示文字、层级（0 为顶层）、节点 id、父节点 id（顶层为 -1）、
 * 是否有子节点、是否已展开。
 */
public class Element {
    private String contentText;
    private int level;
    private int id;
    private int parendId;
    private boolean hasChildren;
    private boolean isExpanded;

    public Element(String contentText, int level, int id, int parendId,
                   boolean hasChildren, boolean isExpanded) {
        this.contentText = contentText;
        this.level = level;
        this.id = id;
        this.parendId = parendId;
        this.hasChildren = hasChildren;
        this.isExpanded = isExpanded;
    }

    public String getContentText() {
        return contentText;
    }

    public int getLevel() {
        return level;
    }

    public int getId() {
        return id;
    }

    public int getParendId() {
        return parendId;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
