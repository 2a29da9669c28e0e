/*
 * Lays out fixed-width receipt rows for a 58mm printer. printFourData supplies the column widths
 * 10, 8, 6 and 8, and printColumns pads the texts to them. Width is counted as GBK bytes, so each
 * Chinese character takes two positions. Menu80Utils reuses printColumns with its own widths.
 */
package com.evlalor.mims.mimsapp.util;

import java.nio.charset.Charset;

/**
 * 58mm 小票的四列排版（一行 32 个字符，汉字占 2 个）：商品 | 单价 | 数量 | 金额。
 */
public class Menu58Utils {

    /** 各列宽度（字符），合计 32 */
    private static final int[] WIDTHS = {10, 8, 6, 8};

    private static final Charset GBK = Charset.forName("GBK");

    /**
     * 一行四列，以换行结尾。第一列放不下时单独占一行，后三列换到下一行。
     */
    public static String printFourData(String leftText, String middleText1, String middleText2, String rightText) {
        return printColumns(WIDTHS, leftText, middleText1, middleText2, rightText);
    }

    /**
     * 按列宽左对齐拼出一行（宽度按 GBK 字节数，汉字算 2 个字符），以换行结尾。
     * 第一列放不下（含一个空格）时先单独打一行，其余列另起一行、第一列留空；其余列超宽时照原样接在后面。
     */
    static String printColumns(int[] widths, String... texts) {
        StringBuilder sb = new StringBuilder();
        String first = texts[0] == null ? "" : texts[0];
        // The test uses >=, so a first column that exactly fills its width also gets its own line,
        // because it would leave no space before column two; for example, five Chinese characters
        // take 10 positions.
        if (width(first) >= widths[0]) {
            sb.append(first).append("\n");
            first = "";
        }
        int pos = 0;       // 当前已占的字符数
        int boundary = 0;  // 当前列的右边界
        for (int i = 0; i < texts.length; i++) {
            String text = i == 0 ? first : (texts[i] == null ? "" : texts[i]);
            sb.append(text);
            pos += width(text);
            // 最后一列后面不补空格
            if (i < texts.length - 1) {
                // Boundaries build up as 10, 18 and 24 with the 58mm widths.
                boundary += widths[i];
                // 超宽的列至少和下一列隔一个空格
                int pad = Math.max(boundary - pos, 1);
                for (int k = 0; k < pad; k++) {
                    sb.append(' ');
                }
                pos += pad;
            }
        }
        return sb.append("\n").toString();
    }

    /** 文字所占字符数（GBK 字节数：汉字 2，字母数字 1） */
    static int width(String text) {
        return text.getBytes(GBK).length;
    }
}
