/*
 * Stand-in for the Tencent liteav player kit's global settings (the kit is not served here).
 * SuperPlayerView takes renderMode (0 fill, 1 keep the aspect ratio) as its starting render mode;
 * decoding and caching are left to the platform player, so the other two are only kept.
 */
package com.tencent.liteav.demo.play;

public class SuperPlayerGlobalConfig {

    private static SuperPlayerGlobalConfig instance;

    public boolean enableHWAcceleration = true;
    public int maxCacheItem;
    public int renderMode = SuperPlayerView.RENDER_MODE_ADJUST;

    public static synchronized SuperPlayerGlobalConfig getInstance() {
        if (instance == null) {
            instance = new SuperPlayerGlobalConfig();
        }
        return instance;
    }
}
