package com.evlalor.mims.mimsapp.util;

import java.nio.charset.Charset;

/**
 * 小票打印的字节数据。
 */
public class BytesUtil {

    /** 商米内置打印机一行 32 个字符（58mm 纸） */
    private static final String SPLIT_LINE = "--------------------------------\n";

    /** 分隔线：一整行 "-" 加换行，GBK 编码 */
    public static byte[] getSplitData() {
        return SPLIT_LINE.getBytes(Charset.forName("GBK"));
    }
}
