/*
 * Adapter that receives IM service events for a group and forwards them to one ILiveRoomListener,
 * turning each group message into a text or custom room message. Every event is dropped while no
 * listener is set.
 */
package com.jalnorio.wtylivekit.liveroom;

import com.jalnorio.stubs.im.ImService;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRoom implements ImService.Listener {

    public boolean isIMGroup;
    private ILiveRoomListener mListener;

    public void setLiveRoomListener(ILiveRoomListener listener) {
        mListener = listener;
    }

    @Override
    public void onConnected() {
        if (mListener != null) {
            mListener.onConnected();
        }
    }

    @Override
    public void onDisconnected() {
        if (mListener != null) {
            mListener.onDisconnected();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (mListener != null) {
            mListener.onError(code, message);
        }
    }

    // 群消息 {"cmd","userName","userAvatar","msg"}，没有cmd的是文本消息
    @Override
    public void onMessage(String groupId, String senderId, String text) {
        if (mListener == null) {
            return;
        }
        try {
            // The body must be a JSON object. Anything else lands in the catch and is delivered
            // whole as plain text, with an empty name and avatar.
            JSONObject json = new JSONObject(text);
            String userName = json.optString("userName");
            String userAvatar = json.optString("userAvatar");
            // Example: {'cmd':2,'msg':{...}} goes to onRecvRoomCustomMsg with cmd "2", and
            // optString turns the nested msg object into its JSON text. A missing userName becomes
            // an empty string.
            if (json.has("cmd")) {
                mListener.onRecvRoomCustomMsg(groupId, senderId, userName, userAvatar, json.getString("cmd"), json.optString("msg"));
            } else {
                mListener.onRecvRoomTextMsg(groupId, senderId, userName, userAvatar, json.optString("msg"));
            }
        } catch (JSONException e) {
            mListener.onRecvRoomTextMsg(groupId, senderId, "", "", text);
        }
    }
}
