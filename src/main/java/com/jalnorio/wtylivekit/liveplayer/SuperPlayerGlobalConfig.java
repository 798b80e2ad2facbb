/*
 * Single shared set of player settings; SuperPlayerView reads enableFloatWindow and floatViewRect
 * when the float-window button is tapped.
 */
package com.jalnorio.wtylivekit.liveplayer;

public class SuperPlayerGlobalConfig {

    private static final SuperPlayerGlobalConfig sInstance = new SuperPlayerGlobalConfig();

    public boolean enableFloatWindow;
    /**
     * Must be non-null whenever enableFloatWindow is true, because the float switch reads all four
     * of its fields.
     */
    public TXRect floatViewRect;
    public int maxCacheItem;
    public boolean enableHWAcceleration;
    public int renderMode;

    public static SuperPlayerGlobalConfig getInstance() {
        return sInstance;
    }

    public static class TXRect {
        public int x, y, width, height;
    }
}
