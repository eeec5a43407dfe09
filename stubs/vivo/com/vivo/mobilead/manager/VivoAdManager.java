// Stand-in for vivo's ad SDK, which is not served: init succeeds for any media id that is not blank.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId, VInitCallback callback) {
        Log.d("VivoAdManager", "init, mediaId: " + mediaId);
        if (mediaId == null || mediaId.trim().isEmpty()) {
            callback.failed(new VivoAdError(402, "mediaId is blank"));
        } else {
            callback.suceess();
        }
    }
}
