package com.evlalor.mims.mimsapp.util;

/**
 * 80mm 小票的四列排版（一行 48 个字符，汉字占 2 个）：商品 | 单价 | 数量 | 金额。
 */
public class Menu80Utils {

    /** 各列宽度（字符），合计 48 */
    private static final int[] WIDTHS = {20, 10, 8, 10};

    /**
     * 一行四列，以换行结尾。第一列放不下时单独占一行，后三列换到下一行。
     */
    public static String printFourData(String leftText, String middleText1, String middleText2, String rightText) {
        return Menu58Utils.printColumns(WIDTHS, leftText, middleText1, middleText2, rightText);
    }
}
