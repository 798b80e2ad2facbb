/*
 * Process-wide live-room flags; TCVodPPTUrlModel writes the two input bans and SuperPlayerView
 * reads them.
 */
package com.jalnorio.wtylivekit;

public class LiveConfig {

    public static boolean pptLiveStatus;
    public static boolean mInputBan;
    public static boolean mInputAllBan;
    public static boolean isCameraOpen;
}
