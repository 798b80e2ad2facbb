/*
 * Frame layout that plays a room's main video and optional camera video, with chat, barrage,
 * praise count and quiz around them. The video, smallVideo, controllerLarge, back and floatWindow
 * children are looked up once in onFinishInflate, so the layout must contain them; other views are
 * found on each call. playWithMode starts playback from a SuperPlayerModel and applies the input
 * bans from LiveConfig, while resetPlayer and release stop both videos. mPlayMode and mPlayState
 * are the state callers read back, and onClick uses mPlayMode to decide whether a tap on the video
 * quits.
 */
package com.jalnorio.wtylivekit.liveplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalnorio.wtylivekit.LiveConfig;
import com.jalnorio.wtylivekit.R;
import com.jalnorio.wtylivekit.liveplayer.bean.TCPPTQuestionBean;
import com.jalnorio.wtylivekit.liveplayer.controller.TCVodControllerLarge;
import com.jalnorio.wtylivekit.xiaozhibo.im.TCChatEntity;

public class SuperPlayerView extends FrameLayout implements View.OnClickListener {

    public TCVodControllerLarge mVodControllerLarge;
    /**
     * Must be set before the user can tap back, since onClick calls it directly.
     */
    private PlayerViewCallback mPlayerViewCallback;
    private VideoView mVideoView;
    private VideoView mSmallVideoView;
    private SuperPlayerModel mModel;
    private int mPlayMode = 1; // 1 窗口 3 悬浮窗
    private int mPlayState = 2; // 1 播放中 2 暂停

    public interface PlayerViewCallback {
        void onQuit(int playMode);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mVideoView = findViewById(R.id.video);
        mSmallVideoView = findViewById(R.id.smallVideo);
        mVodControllerLarge = findViewById(R.id.controllerLarge);
        mVideoView.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.floatWindow).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        // && binds tighter than ||, so back always quits, while a tap on the main video quits only
        // in float mode 3. The mode is handed on so the receiver knows which case it was.
        if (v.getId() == R.id.back || v == mVideoView && mPlayMode == 3) {
            mPlayerViewCallback.onQuit(mPlayMode);
        } else if (v.getId() == R.id.floatWindow && prefs.enableFloatWindow) {
            // Example: a rect of x=20, y=40, width=320, height=180 shrinks the video to 320 by
            // 180, placed 20 px from the left and 40 px from the top of this frame.
            LayoutParams params = new LayoutParams(prefs.floatViewRect.width, prefs.floatViewRect.height);
            params.leftMargin = prefs.floatViewRect.x;
            params.topMargin = prefs.floatViewRect.y;
            mVideoView.setLayoutParams(params);
            mPlayMode = 3;
        }
    }

    public void setPlayerViewCallback(PlayerViewCallback callback) { mPlayerViewCallback = callback; }

    public void showLoading(boolean show) { findViewById(R.id.loading).setVisibility(show ? VISIBLE : GONE); }

    // 双指缩放课件画面
    public void initZoomOpera() {
        ScaleGestureDetector detector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The new scale is the current X scale times the gesture factor, clamped to 1..3.
                // At 2.8, a factor of 1.2 gives 3.36, which is held at 3; the same value is
                // applied to both axes.
                float scale = Math.max(1f, Math.min(3f, mVideoView.getScaleX() * d.getScaleFactor()));
                mVideoView.setScaleX(scale);
                mVideoView.setScaleY(scale);
                return true;
            }
        });
        mVideoView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every event first, but the event is consumed only when more
                // than one pointer is down, so one-finger taps still reach the click handling.
                return detector.onTouchEvent(event) && event.getPointerCount() > 1;
            }
        });
    }

    public void playWithMode(SuperPlayerModel model) {
        // The model is kept so that visiableSmallVideoAndPlay can later read its cameraUrl.
        mModel = model;
        mVideoView.setVideoPath(model.url);
        mVideoView.start();
        mPlayState = 1;
        showLoading(false);
        // Either ban, the user's own or the room-wide one, disables the chat input.
        setInputBan(LiveConfig.mInputBan || LiveConfig.mInputAllBan);
    }

    public int getPlayState() { return mPlayState; }

    public int getPlayMode() { return mPlayMode; }

    public void onPause() { mVideoView.pause(); }

    public void onResume() { mVideoView.start(); }

    public void resetPlayer() {
        // Stops both videos first. It then restores the full-size layout that float mode replaced
        // and returns to window mode, paused.
        release();
        mVideoView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPlayMode = 1;
        mPlayState = 2;
    }

    public void release() {
        mVideoView.stopPlayback();
        mSmallVideoView.stopPlayback();
    }

    public void visiableSmallVideoAndPlay() {
        // Without a model from playWithMode there is no camera address, so the call does nothing.
        if (mModel != null) {
            mSmallVideoView.setVisibility(VISIBLE);
            mSmallVideoView.setVideoPath(mModel.cameraUrl);
            mSmallVideoView.start();
        }
    }

    public void enVisiableSmallVideoAndStopPlay() {
        mSmallVideoView.stopPlayback();
        mSmallVideoView.setVisibility(GONE);
    }

    public void addDanmuMsg(String icon, String text) {
        TextView danmu = findViewById(R.id.danmu);
        danmu.setText(text);
        // The text starts one view width to the right, off screen, and slides to one width left
        // over 8 s. Each new message restarts the same view, so only the latest one is shown.
        danmu.setTranslationX(getWidth());
        danmu.animate().translationX(-getWidth()).setDuration(8000);
    }

    /**
     * Appends the sender name directly followed by the text, then a newline, so the chat list
     * grows by one line per message.
     */
    public void notifyMsg(TCChatEntity entity) {
        ((TextView) findViewById(R.id.chatList)).append(entity.getSenderName() + entity.getContext() + "\n");
    }

    public void setLivePlayerMute() {
        // The volume drops to zero when a source becomes prepared, so a stream that is already
        // prepared keeps its sound until the next setVideoPath.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVolume(0, 0);
            }
        });
    }

    public void handlePraiseMsg(int count) {
        // The number is updated first; the label then pops to 1.5 times its size and shrinks back
        // over 300 ms.
        setPraiseCount(count);
        View praise = findViewById(R.id.praise);
        praise.setScaleX(1.5f);
        praise.setScaleY(1.5f);
        praise.animate().scaleX(1f).scaleY(1f).setDuration(300);
    }

    /**
     * Shows the count after the fixed prefix and replaces any earlier value, whether it was higher
     * or lower.
     */
    public void setPraiseCount(int count) {
        ((TextView) findViewById(R.id.praise)).setText("赞 " + count);
    }

    public void initAnswerLayout(TCPPTQuestionBean questionBean) {
        // Hands the question to the controller, which replaces its children with the time label
        // and one button per option; data and question must be non-null.
        mVodControllerLarge.showAnswerLayout(questionBean.getData().getQuestion());
    }

    /**
     * Enabled is the inverse of ban, so passing false makes the input usable again.
     */
    public void setInputBan(boolean ban) { findViewById(R.id.chatInput).setEnabled(!ban); }
}
