// Stand-in for the chat (IM) cloud service, which can't be had here: an in-process group chat.
// send() is the server side; setOnline() drops or restores every connection.
package com.jalnorio.stubs.im;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ImService {

    public interface Listener {
        void onConnected();

        void onDisconnected();

        void onError(int code, String message);

        void onMessage(String groupId, String senderId, String text);
    }

    private static final Map<String, String> sGroups = new HashMap<>();
    private static final Map<String, Listener> sListeners = new HashMap<>();
    private static boolean sOnline = true;

    public static synchronized void login(String userId, String groupId, Listener listener) {
        if (TextUtils.isEmpty(userId)) {
            listener.onError(-1, "empty user id");
            return;
        }
        sGroups.put(userId, groupId);
        sListeners.put(userId, listener);
        if (sOnline) {
            listener.onConnected();
        }
    }

    public static synchronized void send(String groupId, String senderId, String text) {
        for (String userId : sGroups.keySet()) {
            Listener listener = sListeners.get(userId);
            if (sOnline && sGroups.get(userId).equals(groupId)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMessage(groupId, senderId, text);
                    }
                });
            }
        }
    }

    public static synchronized void setOnline(boolean online) {
        sOnline = online;
        for (Listener listener : sListeners.values()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (online) {
                        listener.onConnected();
                    } else {
                        listener.onDisconnected();
                    }
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
