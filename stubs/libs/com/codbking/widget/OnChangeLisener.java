// Stand-in for the DatePickDialog library (com.codbking.widget), which no registry here serves:
// only the members this app calls.
package com.codbking.widget;

import java.util.Date;

/** Called with the new date each time the user changes the picker. */
public interface OnChangeLisener {

    void onChanged(Date date);
}
