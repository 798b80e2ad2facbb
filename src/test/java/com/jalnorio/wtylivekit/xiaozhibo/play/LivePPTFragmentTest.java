/*
 * Behaviour tests for LivePPTFragment built on the LivePPTExample harness. Each starts a room,
 * then drives it through teacher group messages sent with ImService, key presses and clicks, or
 * server settings. The tests check the chat text, the views, the host calls and the records the
 * server received. Group messages are JSON with a numeric cmd and a msg object; send idles the
 * main looper so their effects are visible at once.
 */
package com.jalnorio.wtylivekit.xiaozhibo.play;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;

import com.jalnorio.stubs.im.ImService;
import com.jalnorio.wtylivekit.LiveConfig;
import com.jalnorio.wtylivekit.R;
import com.jalnorio.wtylivekit.liveplayer.utils.aes.AESUtils;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LivePPTFragmentTest extends LivePPTExample {

    private static final String CONNECTED = "聊天服务连接成功";

    /**
     * Fails fast unless the slide address from the server actually plays, so later assertions
     * start from a running room.
     */
    private VideoView play(String liveModel) {
        open(liveModel);
        VideoView video = view(R.id.video);
        assertTrue(waitFor(video::isPlaying));
        assertEquals("http://media.example/slides.m3u8", shadowOf(video).getVideoPath());
        return video;
    }

    // 老师的群消息
    private void send(int cmd, String msg) {
        // Single quotes are accepted by the lenient org.json parser, which keeps the message
        // literals short.
        ImService.send("r1", "teacher", "{'cmd':" + cmd + ",'msg':" + msg + "}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertChat(String... lines) {
        // trim drops the trailing newline that notifyMsg adds; calling with no lines asserts an
        // empty chat.
        assertEquals(String.join("\n", lines), chat().trim());
    }

    @Test
    public void theBackKeySendsTheLastWatchRecordAndTellsTheHost() {
        play(LIVE_MODEL);
        // One watch record with watchType 1 arrives once playback starts. Leaving sends a second
        // record and pops the fragment, and the host receives code 40025 with type 1.
        assertTrue(waitFor(() -> server.records.size() == 1));
        assertTrue(server.records.get(0).matches("\\{\"loginId\":\"u1\",\"productCode\":\"p1\",\"roomCode\":\"r1\",.*\"watchType\":1}"));
        fragment.fragmentOnKeyDown();
        assertTrue(waitFor(() -> server.records.size() == 2 && !fragment.isAdded()));
        assertEquals(Arrays.asList("40025 1"), hostCalls);
    }

    @Test
    public void theChatShowsTheConnectionStatusUnlessTheLoginIsRefused() {
        play(LIVE_MODEL);
        // Going offline and back adds a reconnecting line between two connected lines.
        ImService.setOnline(false);
        shadowOf(Looper.getMainLooper()).idle();
        ImService.setOnline(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertChat(CONNECTED, "聊天服务重连中...", CONNECTED);
        // With an empty IM login id the login is refused, and no status line appears at all.
        play(LIVE_MODEL.replace("\"imLoginId\":\"u1\"", "\"imLoginId\":\"\""));
        assertChat();
    }

    @Test
    public void noticeChatBarragePraiseAndQuizShow() {
        play(LIVE_MODEL);
        TextView praise = view(R.id.praise);
        // cmd 2 is a notice shown with a prefix. cmd 1 is chat, and only barrage 1 also fills the
        // danmu view.
        send(2, "{'note':'八点开课'}");
        send(1, "{'author':'小王:','msg':'老师好','barrage':1}");
        send(1, "{'author':'小李:','msg':'听得见','barrage':0}");
        assertChat(CONNECTED, "公告:八点开课", "小王:老师好", "小李:听得见");
        assertEquals("老师好", ((TextView) view(R.id.danmu)).getText());
        // cmd 29 keeps the larger count, so 5 stays over 3, while cmd 30 and setParseCount set the
        // count outright.
        send(29, "{'praiseCount':5}");
        send(29, "{'praiseCount':3}");
        assertEquals("赞 5", praise.getText());
        send(30, "{'praiseCount':2}");
        assertEquals("赞 2", praise.getText());
        fragment.setParseCount(9);
        assertEquals("赞 9", praise.getText());
        // cmd 17 opens a quiz: items A,B,C give three buttons plus the limit label, four children
        // in all. cmd 28 clears them.
        send(17, "{'productCode':'p1','roomCode':'r1','loginId':'t','nickName':'老师','timePoint':0,'type':1,"
                + "'rightAnswer':'B','limitTime':30,'id':7,'createTime':0,'items':'A,B,C'}");
        assertEquals(4, ((ViewGroup) view(R.id.controllerLarge)).getChildCount());
        send(28, "{}");
        assertEquals(0, ((ViewGroup) view(R.id.controllerLarge)).getChildCount());
    }

    @Test
    public void aUserMutedByTheServerOrByTheRoomCannotType() {
        // A server-side mute disables input from the start. cmd 5 toggles the room-wide ban, and
        // cmd 4 bans only the user whose loginId matches, so a ban on u2 leaves u1 able to type.
        server.mute("u1");
        play(LIVE_MODEL);
        assertFalse(view(R.id.chatInput).isEnabled());
        send(5, "{'isCanSay':false}");
        assertFalse(view(R.id.chatInput).isEnabled());
        send(5, "{'isCanSay':true}");
        send(4, "{'isCanSay':false,'loginId':'u2'}");
        assertTrue(view(R.id.chatInput).isEnabled());
        send(4, "{'isCanSay':false,'loginId':'u1'}");
        assertFalse(view(R.id.chatInput).isEnabled());
        assertChat(CONNECTED, "系统:全员禁言已开启", "系统:全员禁言已关闭", "系统:您已被禁言");
    }

    @Test
    public void watchModeSwitchesTheCameraOrHandsOver() {
        play(LIVE_MODEL);
        VideoView camera = view(R.id.smallVideo);
        // mode 1 with vside 1 plays the camera address in the small view, and vside 0 stops it.
        // The mode 2 and end messages together produce a single host call with type 0 and leave
        // pptLiveStatus false.
        send(11, "{'mode':1,'vside':1,'start':'s'}");
        assertEquals("http://media.example/camera.m3u8", shadowOf(camera).getVideoPath());
        assertTrue(camera.isPlaying());
        send(11, "{'mode':1,'vside':0,'start':'s'}");
        assertFalse(camera.isPlaying());
        send(11, "{'mode':2,'vside':0,'start':'s'}");
        send(11, "{'mode':1,'vside':0,'start':'e'}");
        assertEquals(Arrays.asList("40025 0"), hostCalls);
        assertFalse(LiveConfig.pptLiveStatus);
    }

    @Test
    public void theBackButtonGoesHomeWhilePlayingElseLeaves() throws Exception {
        play(LIVE_MODEL);
        // While the video plays, back starts the home screen instead of leaving. With the server
        // shut down nothing plays, and back then pops the fragment without starting any activity.
        view(R.id.back).performClick();
        assertTrue(shadowOf(host.get()).getNextStartedActivity().hasCategory("android.intent.category.HOME"));
        server.server.shutdown();
        open(LIVE_MODEL);
        VideoView video = view(R.id.video);
        assertFalse(waitFor(video::isPlaying));
        view(R.id.back).performClick();
        assertTrue(waitFor(() -> !fragment.isAdded()));
        assertNull(shadowOf(host.get()).getNextStartedActivity());
    }

    @Test
    public void pauseStopsTheVideoButNotInTheFloatWindowWhoseTapLeaves() {
        VideoView video = play(LIVE_MODEL);
        // In window mode, pause stops the video. After the float-window button it keeps playing,
        // and a tap on the video then leaves and stops it.
        host.pause();
        assertFalse(video.isPlaying());
        host.resume();
        view(R.id.floatWindow).performClick();
        host.pause();
        assertTrue(video.isPlaying());
        video.performClick();
        assertTrue(waitFor(() -> !fragment.isAdded()));
        assertFalse(video.isPlaying());
    }

    @Test
    public void aesDecryptGivesTheTextBackOnlyWithItsKey() {
        // Round trip through AESUtils; a different key, or input that is not valid ciphertext,
        // yields null rather than an exception.
        String secret = AESUtils.encrypt("记录", "YOUR_AES_KEY_16B");
        assertEquals("记录", AESUtils.decrypt(secret, "YOUR_AES_KEY_16B"));
        assertNull(AESUtils.decrypt(secret, "ANOTHER_KEY_16B!"));
        assertNull(AESUtils.decrypt("AAAA", "YOUR_AES_KEY_16B"));
    }
}
