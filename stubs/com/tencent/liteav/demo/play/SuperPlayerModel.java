/*
 * Stand-in for the Tencent liteav player kit's model (the kit is not served here): what to play.
 */
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {

    public String title;
    public String url;
}
