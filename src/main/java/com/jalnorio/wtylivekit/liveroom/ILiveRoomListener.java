/*
 * Events a live room delivers to its screen: connection changes, pusher and PK requests, room text
 * and custom messages, room closing and errors. LiveRoom calls onConnected, onDisconnected,
 * onError and the two room-message methods.
 */
package com.jalnorio.wtylivekit.liveroom;

import com.jalnorio.wtylivekit.roomutil.commondef.PusherInfo;

import java.util.List;

public interface ILiveRoomListener {

    void onConnected();

    void onDisconnected();

    void onGetPusherList(List<PusherInfo> pusherList);

    void onPusherJoin(PusherInfo pusherInfo);

    void onPusherQuit(PusherInfo pusherInfo);

    void onRecvJoinPusherRequest(String userID, String userName, String userAvatar);

    void onKickOut();

    void onRecvPKRequest(String userID, String userName, String userAvatar, String streamUrl);

    void onRecvPKFinishRequest(String userID);

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    /**
     * LiveRoom passes cmd as text, so a numeric command in the JSON arrives as its string form.
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    void onRoomClosed(String roomID);

    void onDebugLog(String log);

    void onError(int errorCode, String errorMessage);
}
