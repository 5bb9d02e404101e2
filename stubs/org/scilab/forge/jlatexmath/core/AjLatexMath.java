/*
 * Stand-in for the formula renderer's set-up (the renderer is not served here): init keeps the
 * application context that the renderer would load its fonts through; the app's LaTexTextView
 * shows formulas as text.
 */
package org.scilab.forge.jlatexmath.core;

import android.content.Context;

public class AjLatexMath {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
