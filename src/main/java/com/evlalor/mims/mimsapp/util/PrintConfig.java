/*
 * Fixed layout values for drawing a bill as an image, with margins in millimetres and text sizes
 * in pixels. The fields are set only by their initialisers and have no setters, so every instance
 * holds the same values.
 */
package com.evlalor.mims.mimsapp.util;

/**
 * 单据生成图片（XSBillActivity 的“生成图片”）的版式：页边距（毫米）和字号（像素）。
 * 打印设置（PrinterFormatActivity）不保存这些值，这里是固定的默认版式。
 */
public class PrintConfig {

    /** 上边距，毫米：标题的基线 */
    private float marginTop = 5;
    /** 左边距，毫米 */
    private float marginLeft = 0;
    /** 右边距，毫米 */
    private float marginRight = 0;
    /** 标题字号，像素 */
    private int titleTextSize = 48;
    /** 单据头（单号、客户、日期等）字号，像素 */
    private int billTextSize = 24;
    /** 明细表格字号，像素 */
    private int detailTextSize = 24;

    public float getMarginTop() {
        return marginTop;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public float getMarginRight() {
        return marginRight;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public int getBillTextSize() {
        return billTextSize;
    }

    public int getDetailTextSize() {
        return detailTextSize;
    }
}
