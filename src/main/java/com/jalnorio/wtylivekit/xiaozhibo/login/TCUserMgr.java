/*
 * Process-wide holder of the current viewer's live model. The URL loader reads its sign, product
 * and room codes, and initIMLogin uses it to join the room's chat. The model must be set before
 * those calls; the tests set it from JSON through DataFactory.
 */
package com.jalnorio.wtylivekit.xiaozhibo.login;

import com.jalnorio.stubs.im.ImService;
import com.jalnorio.wtylivekit.liveplayer.SuperPlayerView;
import com.jalnorio.wtylivekit.xiaozhibo.common.TCLiveRoomMgr;

public class TCUserMgr {

    private static final TCUserMgr sInstance = new TCUserMgr();
    private LiveModel mLiveModel;

    public static TCUserMgr getInstance() { return sInstance; }

    public LiveModel getLiveModel() { return mLiveModel; }

    public void setLiveModel(LiveModel liveModel) { mLiveModel = liveModel; }

    public void initIMLogin(SuperPlayerView view) {
        // Logs in to the IM service with the IM login id and the room code as the group,
        // registering the shared LiveRoom from TCLiveRoomMgr for events; the view supplies only a
        // context.
        ImService.login(mLiveModel.getImLoginId(), mLiveModel.getRoomCode(), TCLiveRoomMgr.getLiveRoom(view.getContext()));
    }

    /**
     * Filled by Gson from the host's JSON; fields missing from it stay null.
     */
    public static class LiveModel {

        private String sign, productCode, imLoginId, roomCode, lastStart, loginId;

        public String getSign() { return sign; }

        public String getProductCode() { return productCode; }

        public String getImLoginId() { return imLoginId; }

        public String getRoomCode() { return roomCode; }

        public String getLastStart() { return lastStart; }

        public String getLoginId() { return loginId; }
    }
}
