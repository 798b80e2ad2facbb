// Stand-in for the live platform server http://live.videoplatform.example, which can't be had here:
// reached through http.proxyHost / http.proxyPort. It keeps the watch records it decrypts.
package com.jalnorio.stubs.live;

import com.jalnorio.wtylivekit.liveplayer.utils.aes.AESUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class LivePlatformServer extends Dispatcher {

    private static final MockResponse FORBIDDEN = new MockResponse().setResponseCode(403);
    public final MockWebServer server = new MockWebServer();
    public final List<String> records = new CopyOnWriteArrayList<>();
    private final Map<String, String[]> mRooms = new ConcurrentHashMap<>();
    private final Set<String> mTickets = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> mMuted = Collections.synchronizedSet(new HashSet<>());

    public LivePlatformServer() {
        server.setDispatcher(this);
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
    }

    public void addRoom(String roomCode, String url, String cameraUrl) {
        mRooms.put(roomCode, new String[]{url, cameraUrl});
    }

    public void mute(String loginId) {
        mMuted.add(loginId);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        // 经代理来的请求，地址在请求行里
        String form = request.getBody().readUtf8();
        HttpUrl url = HttpUrl.get(request.getRequestLine().split(" ")[1] + (form.isEmpty() ? "" : "?" + form));
        boolean issued = mTickets.contains(url.queryParameter("ticket"));
        switch (url.encodedPath()) {
            case "/room/ticket":
                String ticket = UUID.randomUUID().toString();
                mTickets.add(ticket);
                return new MockResponse().setBody("{\"data\":{\"ticket\":\"" + ticket + "\"}}");
            case "/room/playUrl":
                String[] room = mRooms.get(url.queryParameter("roomCode"));
                return !issued ? FORBIDDEN : new MockResponse().setBody(room == null ? "{}" : "{\"url\":\"" + room[0] + "\",\"cameraUrl\":\"" + room[1] + "\"}");
            case "/room/inputStatus":
                return new MockResponse().setBody("{\"inputBan\":" + mMuted.contains(url.queryParameter("loginId")) + "}");
            case "/live/saveWatchTrackRecord":
                String record = AESUtils.decrypt(url.queryParameter("studyRecord"), "YOUR_AES_KEY_16B");
                if (!issued || record == null) {
                    return FORBIDDEN;
                }
                records.add(record);
                return new MockResponse();
            default:
                return new MockResponse().setResponseCode(404);
        }
    }
}
