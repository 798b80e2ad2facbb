/*
 * Full-screen landscape player screen for a slide-and-camera live room. It plays the stream that
 * tcVodPPTUrlModel resolves, listens to the LiveRoom for chat, announcement, like, quiz, mute and
 * mode-switch messages, and mirrors them into the SuperPlayerView. Room state is shared through
 * static LiveConfig flags, which this fragment resets on start and updates from incoming commands.
 * Separately, a Timer uploads an encrypted watch-time record every five minutes, using the join
 * time captured in onCreate and the last live start time read in initData. On destroy the timer
 * stops, one last record is sent, and the player is released.
 */
package com.jalnorio.wtylivekit.xiaozhibo.play;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jalnorio.webkit.baselib.constant.BaseConstants;
import com.jalnorio.webkit.baselib.fragment.BackBaseFragment;
import com.jalnorio.webkit.baselib.i.ControllerInterface;
import com.jalnorio.webkit.baselib.manager.ScreenManager;
import com.jalnorio.webkit.baselib.utils.DataFactory;
import com.jalnorio.webkit.baselib.utils.HttpUtil;
import com.jalnorio.webkit.baselib.utils.LogUtil;
import com.jalnorio.wtylivekit.LiveConfig;
import com.jalnorio.wtylivekit.R;
import com.jalnorio.wtylivekit.liveplayer.SuperPlayerGlobalConfig;
import com.jalnorio.wtylivekit.liveplayer.SuperPlayerView;
import com.jalnorio.wtylivekit.liveplayer.bean.LiveTimeModel;
import com.jalnorio.wtylivekit.liveplayer.bean.TCPPTQuestionBean;
import com.jalnorio.wtylivekit.liveplayer.controller.TCVodPPTUrlModel;
import com.jalnorio.wtylivekit.liveplayer.utils.aes.AESUtils;
import com.jalnorio.wtylivekit.liveplayer.view.LiveReminderView;
import com.jalnorio.wtylivekit.liveroom.ILiveRoomListener;
import com.jalnorio.wtylivekit.liveroom.LiveRoom;
import com.jalnorio.wtylivekit.liveroom.RoomTicketModel;
import com.jalnorio.wtylivekit.roomutil.commondef.PusherInfo;
import com.jalnorio.wtylivekit.uzListener.Tools;
import com.jalnorio.wtylivekit.xiaozhibo.common.TCLiveRoomMgr;
import com.jalnorio.wtylivekit.xiaozhibo.im.TCChatEntity;
import com.jalnorio.wtylivekit.xiaozhibo.login.TCUserMgr;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePPTFragment extends BackBaseFragment implements ILiveRoomListener, SuperPlayerView.PlayerViewCallback,ControllerInterface{

    private static final String TAG = "LivePPTFragment";
    private SuperPlayerView mSuperPlayerView;
    private LiveReminderView mLiveReminderView;
    private FrameLayout mFrameLayout;
    /**
     * Built with this fragment as its ControllerInterface, so its results come back through
     * updateView and the other view callbacks below.
     */
    private TCVodPPTUrlModel tcVodPPTUrlModel = new TCVodPPTUrlModel(this);
    private LiveBrowserFragment liveBrowserFragment;
    private LiveRoom mLiveRoom;
    /**
     * Tracks the chat connection so repeated connect or disconnect events each post only one
     * status line.
     */
    private boolean isConnected = false;
    // 记录最后一次直播的开播时间
    private String liveStartTime;
    /**
     * Epoch millis of liveStartTime. It stays 0 when the profile has no last start time.
     */
    private long liveStartTimeMills;
    /**
     * Epoch millis when the viewer joined, set once in onCreate and reported as the start of the
     * watch span.
     */
    long currentTime ;
    private Timer timerRecord;// 学习记录定时器
    private TimerTask taskRecord;
    /**
     * Highest like count received so far, so a late message with a smaller count never lowers what
     * is shown.
     */
    private int maxPraiseCount;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_live_super_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars in sticky immersive mode so the player fills the
        // screen.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The orientation is read from the main activity's configuration, and the screen is
        // switched to landscape only when that activity is in portrait.
        if (BaseConstants.mainActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Only the side effect matters here: it stamps currentTime with the join moment, and the
        // formatted string is discarded.
        getCurrentTimeJoin();
    }

    /**
     * Saves the current time into currentTime and returns it formatted as yyyy-MM-dd HH:mm:ss in
     * the device time zone.
     */
    private String getCurrentTimeJoin(){

        currentTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(currentTime));

    }
    /**
     * Parses a time in the same pattern as getCurrentTimeJoin, using the device time zone, into
     * epoch millis.
     */
    private long getTimeMillis(String strTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long returnMillis = 0;
        try {
            // 如果出现ParseException那么返回的是0
            returnMillis = sdf.parse(strTime).getTime();
        } catch (ParseException e) {
        }
        return returnMillis;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because initData and the timer callbacks use mSuperPlayerView.
        initView();
        initData();
        startTaskRecord();
    }

    /**
     * Replaces any pending upload task and reuses the existing Timer. The task fires immediately,
     * then every 300000 ms (1000*60*5), on the Timer's background thread.
     */
    private void startTaskRecord() {
        if (taskRecord != null) {
            taskRecord.cancel();
        }
        taskRecord = new TimerTask() {
            @Override
            public void run() {

                //进行学习记录上传
                getTicket();
            }
        };
        if (timerRecord == null) {
            timerRecord = new Timer();
        }
        timerRecord.schedule(taskRecord, 0, 1000*60*5);
    }

    /**
     * Fetches a room ticket with the user's sign and product code, then posts a watch record with
     * it. On an error or an empty response, nothing is uploaded for this round.
     */
    public void getTicket() {
        String urlFormat = "http://live.videoplatform.example/room/ticket?sign=%s&productCode=%s";
        String url = String.format(urlFormat, TCUserMgr.getInstance().getLiveModel().getSign(), TCUserMgr.getInstance().getLiveModel().getProductCode());
        HttpUtil.OkGet(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)) {
                    // The JSON body is mapped onto RoomTicketModel, and its data ticket is passed
                    // on.
                    RoomTicketModel ticketModel = (RoomTicketModel) DataFactory.getInstanceByJson(RoomTicketModel.class, response);
                    commitLearnRecords(ticketModel.getData().getTicket());

                }
            }
        });
    }
    /**
     * Sends one watch record. Time1 is the number of seconds from the last live start to the join,
     * and Time2 is the number of seconds from the last live start to now.
     */
    private void commitLearnRecords ( String ticket)  {

        List<LiveTimeModel> itemRecords = new ArrayList<>();
        LiveTimeModel model = new LiveTimeModel();
        model.setLoginId( TCUserMgr.getInstance().getLiveModel().getImLoginId());
        model.setProductCode(TCUserMgr.getInstance().getLiveModel().getProductCode());
        model.setRoomCode(TCUserMgr.getInstance().getLiveModel().getRoomCode());
        // Example: with the live starting at 10:00:00, a join at 10:05:00 and an upload at
        // 10:20:00, Time1 is 300 and Time2 is 1200. If liveStartTimeMills is 0, both values are
        // seconds since the epoch.
        model.setTime1(String.valueOf((currentTime-liveStartTimeMills) / 1000));
        model.setTime2(String.valueOf((System.currentTimeMillis()-liveStartTimeMills) / 1000));
        model.setWatchType(1);
        itemRecords.add(model);

        // The list is serialized as a JSON array, and every square bracket is then removed, so the
        // single record is sent as a bare object before it is encrypted.
        String recordsJson = DataFactory.objToJson(itemRecords);
        Map<String, String> params = new HashMap<>();
        // AESUtils.encrypt returns null on failure, so studyRecord can be null here.
        params.put("studyRecord", AESUtils.encrypt(recordsJson.replace("[","").replace("]",""), "YOUR_AES_KEY_16B"));
        params.put("ticket",  ticket);
        params.put("sign", TCUserMgr.getInstance().getLiveModel().getSign());
        StringCallback callback = new StringCallback () {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d("LearnRecordUtils", String.valueOf(id));
            }

            @Override
            public void onResponse(String response, int id) {
            }
        };
        // Errors are only logged with the request id, and a successful response is ignored, so a
        // failed upload is not retried until the next timer tick.
        HttpUtil.OkPost("http://live.videoplatform.example/live/saveWatchTrackRecord", params, callback);
    }

    private void initView() {
        mSuperPlayerView = rootView.findViewById(R.id.superPlayerView);
        mLiveReminderView = rootView.findViewById(R.id.liveReminderView);
        mSuperPlayerView.setPlayerViewCallback(this);
        // The loading indicator stays up until updateView starts playback.
        mSuperPlayerView.showLoading(true);
    }
    /**
     * Resets the shared LiveConfig room flags to playing and unmuted before any room message can
     * arrive, then starts the URL and input-status requests.
     */
    private void initData() {
        LiveConfig.pptLiveStatus = true;
        LiveConfig.mInputBan = false;
        LiveConfig.mInputAllBan = false;
        showSuperPlayer();
        tcVodPPTUrlModel.getTicket();
        tcVodPPTUrlModel.getInputStatus();
        mLiveRoom =  TCLiveRoomMgr.getLiveRoom(mContext);
        mLiveRoom.setLiveRoomListener(this);
        // Listener registration comes before the IM login, so room messages produced after login
        // reach onRecvRoomCustomMsg.
        mLiveRoom.isIMGroup = false;
        TCUserMgr.getInstance().initIMLogin(mSuperPlayerView);
        initSuperVodGlobalSetting();

        // Without a last start time, liveStartTimeMills stays 0, which affects the times computed
        // in commitLearnRecords.
        if (TCUserMgr.getInstance().getLiveModel().getLastStart() !=null){
            liveStartTime = TCUserMgr.getInstance().getLiveModel().getLastStart();
            liveStartTimeMills = getTimeMillis(liveStartTime);
        }

    }
    /**
     * Writes to the global SuperPlayerGlobalConfig singleton, so these values apply to every
     * player that reads it, not just this one.
     */
    private void initSuperVodGlobalSetting() {
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        // 开启悬浮窗播放
        prefs.enableFloatWindow = true;
        // 设置悬浮窗的初始位置和宽高
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        rect.width = 810;
        rect.height = 540;
        prefs.floatViewRect = rect;
        // 最长缓存5个视频文件
        prefs.maxCacheItem = 5;
        // 点播和直播能否使用硬件加速
        prefs.enableHWAcceleration = true;
        // 点播是否使用OpenGL 渲染
        prefs.renderMode = 1;

    }
    /**
     * Starts playback only once tcVodPPTUrlModel has produced a superPlayerModel. Otherwise the
     * call does nothing.
     */
    @Override
    public void updateView() {

        if (tcVodPPTUrlModel.superPlayerModel != null) {
            mSuperPlayerView.initZoomOpera();
            mSuperPlayerView.playWithMode(tcVodPPTUrlModel.superPlayerModel);
        }

    }

    @Override
    public void netErrorUpdateView() {

    }

    @Override
    public void emptyUpdateView() {
    }

    @Override
    public void hideViews() {

    }

    @Override
    public void showViews() {

    }

    /**
     * Mode 3 always resets the player and pulls the screen. For mode 1, a player in state 1 sends
     * the user to the home screen without resetting, and any other state resets. Other modes are
     * ignored.
     */
    @Override
    public void onQuit(int playMode) {
        if (playMode == 3) {
            mSuperPlayerView.resetPlayer();
            ScreenManager.pullScreen();
        } else if (playMode == 1) {
            if (mSuperPlayerView.getPlayState() == 1){
                // A new-task HOME intent moves the app to the background instead of closing this
                // screen.
                Intent intent=new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }else {
                mSuperPlayerView.resetPlayer();
                ScreenManager.pullScreen();
            }
        }
    }
    /**
     * A start value of "e" only clears pptLiveStatus. Anything else hides the reminder, and mode 1
     * restores the player view in landscape with the camera window following
     * LiveConfig.isCameraOpen. Other modes hand off to the host with controller code 40025 and
     * type "0".
     */
    private void changeWatchRoom(int mode, String start) {
        if (TextUtils.equals(start, "e")) {
            LiveConfig.pptLiveStatus = false;
        } else {
            mLiveReminderView.setVisibility(View.GONE);
            if (mode == 1) {
                showSuperPlayer();
                if (BaseConstants.mainActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                LiveConfig.pptLiveStatus = true;
                // isCameraOpen has just been set by the mode-switch message, so this shows or
                // hides the small camera view to match it.
                if (LiveConfig.isCameraOpen){
                    mSuperPlayerView.visiableSmallVideoAndPlay();
                }else{
                    mSuperPlayerView.enVisiableSmallVideoAndStopPlay();
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                Tools.getInstance().listener.onController(40025, bundle);
            }

        }
    }



    /**
     * Shows the player and removes the browser fragment through the child fragment manager.
     * removeFragment uses the activity's manager instead.
     */
    public void showSuperPlayer() {
        mSuperPlayerView.setVisibility(View.VISIBLE);
        if (liveBrowserFragment != null) {
            getChildFragmentManager().beginTransaction().remove(liveBrowserFragment).commit();
        }
    }

    /**
     * The floating danmu is added, with an empty sender name, only when barrage is true. The
     * message always goes into the chat list as a type 0 entity.
     */
    private void sendDanmuMessage(String senderName, String messageText, boolean barrage) {
        if (barrage) {
            mSuperPlayerView.addDanmuMsg("", messageText);
        }
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(senderName);
        entity.setContext(messageText);
        entity.setType(0);

        mSuperPlayerView.notifyMsg(entity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback is resumed only when the play state is 1.
        if (mSuperPlayerView.getPlayState() == 1){
            mSuperPlayerView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // In play mode 3 the player is left running when the fragment pauses.
        if (mSuperPlayerView.getPlayMode() != 3){
            mSuperPlayerView.onPause();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void fragmentOnKeyDown() {
        ScreenManager.pullScreen();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        Tools.getInstance().listener.onController(40025, bundle);
    }
    /**
     * Cancels both the Timer and its task and sets them to null, so a later startTaskRecord builds
     * a fresh Timer.
     */
    public void removeTask() {
        if (timerRecord != null) {
            timerRecord.cancel();
            timerRecord = null;
        }
        if (taskRecord != null) {
            taskRecord.cancel();
            taskRecord = null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The periodic task is stopped before the direct getTicket call, which sends one final
        // record covering the whole stay.
        removeTask();
        getTicket();
        mSuperPlayerView.setLivePlayerMute();
        mSuperPlayerView.onPause();
        mSuperPlayerView.release();
        LiveConfig.pptLiveStatus = false;
        removeFragment();

        if (mSuperPlayerView.getPlayMode() != 3){
            mSuperPlayerView.resetPlayer();
            mSuperPlayerView.setLivePlayerMute();
        }
        mSuperPlayerView.setLivePlayerMute();
        // Detaching the listener stops room messages from reaching this fragment after its player
        // has been released.
        mLiveRoom.setLiveRoomListener(null);


    }

    /**
     * Removes the browser fragment from the activity's fragment manager. The isDestroyed check
     * needs API 17 or higher, so on older devices nothing is removed.
     */
    public void removeFragment(){
        if (liveBrowserFragment != null) {
            FragmentManager manager = getActivity().getFragmentManager();
            FragmentTransaction transaction;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && manager != null && !manager.isDestroyed()) {
                transaction = manager.beginTransaction();
                if (transaction != null) {
                    transaction.remove(liveBrowserFragment).commit();
                    // Runs the removal immediately instead of leaving it queued while the fragment
                    // is being destroyed.
                    manager.executePendingTransactions();//等待添加或移除等任务完成
                }
            }
        }
    }
    @Override
    public void onConnected() {
        // Posted only on the change from disconnected to connected, so repeated callbacks add no
        // duplicate line.
        if (!isConnected) {
            isConnected = true;
            sendDanmuMessage("", "聊天服务连接成功", false);
        }
    }
    @Override
    public void onDisconnected() {
        // Posted only on the change from connected to disconnected.
        if (isConnected) {
            isConnected = false;
            sendDanmuMessage("", "聊天服务重连中...", false);
        }
    }
    @Override
    public void onGetPusherList(List<PusherInfo> pusherList) {
        LogUtil.d(TAG, "onGetPusherList");

    }

    @Override
    public void onPusherJoin(PusherInfo pusherInfo) {
        LogUtil.d(TAG, "onPusherJoin");
    }

    @Override
    public void onPusherQuit(PusherInfo pusherInfo) {
        LogUtil.d(TAG, "onPusherQuit");
    }

    @Override
    public void onRecvJoinPusherRequest(String userID, String userName, String userAvatar) {
        LogUtil.d(TAG, "onRecvJoinPusherRequest");
    }

    @Override
    public void onKickOut() {
        LogUtil.d(TAG, "onKickOut");
    }



    @Override
    public void onRecvPKRequest(String userID, String userName, String userAvatar, String streamUrl) {
        LogUtil.d(TAG, "onRecvPKRequest");
    }

    @Override
    public void onRecvPKFinishRequest(String userID) {
        LogUtil.d(TAG, "onRecvPKFinishRequest");
    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        LogUtil.d(TAG, "onRecvRoomTextMsg");
    }

    /**
     * Dispatches on the numeric cmd. Each case parses its own JSON body, logs a JSON error and
     * drops that message. Codes not listed are ignored.
     */
    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        LogUtil.d(TAG, "onRecvRoomCustomMsg");
        int type = Integer.valueOf(cmd);
        switch (type){
            //公告
            case 2:
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String note = jsonObject.getString("note");
                    sendDanmuMessage("公告:", note, false);
                }catch (JSONException e){
                    e.printStackTrace();
                }

                break;
            //弹幕
            case 1:
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String author = jsonObject.getString("author");
                    String msg = jsonObject.getString("msg");
                    int barrage = jsonObject.getInt("barrage");
                    sendDanmuMessage(author, msg, barrage == 1);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
            //点赞，取收到的最大点赞数
            case 29:

                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        int praiseCount = jsonObject.getInt("praiseCount");
                        if (maxPraiseCount <= praiseCount) {
                            maxPraiseCount = praiseCount;
                        }
                        mSuperPlayerView.handlePraiseMsg(maxPraiseCount);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                break;
            //赞数
            case 30:
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    int praiseCount = jsonObject.getInt("praiseCount");
                    mSuperPlayerView.setPraiseCount(praiseCount);
                }catch (JSONException e){
                    e.printStackTrace();
                }

                break;
            //答题
            case 17:
                TCPPTQuestionBean questionBean = new TCPPTQuestionBean();
                TCPPTQuestionBean.DataBean dataBean = new TCPPTQuestionBean.DataBean();
                TCPPTQuestionBean.DataBean.QuestionBean bean = new TCPPTQuestionBean.DataBean.QuestionBean();
                try {
                    JSONObject msg = new JSONObject(message);
                    bean.setProductCode(msg.getString("productCode"));
                    bean.setRoomCode(msg.getString("roomCode"));
                    bean.setLoginId(msg.getString("loginId"));
                    bean.setNickName(msg.getString("nickName"));
                    bean.setTimePoint(msg.getInt("timePoint"));
                    bean.setType(msg.getInt("type"));
                    bean.setRightAnswer(msg.getString("rightAnswer"));
                    bean.setLimitTime(msg.getInt("limitTime"));
                    bean.setId(msg.getInt("id"));
                    bean.setCreateTime(msg.getInt("createTime"));
                    bean.setItems(msg.getString("items"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dataBean.setQuestion(bean);
                questionBean.setData(dataBean);

                if (mSuperPlayerView != null){
                    mSuperPlayerView.initAnswerLayout(questionBean);
                }
            break;
            //答案面板移除
            case 28:
                if (mSuperPlayerView != null && mSuperPlayerView.mVodControllerLarge != null){
                    mSuperPlayerView.mVodControllerLarge.removeAnswerLayout(true);
                }
                break;
            //切换观看模式及摄像头画面显示
            case 11:
                try {
                    JSONObject msg = new JSONObject(message);

                    int mode = msg.getInt("mode");
                    LiveConfig.isCameraOpen = msg.getInt("vside") == 1;
                    String start = msg.getString("start");
                    changeWatchRoom(mode, start);
                }catch (JSONException e){
                    e.printStackTrace();
                }

                break;

            //全员禁言
            case 5:
                try {
                    JSONObject msg = new JSONObject(message);
                    boolean isCanSay = msg.getBoolean("isCanSay");
                    LiveConfig.mInputAllBan = !isCanSay;
                    mSuperPlayerView.setInputBan(LiveConfig.mInputAllBan);
                    if (isCanSay) {
                        sendDanmuMessage("系统:", "全员禁言已关闭", false);
                    } else {
                        sendDanmuMessage("系统:", "全员禁言已开启", false);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

                break;
            //单独禁言
            case 4:
                try {
                    JSONObject msg = new JSONObject(message);
                    boolean isCanSay = msg.getBoolean("isCanSay");
                    String loginId = msg.getString("loginId");
                    boolean isMe = loginId.equals(TCUserMgr.getInstance().getLiveModel().getLoginId());
                    if (isMe) {
                        LiveConfig.mInputBan = !isCanSay;
                        mSuperPlayerView.setInputBan(LiveConfig.mInputBan);
                    }
                    if (isCanSay) {
                        if (isMe){
                            sendDanmuMessage("系统:", "您已被解除禁言", false);
                        }
                    } else {
                        if (isMe){
                            sendDanmuMessage("系统:", "您已被禁言", false);

                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

                break;

        }
    }

    @Override
    public void onRoomClosed(String roomID) {
        LogUtil.d(TAG, "onRoomClosed");
    }

    @Override
    public void onDebugLog(String log) {
        LogUtil.d(TAG, "onDebugLog-----------" + log);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        LogUtil.d(TAG, "onError-----------" + errorCode + errorMessage);
    }
    /**
     * Sets the shown like count directly. It does nothing when there is no player view.
     */
    public void setParseCount(int count) {
        if (mSuperPlayerView!= null) {
            mSuperPlayerView.setPraiseCount(count);
        }
    }
}
