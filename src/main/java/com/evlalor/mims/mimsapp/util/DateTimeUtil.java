/*
 * Formats today, or a date offset from today, as strings in the device's default time zone. Every
 * method builds a fresh SimpleDateFormat with Locale.CHINA, so no formatter object is shared
 * between calls or threads. The date-only pattern serves query ranges, and the full date-time
 * pattern serves bill timestamps.
 */
package com.evlalor.mims.mimsapp.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间：查询日期都是 yyyy-MM-dd（和日期选择框、Common.isValidDate 一致），
 * 单据日期是 yyyy-MM-dd HH:mm:ss。
 */
public class DateTimeUtil {

    /** 不限日期时查询的起始日期 */
    public static final String MINDATE = "1900-01-01";
    /** 不限日期时查询的结束日期 */
    public static final String MAXDATE = "2099-12-31";

    private static String format(String pattern, Date date) {
        // A new formatter per call avoids shared mutable formatter state.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 本月第一天，例如 "2026-12-01" */
    public static String getFirstDate() {
        Calendar c = Calendar.getInstance();
        // Only the day of the month changes; the time of day is kept but not formatted.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format("yyyy-MM-dd", c.getTime());
    }

    /** 今天，例如 "2026-12-15" */
    public static String getToday() {
        return format("yyyy-MM-dd", new Date());
    }

    /** 今天加 days 天（负数往前），例如 getOldDate(-7) 是 7 天前，getOldDate(0) 是今天 */
    public static String getOldDate(int days) {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries into the month and year, so -7 on the 3rd of a month lands in the
        // previous month.
        c.add(Calendar.DAY_OF_MONTH, days);
        return format("yyyy-MM-dd", c.getTime());
    }

    /** 今天加 months 个月（负数往前），例如 getPreMonth(-3) 是 3 个月前的今天 */
    public static String getPreMonth(int months) {
        Calendar c = Calendar.getInstance();
        // The day is clamped to the target month's length, so a 31st minus one month in a 30-day
        // month gives the 30th.
        c.add(Calendar.MONTH, months);
        return format("yyyy-MM-dd", c.getTime());
    }

    /** 当前日期时间，例如 "2026-12-15 10:20:30"（单据日期、打印日期） */
    public static String GetDateTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** 当前日期时间，例如 "2026-12-15 10:20:30"（提交单据时的制单日期） */
    public static String getNow() {
        // Gives exactly the same output as GetDateTime.
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** 当前时分，24 小时制补零，例如 "08:05"，可以和 "09:00" 这样的字符串直接比较 */
    public static String GetHourAndMinute() {
        // HH is 24-hour and zero-padded, so string order matches time order.
        return format("HH:mm", new Date());
    }

    /** 时间戳，用作文件名，例如 "20261215102030123" */
    public static String getCurrentTimeStamp() {
        // The 17 digits reach milliseconds, so only two calls within the same millisecond produce
        // the same name.
        return format("yyyyMMddHHmmssSSS", new Date());
    }
}
