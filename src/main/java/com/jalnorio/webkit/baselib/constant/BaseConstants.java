/*
 * Holds the activity whose fragment manager ScreenManager pops when leaving a screen.
 */
package com.jalnorio.webkit.baselib.constant;

import android.app.Activity;

public class BaseConstants {

    /**
     * Must be set before ScreenManager.pullScreen runs, since that call dereferences it directly.
     */
    public static Activity mainActivity;
}
