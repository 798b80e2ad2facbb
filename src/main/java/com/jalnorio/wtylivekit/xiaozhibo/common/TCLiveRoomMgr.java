/*
 * Every call returns the same LiveRoom, created when the class loads, whatever context is passed.
 */
package com.jalnorio.wtylivekit.xiaozhibo.common;

import android.content.Context;

import com.jalnorio.wtylivekit.liveroom.LiveRoom;

public class TCLiveRoomMgr {

    private static final LiveRoom sLiveRoom = new LiveRoom();

    public static LiveRoom getLiveRoom(Context context) {
        return sLiveRoom;
    }
}
