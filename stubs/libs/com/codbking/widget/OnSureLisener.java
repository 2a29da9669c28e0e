// Stand-in for the DatePickDialog library (com.codbking.widget), which no registry here serves:
// only the members this app calls.
package com.codbking.widget;

import java.util.Date;

/** Called with the picked date when the dialog's confirm button is pressed. */
public interface OnSureLisener {

    void onSure(Date date);
}
