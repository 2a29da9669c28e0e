// Stand-in for the Gprinter command SDK (com.gprinter.command), which no registry here serves:
// only the EscCommand members this app calls; each one appends the real ESC/POS bytes.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Builds an ESC/POS receipt printer job. Every add... method appends its command bytes; text is
 * encoded in GB18030 (a superset of GBK/GB2312, which Chinese receipt printers read).
 * {@link #getCommand()} returns the bytes collected so far, to be sent to the printer as they are.
 */
public class EscCommand {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte DLE = 0x10;
    private static final byte EOT = 0x04;
    private static final byte LF = 0x0A;
    private static final byte HT = 0x09;

    private static final Charset TEXT_CHARSET = Charset.forName("GB18030");

    /** ESC a n. */
    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);

        private final byte value;

        JUSTIFICATION(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    /** Character font; FONTA is the standard 12x24 font (ESC ! bit 0 clear). */
    public enum FONT {
        FONTA(0);

        private final byte value;

        FONT(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    public enum ENABLE {
        OFF(0), ON(1);

        private final byte value;

        ENABLE(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }

    private final Vector<Byte> command = new Vector<Byte>();

    public EscCommand() {
    }

    /** The bytes added so far. */
    public Vector<Byte> getCommand() {
        return command;
    }

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }

    private void add(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    /** ESC @: clears the buffer and resets the print modes. */
    public void addInitializePrinter() {
        add(ESC, '@');
    }

    /** LF: prints the buffer and feeds one line. */
    public void addPrintAndLineFeed() {
        add(LF);
    }

    /** ESC d n: prints the buffer and feeds n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(ESC, 'd', n);
    }

    /** ESC a n: left, centred or right alignment of the following lines. */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(ESC, 'a', justification.getValue());
    }

    /**
     * ESC ! n with font (bit 0), emphasis (bit 3), double height (bit 4), double width (bit 5) and
     * underline (bit 7); then GS ! with the same size, which also applies to Chinese characters.
     */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth,
                                    ENABLE underline) {
        int mode = font.getValue();
        if (emphasized == ENABLE.ON) {
            mode |= 0x08;
        }
        if (doubleHeight == ENABLE.ON) {
            mode |= 0x10;
        }
        if (doubleWidth == ENABLE.ON) {
            mode |= 0x20;
        }
        if (underline == ENABLE.ON) {
            mode |= 0x80;
        }
        add(ESC, '!', mode);
        int size = (doubleWidth == ENABLE.ON ? 0x10 : 0) | (doubleHeight == ENABLE.ON ? 0x01 : 0);
        add(GS, '!', size);
    }

    /** ESC E n: emphasized (bold) on or off. */
    public void addTurnEmphasizedModeOnOrOff(ENABLE enable) {
        add(ESC, 'E', enable.getValue());
    }

    /** ESC G n: double-strike on or off. */
    public void addTurnDoubleStrikeOnOrOff(ENABLE enable) {
        add(ESC, 'G', enable.getValue());
    }

    /** GS P x y: horizontal and vertical motion units (1/x and 1/y inch; 0 keeps the default). */
    public void addSetHorAndVerMotionUnits(byte x, byte y) {
        add(GS, 'P', x, y);
    }

    /** ESC $ nL nH: moves the print position to n motion units from the start of the line. */
    public void addSetAbsolutePrintPosition(short n) {
        add(ESC, '$', n & 0xFF, (n >> 8) & 0xFF);
    }

    /** HT: moves to the next horizontal tab position. */
    public void addHorTab() {
        add(HT);
    }

    /** The text in GB18030; a "\n" in it is the printer's LF. */
    public void addText(String text) {
        if (text != null) {
            add(text.getBytes(TEXT_CHARSET));
        }
    }

    /**
     * GS v 0 m xL xH yL yH d...: prints the bitmap as a black-and-white raster image scaled to
     * {@code nWidth} dots wide (rounded up to a whole byte); {@code nMode} is m (0 normal,
     * 1 double width, 2 double height, 3 quadruple). A pixel prints black when it is mostly opaque
     * and darker than mid grey. A null bitmap adds nothing.
     */
    public void addRastBitImage(Bitmap bitmap, int nWidth, int nMode) {
        if (bitmap == null || nWidth <= 0 || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        int widthBytes = (nWidth + 7) / 8;
        int width = widthBytes * 8;
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);

        add(GS, 'v', '0', nMode & 0xFF, widthBytes & 0xFF, (widthBytes >> 8) & 0xFF, height & 0xFF, (height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int xb = 0; xb < widthBytes; xb++) {
                int bits = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int p = pixels[y * width + xb * 8 + bit];
                    int gray = (Color.red(p) * 30 + Color.green(p) * 59 + Color.blue(p) * 11) / 100;
                    if (Color.alpha(p) > 127 && gray < 128) {
                        bits |= 0x80 >> bit;
                    }
                }
                add(bits);
            }
        }
    }

    /** ESC p m t1 t2: a pulse on the cash drawer pin, on for t1 x 2 ms and off for t2 x 2 ms. */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte t1, byte t2) {
        add(ESC, 'p', foot.getValue(), t1, t2);
    }

    /** GS V 1: partial cut of the paper. */
    public void addCutPaper() {
        add(GS, 'V', 1);
    }

    /** DLE EOT 1: asks the printer to send its status byte back. */
    public void addQueryPrinterStatus() {
        add(DLE, EOT, 1);
    }
}
