/*
 * Leaves the current screen by popping the back stack of the activity stored in
 * BaseConstants.mainActivity.
 */
package com.jalnorio.webkit.baselib.manager;

import com.jalnorio.webkit.baselib.constant.BaseConstants;

public class ScreenManager {

    public static void pullScreen() {
        BaseConstants.mainActivity.getFragmentManager().popBackStack();
    }
}
