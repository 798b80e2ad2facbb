/*
 * Write-only record of one viewing span in a room, turned into JSON by Gson. Gson reads the fields
 * directly, so no getters are needed.
 */
package com.jalnorio.wtylivekit.liveplayer.bean;

public class LiveTimeModel {

    private String loginId, productCode, roomCode, time1, time2;
    /**
     * Gson leaves null time fields out of its output, but always writes watchType because it is a
     * primitive.
     */
    private int watchType;

    public void setLoginId(String loginId) { this.loginId = loginId; }

    public void setProductCode(String productCode) { this.productCode = productCode; }

    public void setRoomCode(String roomCode) { this.roomCode = roomCode; }

    public void setTime1(String time1) { this.time1 = time1; }

    public void setTime2(String time2) { this.time2 = time2; }

    public void setWatchType(int watchType) { this.watchType = watchType; }
}
