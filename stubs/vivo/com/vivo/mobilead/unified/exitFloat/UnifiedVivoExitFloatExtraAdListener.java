// Stand-in for vivo's ad SDK, which is not served.
package com.vivo.mobilead.unified.exitFloat;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoExitFloatExtraAdListener {
    void onAdShow();

    void onAdClick(int position);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClose();
}
