/*
 * Static helpers shared by the screens. Money strings are checked with NUMBER, trimmed by
 * ZeroFormat and spelled in capital numerals by digitUppercase and integerUppercase. Picker dates
 * are checked by isValidDate, while server dates go through parseServerDate and the UTC
 * serverFormat before YMDFormat or DateFormat rewrite them. GetType names a bill from its prefix,
 * replaceSpecialStr strips whitespace, and the two pinyin helpers share pinyinFormat and headChar.
 * Nothing keeps state between calls; each call builds its own formatter.
 */
package com.evlalor.mims.mimsapp;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 公共方法：数字、日期、单据类型、大写金额、拼音首字母等。
 */
public class Common {

    /**
     * FileProvider 的 authority，必须和 AndroidManifest.xml 里 provider 的 android:authorities 一致
     * （区分大小写）。
     */
    public static final String FileProviderAuthority = "com.evlalor.mims.mimsapp.FileProvider";

    /**
     * 排序箭头：升序 / 降序。
     */
    public enum eArrow {
        UP, DOWN
    }

    /** 金额数字：整数部分加可选的小数部分，例如 12、12.5、0.05；不接受负数、空串、"12."、".5" */
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    /** 日期：yyyy-MM-dd，月、日可以是一位 */
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}");

    /**
     * 去掉小数末尾的 0：保留两位小数（四舍五入）后去尾零，不用科学计数法。
     * 例如 12.50 -> "12.5"，3.00 -> "3"，100 -> "100"，-20.00 -> "-20"。null 返回 ""。
     */
    public static String ZeroFormat(BigDecimal value) {
        if (value == null) {
            return "";
        }
        // Rounds first so the result never shows more than two decimals: 1.005 becomes 1.01 and
        // 2.344 becomes 2.34.
        BigDecimal v = value.setScale(2, RoundingMode.HALF_UP);
        // Zero, including amounts such as 0.004 that round to 0.00, is answered directly as 0
        // without relying on how stripTrailingZeros treats a zero.
        if (v.signum() == 0) {
            return "0";
        }
        // toPlainString keeps 100 as 100 after stripping, where toString would give 1E+2.
        return v.stripTrailingZeros().toPlainString();
    }

    /**
     * null 或 "" 为空（和 TextUtils.isEmpty 一样，空格和文字 "null" 不算空）。
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否为有效日期 yyyy-MM-dd（日期选择框写的格式），例如 "2026-12-15"；
     * "2026-02-30"、"2026/12/15"、空串和 null 都无效。
     */
    public static boolean isValidDate(String str) {
        // The regex rejects other separators and lengths before any parsing. It still lets
        // one-digit months and days through, so 2026-1-5 is valid.
        if (str == null || !DATE.matcher(str).matches()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Non-lenient parsing refuses impossible dates such as 2026-02-30 instead of rolling them
        // into March.
        format.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date date = format.parse(str, pos);
        return date != null && pos.getIndex() == str.length();
    }

    /**
     * 服务器日期只取年月日：「2026-12-15T10:20:30」、「2026-12-15 10:20:30.123」-> 「2026-12-15」。
     * null 返回 ""，认不出的字符串原样返回。
     */
    public static String YMDFormat(String str) {
        Date date = parseServerDate(str);
        if (date == null) {
            return str == null ? "" : str;
        }
        return serverFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 服务器日期转成日期加时间：「2026-12-15T10:20:30.123」-> 「2026-12-15 10:20:30」；
     * 只有日期时时间为 00:00:00。null 返回 ""，认不出的字符串原样返回。
     */
    public static String DateFormat(String str) {
        Date date = parseServerDate(str);
        if (date == null) {
            return str == null ? "" : str;
        }
        return serverFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /** 服务器日期只做文字上的转换，按 UTC 解析和格式化，不受本机时区和夏令时影响 */
    private static SimpleDateFormat serverFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Parsing and printing in the same zone lets the digits round-trip unchanged. With the
        // device zone, a wall-clock time inside a daylight-saving gap could be shifted.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        return format;
    }

    /**
     * 解析服务器给的日期：日期与时间之间可以是 'T' 或空格，秒后面的毫秒和时区忽略。
     */
    private static Date parseServerDate(String str) {
        if (str == null) {
            return null;
        }
        // Normalises 2026/12/15T10:20 to 2026-12-15 10:20, so one set of patterns covers both
        // separators.
        String s = str.trim().replace('T', ' ').replace('/', '-');
        // The longest pattern is tried first. A ParsePosition parse stops where its pattern ends,
        // so trying yyyy-MM-dd first would accept every string that has a time and drop the time.
        // The same behaviour makes milliseconds or a zone after the seconds get ignored.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            ParsePosition pos = new ParsePosition(0);
            Date date = serverFormat(pattern).parse(s, pos);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    private static final String[] DIGIT = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] SMALL_UNIT = {"", "拾", "佰", "仟"};
    /**
     * Section units for groups of four digits: ones, 万 (10^4), 亿 (10^8) and 万亿 (10^12).
     */
    private static final String[] BIG_UNIT = {"", "万", "亿", "万亿"};

    /**
     * 人民币大写，金额四舍五入到分。例如 "123.45" -> "壹佰贰拾叁元肆角伍分"，"0" -> "零元整"，
     * "1.05" -> "壹元零伍分"，"100" -> "壹佰元整"，"-20" -> "负贰拾元整"。
     * 不是数字（包括 "" 和 null）时抛 NumberFormatException，调用处会跳过这一行。
     */
    public static String digitUppercase(String money) {
        if (money == null) {
            throw new NumberFormatException("null");
        }
        // Rounded to cents with HALF_UP, so 0.005 becomes 0.01 and reads 壹分.
        BigDecimal value = new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP);
        String head = value.signum() < 0 ? "负" : "";
        value = value.abs();
        BigInteger integer = value.toBigInteger();
        // integerUppercase has four sections, up to 万亿, so it covers values below 10^16; larger
        // amounts are refused rather than misspelled.
        if (integer.compareTo(BigInteger.TEN.pow(16)) >= 0) {
            throw new NumberFormatException("金额太大: " + money);
        }
        long intPart = integer.longValue();
        // Cents are the fraction moved two places. For 123.45, the fraction 0.45 gives 45, so jiao
        // is 4 and fen is 5.
        int cents = value.subtract(new BigDecimal(integer)).movePointRight(2).intValue();
        int jiao = cents / 10;
        int fen = cents % 10;

        // Zero, including -0.001 after rounding, is 零元整 with no sign, because head was taken from
        // the rounded value.
        if (intPart == 0 && cents == 0) {
            return "零元整";
        }
        StringBuilder sb = new StringBuilder(head);
        // Amounts under one yuan skip the 元 part, so 0.5 gives 伍角.
        if (intPart > 0) {
            sb.append(integerUppercase(intPart)).append("元");
        }
        if (cents == 0) {
            sb.append("整");
        } else {
            if (jiao > 0) {
                sb.append(DIGIT[jiao]).append("角");
            } else if (intPart > 0) {
                sb.append("零");
            }
            if (fen > 0) {
                sb.append(DIGIT[fen]).append("分");
            }
        }
        return sb.toString();
    }

    /** 整数部分（大于 0）转大写，每四位一节：万、亿、万亿 */
    private static String integerUppercase(long n) {
        StringBuilder sb = new StringBuilder();
        boolean needZero = false;
        // Walks the sections from 万亿 down to ones. base is 10000^g, and group holds that section's
        // four digits.
        for (int g = BIG_UNIT.length - 1; g >= 0; g--) {
            long base = 1;
            for (int k = 0; k < g; k++) {
                base *= 10000;
            }
            int group = (int) (n / base % 10000);
            if (group == 0) {
                // An empty section only matters after a digit has been written: it requests a 零
                // before the next nonzero section, as in 100000001 -> 壹亿零壹.
                if (sb.length() > 0) {
                    needZero = true;
                }
                continue;
            }
            // 前面已有数字，本节不足千位或中间隔了整节 0，要补一个"零"
            if (sb.length() > 0 && (needZero || group < 1000)) {
                sb.append("零");
            }
            needZero = false;
            boolean started = false;
            boolean zero = false;
            for (int pos = 3; pos >= 0; pos--) {
                int d = group / (int) Math.pow(10, pos) % 10;
                // Zeros inside a section are remembered and written once, before the next nonzero
                // digit. Leading and trailing zeros write nothing, so 1050 gives 壹仟零伍拾.
                if (d == 0) {
                    if (started) {
                        zero = true;
                    }
                } else {
                    if (zero) {
                        sb.append("零");
                        zero = false;
                    }
                    sb.append(DIGIT[d]).append(SMALL_UNIT[pos]);
                    started = true;
                }
            }
            // The section unit follows each nonzero section, so 10005 gives 壹万 and then 零伍.
            sb.append(BIG_UNIT[g]);
        }
        return sb.toString();
    }

    /**
     * 由单号前两位得到单据类型名，后面带一个空格，用来放在日期前面，
     * 例如 "XS2612150001" -> "销售出库 "。null 或认不出的前缀返回 ""。
     */
    public static String GetType(String billId) {
        if (billId == null || billId.length() < 2) {
            return "";
        }
        // Upper-casing lets lower-case prefixes such as xs match the same cases.
        String prefix = billId.substring(0, 2).toUpperCase(Locale.ROOT);
        String name;
        switch (prefix) {
            case "XS": name = "销售出库"; break;
            case "XH": name = "销售换机"; break;
            case "XT": name = "销退入库"; break;
            case "SK": name = "销售收款"; break;
            case "SR": name = "营业外收入"; break;
            case "XD": name = "销售订单"; break;
            case "CG": name = "采购入库"; break;
            case "CY": name = "采购挂单"; break;
            case "CD": name = "采购订单"; break;
            case "CH": name = "采购换机"; break;
            case "CT": name = "采购退货"; break;
            case "FK": name = "采购付款"; break;
            case "PU": name = "铺货出库"; break;
            case "PT":
            case "PR": name = "铺货回库"; break;
            case "CQ": name = "货币存取"; break;
            case "ZC": name = "费用支出"; break;
            case "DB": name = "库存调拨"; break;
            default: return "";
        }
        return name + " ";
    }

    /**
     * 是否为不带负号的数字（价格、金额），例如 "12"、"12.5"、"0.05"。
     * 通过的字符串都能直接 new BigDecimal。空串、null、"-1"、"1e3"、"12." 不通过。
     */
    public static boolean isNumber(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    /**
     * 去掉备注里的空格、制表符、回车、换行等空白和控制字符。null 返回 ""。
     * 例如 " 退 款\n" -> "退款"；全是空白时返回 ""。
     */
    public static String replaceSpecialStr(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // isSpaceChar adds Unicode spaces such as the no-break space U+00A0, which
            // isWhitespace does not count; isISOControl catches the remaining control characters.
            if (Character.isWhitespace(c) || Character.isSpaceChar(c) || Character.isISOControl(c)) {
                continue;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private static HanyuPinyinOutputFormat pinyinFormat() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        return format;
    }

    /** 一个汉字的拼音首字母（大写，多音字取第一个读音）；不是汉字返回 0 */
    private static char headChar(char c, HanyuPinyinOutputFormat format) {
        // ASCII letters, digits and punctuation are never looked up, so each caller decides itself
        // whether to keep or drop them.
        if (c < 128) {
            return 0;
        }
        try {
            // A character with no pinyin, such as full-width punctuation, gives no usable array,
            // and the method falls through to return 0.
            String[] py = PinyinHelper.toHanyuPinyinStringArray(c, format);
            if (py != null && py.length > 0 && py[0].length() > 0) {
                return py[0].charAt(0);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // 格式组合固定，不会出现
        }
        return 0;
    }

    /**
     * 汉字取拼音首字母（大写），其它字符原样保留。例如 "苹果手机" -> "PGSJ"，"华为P40" -> "HWP40"。
     * null 返回 ""。
     */
    public static String getPinYinHeadChar(String str) {
        if (str == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = pinyinFormat();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            char h = headChar(c, format);
            // Characters without an initial, Chinese punctuation included, pass through unchanged.
            sb.append(h != 0 ? h : c);
        }
        return sb.toString();
    }

    /**
     * 汉字取拼音首字母（大写），字母和数字原样保留，空格、标点等去掉，用作编码。
     * 例如 "张三 手机店" -> "ZSSJD"，"A1 通讯（城西）" -> "A1TXCX"。null 返回 ""。
     */
    public static String getFirstSpell(String str) {
        if (str == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = pinyinFormat();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            char h = headChar(c, format);
            if (h != 0) {
                sb.append(h);
            } else if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
