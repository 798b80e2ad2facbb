/*
 * Carries no fields; ILiveRoomListener uses it for pushers in list, join and quit events.
 */
package com.jalnorio.wtylivekit.roomutil.commondef;

public class PusherInfo {
}
