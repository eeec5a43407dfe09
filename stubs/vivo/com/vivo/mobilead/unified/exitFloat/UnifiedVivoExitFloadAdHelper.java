// Stand-in for vivo's ad SDK, which is not served: there is no ad service here, so there is never an ad.
package com.vivo.mobilead.unified.exitFloat;

import android.app.Activity;

import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoExitFloadAdHelper {
    public static boolean hasAd() {
        return false;
    }

    public static void showAd(Activity activity, UnifiedVivoExitFloatExtraAdListener listener) {
        listener.onAdFailed(new VivoAdError(404, "no exit float ad"));
    }
}
