package com.evlalor.mims.mimsapp.activity.isp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 客户资料里日期的显示与提交：界面上只显示 yyyy-MM-dd，
 * 保存时没改动的日期原样提交存储的值，改过的按 yyyy-MM-dd 提交。
 */
public class CustomerDates {
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private CustomerDates() {
    }

    /**
     * 显示用的日期：取存储值开头的 yyyy-MM-dd，例如 "2024-03-05 14:07:09" 或
     * "2024-03-05T00:00:00" 得 "2024-03-05"。null 或空得 ""（从不返回 null）；
     * 其他格式原样返回。
     */
    public static String shortDate(String value) {
        if (value == null) {
            return "";
        }
        String s = value.trim();
        if (s.length() >= 10 && s.substring(0, 10).matches("\\d{4}-\\d{2}-\\d{2}")) {
            return s.substring(0, 10);
        }
        return s;
    }

    /**
     * 提交用的日期。shown 是界面上显示的文字，stored 是客户对象里原来的值。
     * 显示为空，或与存储值的显示一样（没有改动）时返回 stored；
     * 否则把 shown 按 yyyy-MM-dd 严格解析，返回 yyyy-MM-dd。
     *
     * @throws ParseException shown 不是有效日期
     */
    public static String requestDate(String shown, String stored) throws ParseException {
        String s = shown == null ? "" : shown.trim();
        if (s.isEmpty() || s.equals(shortDate(stored))) {
            return stored;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
        format.setLenient(false);
        Date date = format.parse(s);
        return format.format(date);
    }
}
