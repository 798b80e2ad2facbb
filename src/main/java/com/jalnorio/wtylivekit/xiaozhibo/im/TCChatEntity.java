/*
 * One chat line: SuperPlayerView.notifyMsg shows getSenderName followed directly by getContext, so
 * a sender name ending in a colon reads as name:text.
 */
package com.jalnorio.wtylivekit.xiaozhibo.im;

public class TCChatEntity {

    private String senderName, context;
    private int type;

    public String getSenderName() { return senderName; }

    public void setSenderName(String senderName) { this.senderName = senderName; }

    public String getContext() { return context; }

    public void setContext(String context) { this.context = context; }

    public void setType(int type) { this.type = type; }
}
