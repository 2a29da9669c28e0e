package com.evlalor.mims.mimsapp.bean;

/**
 * One row of a printed table: the text of each column, its width and its alignment
 * (0 left, 1 centre, 2 right).
 */
public class TableItem {
    private String[] text;
    private int[] width;
    private int[] align;

    public TableItem(String[] text, int[] width, int[] align) {
        this.text = text;
        this.width = width;
        this.align = align;
    }

    public String[] getText() {
        return text;
    }

    public int[] getWidth() {
        return width;
    }

    public int[] getAlign() {
        return align;
    }
}
