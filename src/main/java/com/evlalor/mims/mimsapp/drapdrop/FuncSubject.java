/*
 * Plain serializable value for one home grid entry. Only flag can change after construction;
 * title, icon and index stay fixed.
 */
package com.evlalor.mims.mimsapp.drapdrop;

import java.io.Serializable;

/**
 * 首页宫格的一个功能：标题、图标、功能序号（GStr.eFunc 的序号，99 为“更多”）、
 * 编辑标记 flag（0 普通，-1 可移除，1 可添加）。
 * 选中的功能以 JSON 存在 selectedfunc 里，读回时只用 index。
 */
public class FuncSubject implements Serializable {
    private String title;
    private int img;
    private int index;
    private int flag;

    public FuncSubject(String title, int img, int index, int flag) {
        this.title = title;
        this.img = img;
        this.index = index;
        this.flag = flag;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }

    public int getIndex() {
        return index;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Meant to hold 0, -1 or 1 as listed in the class comment, but no value is checked here.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }
}
