package com.evlalor.mims.mimsapp.util;

/**
 * ESC/POS 指令（商米内置打印机 sendRawData 用）：对齐、加粗、下划线。
 */
public class ESCUtil {

    private static final byte ESC = 0x1B;

    /** ESC a 0：左对齐 */
    public static byte[] alignLeft() {
        return new byte[]{ESC, 'a', 0};
    }

    /** ESC a 1：居中 */
    public static byte[] alignCenter() {
        return new byte[]{ESC, 'a', 1};
    }

    /** ESC a 2：右对齐 */
    public static byte[] alignRight() {
        return new byte[]{ESC, 'a', 2};
    }

    /** ESC E 1：加粗 */
    public static byte[] boldOn() {
        return new byte[]{ESC, 'E', 1};
    }

    /** ESC E 0：取消加粗 */
    public static byte[] boldOff() {
        return new byte[]{ESC, 'E', 0};
    }

    /** ESC - 1：一点宽的下划线 */
    public static byte[] underlineOn() {
        return new byte[]{ESC, '-', 1};
    }

    /** ESC - 0：取消下划线 */
    public static byte[] underlineOff() {
        return new byte[]{ESC, '-', 0};
    }
}
