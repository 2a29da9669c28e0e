/*
 * InputFilter that the EditText calls on each edit with the inserted range and the current text.
 * When the type is 2 it drops special characters. When a limit is set, it then shortens the
 * insertion so the whole text stays within mMaxNum. It returns null to accept the input unchanged,
 * or the reduced string.
 */
package com.evlalor.mims.mimsapp.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框过滤器。
 * 类型 2：备注类文字，不能输入表情、符号和换行等控制字符；
 * setMaxNum 设置最多能输入的字符数（0 为不限）。
 * 用法：new EtInputFilters(2)，setMaxNum(25)，再 setFilters。
 */
public class EtInputFilters implements InputFilter {

    /** 备注类文字：去掉表情和特殊符号 */
    private static final int TYPE_TEXT = 2;

    /**
     * Only value 2 enables character removal; any other type applies just the length limit.
     */
    private final int mType;
    private int mMaxNum = 0;

    public EtInputFilters(int type) {
        this.mType = type;
    }

    /** 最多字符数，0 或负数不限 */
    public void setMaxNum(int maxNum) {
        this.mMaxNum = maxNum;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder(end - start);
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (mType == TYPE_TEXT && isSpecial(c)) {
                changed = true;
                continue;
            }
            sb.append(c);
        }
        if (mMaxNum > 0) {
            // 替换后剩下的原有文字加上新输入的，不能超过 mMaxNum
            int keep = mMaxNum - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            }
            if (sb.length() > keep) {
                int cut = keep;
                // Backs off by one if the cut would split a surrogate pair; with type 2,
                // surrogates were already removed.
                if (Character.isHighSurrogate(sb.charAt(cut - 1))) {
                    cut--;
                }
                sb.setLength(cut);
                changed = true;
            }
        }
        // Returning null keeps the source and its spans as typed; the returned string carries no
        // spans.
        return changed ? sb.toString() : null;
    }

    /** 表情（代理对）、符号、控制字符、私用区字符 */
    private static boolean isSpecial(char c) {
        // Each surrogate half is rejected on its own, so both halves of any character outside the
        // BMP are dropped.
        if (Character.isSurrogate(c)) {
            return true;
        }
        switch (Character.getType(c)) {
            case Character.OTHER_SYMBOL:
            case Character.CONTROL:
            case Character.FORMAT:
            case Character.PRIVATE_USE:
            case Character.UNASSIGNED:
            case Character.NON_SPACING_MARK:
            case Character.ENCLOSING_MARK:
                return true;
            default:
                return false;
        }
    }
}
