/*
 * Lists three printer command set choices: ESC, TSC and CPCL.
 */
package com.evlalor.mims.mimsapp.bluetooth;

/**
 * 打印机命令
 */
public enum PrinterCommand {
    ESC,
    TSC,
    CPCL
}
