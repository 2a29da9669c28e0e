// Stand-in for the LitePal library (org.litepal), which no registry here serves: only the members this app
// calls. The app's models extend LitePalSupport but never save or query, so nothing more is needed.
package org.litepal;

import android.content.Context;

/**
 * Entry point of the ORM: the app calls {@link #initialize(Context)} from its Application.
 */
public final class LitePal {

    private static Context sContext;

    private LitePal() {
    }

    /** Remembers the application context that the ORM works in. */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }
}
