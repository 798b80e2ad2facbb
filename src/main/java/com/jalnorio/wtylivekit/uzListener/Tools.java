/*
 * Process-wide holder for the host app's controller listener, which receives a code and a Bundle.
 */
package com.jalnorio.wtylivekit.uzListener;

import android.os.Bundle;

public class Tools {

    private static final Tools sInstance = new Tools();

    /**
     * Public and unset by default; the host assigns it before the live screen needs to report
     * back.
     */
    public OnControllerListener listener;

    public static Tools getInstance() {
        return sInstance;
    }

    public interface OnControllerListener {
        void onController(int code, Bundle bundle);
    }
}
