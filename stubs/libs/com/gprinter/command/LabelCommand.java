// Stand-in for the Gprinter command SDK (com.gprinter.command), which no registry here serves:
// only what this app uses of LabelCommand, the FOOT enum (the cash drawer pin that EscCommand.addGeneratePlus pulses).
package com.gprinter.command;

/** TSC label printer commands; this app uses only the drawer pin choice. */
public class LabelCommand {

    /** Cash drawer connector pin: F5 is pin 5 (ESC p m = 1). */
    public enum FOOT {
        F5(1);

        private final byte value;

        FOOT(int value) {
            this.value = (byte) value;
        }

        public byte getValue() {
            return value;
        }
    }
}
