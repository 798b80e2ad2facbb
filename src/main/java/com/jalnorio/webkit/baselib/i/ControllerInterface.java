/*
 * Callbacks a loader such as TCVodPPTUrlModel uses to tell its view whether data arrived, failed
 * or came back empty.
 */
package com.jalnorio.webkit.baselib.i;

public interface ControllerInterface {

    void updateView();

    void netErrorUpdateView();

    void emptyUpdateView();

    void hideViews();

    void showViews();
}
