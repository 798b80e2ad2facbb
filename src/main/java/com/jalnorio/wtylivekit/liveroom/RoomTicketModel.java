/*
 * Gson target for the ticket reply; getData returns null if the JSON has no data object.
 */
package com.jalnorio.wtylivekit.liveroom;

public class RoomTicketModel {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {

        private String ticket;

        public String getTicket() { return ticket; }
    }
}
