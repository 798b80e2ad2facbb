/*
 * Robolectric harness acting as the host app. It starts LivePlatformServer, routes HTTP to it
 * through the JVM proxy properties, then opens LivePPTFragment in a bare activity. Before the
 * fragment is added, open wires the shared state the library reads: BaseConstants.mainActivity,
 * the TCUserMgr live model and the Tools listener. waitFor drives the paused main looper until a
 * condition holds, which lets replies posted by HttpUtil reach the fragment.
 */
package com.jalnorio.wtylivekit.xiaozhibo.play;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.jalnorio.stubs.live.LivePlatformServer;
import com.jalnorio.webkit.baselib.constant.BaseConstants;
import com.jalnorio.webkit.baselib.utils.DataFactory;
import com.jalnorio.wtylivekit.R;
import com.jalnorio.wtylivekit.uzListener.Tools;
import com.jalnorio.wtylivekit.xiaozhibo.login.TCUserMgr;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.IOException;
import java.util.*;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** The start: does the host app's part, opens a live room and prints what plays. */
@RunWith(RobolectricTestRunner.class)
public class LivePPTExample {

    /**
     * Tests edit this text, for example by emptying imLoginId, to vary one field while keeping the
     * rest.
     */
    static final String LIVE_MODEL = "{\"sign\":\"s1\",\"productCode\":\"p1\",\"imLoginId\":\"u1\",\"roomCode\":\"r1\","
            + "\"lastStart\":\"2026-01-01 08:00:00\",\"loginId\":\"u1\"}";
    final LivePlatformServer server = new LivePlatformServer();
    /**
     * Each entry is the code, a space and the Bundle's type string, as in 40025 1.
     */
    final List<String> hostCalls = new ArrayList<>();
    ActivityController<Activity> host;
    LivePPTFragment fragment;

    @Before
    public void startServer() throws IOException {
        // Room r1 matches the roomCode in LIVE_MODEL; the two addresses become the slide and
        // camera play URLs the tests assert.
        server.addRoom("r1", "http://media.example/slides.m3u8", "http://media.example/camera.m3u8");
        server.server.start();
        // These properties send every plain HTTP request, whatever host it names, to the local
        // server, so they must be set before any request.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.server.getPort()));
    }

    @After
    public void stopServer() throws IOException {
        server.server.shutdown();
    }

    void open(String liveModel) {
        host = Robolectric.buildActivity(Activity.class).setup();
        // Set before the fragment opens, because ScreenManager pops this activity's back stack
        // when leaving.
        BaseConstants.mainActivity = host.get();
        TCUserMgr.getInstance().setLiveModel((TCUserMgr.LiveModel) DataFactory.getInstanceByJson(TCUserMgr.LiveModel.class, liveModel));
        Tools.getInstance().listener = new Tools.OnControllerListener() {
            @Override
            public void onController(int code, Bundle bundle) {
                hostCalls.add(code + " " + bundle.getString("type"));
                System.out.println("host: " + hostCalls);
            }
        };
        fragment = new LivePPTFragment();
        // addToBackStack lets a later popBackStack remove the fragment, which the tests detect
        // through isAdded.
        host.get().getFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
        // Idling runs the commit and the fragment's start-up. HTTP replies arrive later from the
        // network thread and need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // false after 5 s
    boolean waitFor(BooleanSupplier condition) {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // Each pass idles posted tasks and rechecks the condition, then polls up to 50 ms for
        // more, so results posted from other threads get run.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); looper.idle()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            looper.poll(50);
        }
        return true;
    }

    <T extends View> T view(int id) {
        // Unchecked cast to whatever type the caller assigns; a wrong id or type fails at that
        // assignment.
        return (T) fragment.getView().findViewById(id);
    }

    String chat() {
        return ((TextView) view(R.id.chatList)).getText().toString();
    }

    @Test
    public void run() {
        open(LIVE_MODEL);
        VideoView video = view(R.id.video);
        // Prints the slide address if the video plays within the wait, otherwise a not-playing
        // line.
        System.out.println(waitFor(video::isPlaying) ? "playing: " + shadowOf(video).getVideoPath() : "not playing");
        System.out.println("chat:\n" + chat());
    }
}
