/*
 * Small string helpers that accept null input.
 */
package com.evlalor.mims.mimsapp.util;

import java.util.List;

/**
 * 字符串工具。
 */
public class StringUtils {

    /** null 或 "" 为空（空格不算空） */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否全是数字 0-9（数量用），例如 "12"。空串、null、"1.5"、"-1" 都不是，
     * 所以通过后可以 Integer.parseInt（位数太多仍会溢出）。
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only ASCII '0' to '9' pass, so full-width and other Unicode digits are rejected.
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * 去掉开头的 trimStr（连续出现的都去掉），例如 (",红,蓝", ",") -> "红,蓝"。
     * str 为 null 时返回 ""。
     */
    public static String TrimStart(String str, String trimStr) {
        if (str == null) {
            return "";
        }
        // An empty trimStr must return early: startsWith("") is always true, so the loop below
        // would never end.
        if (trimStr == null || trimStr.length() == 0) {
            return str;
        }
        String result = str;
        // For example, ",,红" with "," gives "红", and a string made only of trimStr repeats gives
        // "".
        while (result.startsWith(trimStr)) {
            result = result.substring(trimStr.length());
        }
        return result;
    }

    /** 用分隔符连接，例如 ["01","02"] 和 ',' -> "01,02"；null 或空列表返回 "" */
    public static String listToString(List<String> list, char separator) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            // StringBuilder appends a null element as the text "null".
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
