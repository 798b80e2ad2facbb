/*
 * Play addresses for one room, filled by Gson: url for the main video and cameraUrl for the small
 * camera view.
 */
package com.jalnorio.wtylivekit.liveplayer;

public class SuperPlayerModel {

    public String url;
    public String cameraUrl;
}
