/*
 * Loads a room's play addresses with two chained requests and reports the outcome to a
 * ControllerInterface. getTicket fetches a ticket using the sign and product code of the current
 * TCUserMgr live model. Its success triggers getPlayUrl with that ticket and the room code; the
 * parsed SuperPlayerModel is stored in superPlayerModel before updateView runs. A failure at
 * either step calls netErrorUpdateView, and a reply without url calls emptyUpdateView.
 * getInputStatus runs on its own and only updates the ban flags in LiveConfig.
 */
package com.jalnorio.wtylivekit.liveplayer.controller;

import com.jalnorio.webkit.baselib.i.ControllerInterface;
import com.jalnorio.webkit.baselib.utils.DataFactory;
import com.jalnorio.webkit.baselib.utils.HttpUtil;
import com.jalnorio.wtylivekit.LiveConfig;
import com.jalnorio.wtylivekit.liveplayer.SuperPlayerModel;
import com.jalnorio.wtylivekit.liveroom.RoomTicketModel;
import com.jalnorio.wtylivekit.xiaozhibo.login.TCUserMgr;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

public class TCVodPPTUrlModel {

    /**
     * All three endpoints are this prefix followed by a path and query string.
     */
    private static final String DOMAIN = "http://live.videoplatform.example/room/";
    /**
     * Set only on success, just before updateView, so it is non-null when updateView runs.
     */
    public SuperPlayerModel superPlayerModel;
    private ControllerInterface mView;

    public TCVodPPTUrlModel(ControllerInterface view) {
        mView = view;
    }

    public void getTicket() {
        // Requires a live model in TCUserMgr beforehand; the same object also supplies the room
        // code for the second request.
        TCUserMgr.LiveModel live = TCUserMgr.getInstance().getLiveModel();
        HttpUtil.OkGet(DOMAIN + "ticket?sign=" + live.getSign() + "&productCode=" + live.getProductCode(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // HttpUtil routes both HTTP errors and transport failures here, on the main
                // thread, so the view can be updated directly.
                mView.netErrorUpdateView();
            }

            @Override
            public void onResponse(String response, int id) {
                RoomTicketModel ticketModel = (RoomTicketModel) DataFactory.getInstanceByJson(RoomTicketModel.class, response);
                // The second request starts only from this success path, so a play address is
                // never requested without a ticket.
                getPlayUrl(ticketModel.getData().getTicket(), live.getRoomCode());
            }
        });
    }

    private void getPlayUrl(String ticket, String roomCode) {
        HttpUtil.OkGet(DOMAIN + "playUrl?ticket=" + ticket + "&roomCode=" + roomCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.netErrorUpdateView();
            }

            @Override
            public void onResponse(String response, int id) {
                SuperPlayerModel model = (SuperPlayerModel) DataFactory.getInstanceByJson(SuperPlayerModel.class, response);
                // A body that parses but has no url, such as an empty object, counts as an empty
                // room rather than an error.
                if (model.url == null) {
                    mView.emptyUpdateView();
                } else {
                    superPlayerModel = model;
                    mView.updateView();
                }
            }
        });
    }

    /**
     * SuperPlayerView.playWithMode reads the flags this writes, so they matter from the next
     * playback start.
     */
    public void getInputStatus() {
        TCUserMgr.LiveModel live = TCUserMgr.getInstance().getLiveModel();
        HttpUtil.OkGet(DOMAIN + "inputStatus?sign=" + live.getSign() + "&loginId=" + live.getLoginId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject status = new JSONObject(response);
                    // optBoolean gives false for a missing key, so a reply without a flag lifts
                    // that ban.
                    LiveConfig.mInputBan = status.optBoolean("inputBan");
                    LiveConfig.mInputAllBan = status.optBoolean("inputAllBan");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
