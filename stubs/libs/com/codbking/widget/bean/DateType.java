// Stand-in for the DatePickDialog library (com.codbking.widget), which no registry here serves:
// only the constant this app uses.
package com.codbking.widget.bean;

/** What the dialog picks. TYPE_YMD: year, month and day (no time). */
public enum DateType {
    TYPE_YMD
}
