/*
 * Holds the process's one game SDK and one ad SDK in package-private fields, so MainActivity can
 * reach gameSDK through getApplication() to show the exit dialog. The ad SDK reports its init
 * outcome only to the log under the MainApplication tag.
 */
package com.c2d8.c049;

import android.app.Application;
import android.util.Log;

import com.c2d8.e7b8.games.VivoAdSDK;
import com.c2d8.e7b8.games.VivoGameSDK;
import com.c2d8.e7b8.stub.AdSDK;
import com.umeng.commonsdk.utils.Kits;

/**
 * Sets MainUtils.sAppContext and inits the channel's SDKs with the ids in the manifest's meta-data.
 */
public class MainApplication extends Application {
    private static final String TAG = "MainApplication";
    final VivoGameSDK gameSDK = new VivoGameSDK();
    final VivoAdSDK adSDK = new VivoAdSDK();

    @Override
    public void onCreate() {
        super.onCreate();
        MainUtils.sAppContext = this;
        // A key missing from the manifest arrives here as the text "null", not as null, because
        // getMetaData passes the value through String.valueOf.
        String appid = Kits.getMetaData(this, "VIVO_APP_ID");
        String mediaId = Kits.getMetaData(this, "VIVO_MEDIA_ID");
        gameSDK.init(this, appid, null, null, mediaId);
        adSDK.init(this, appid, null, null, mediaId, new AdSDK.OnInitCallback() {
            @Override
            public void onInitSuccess() {
                Log.d(TAG, "ad SDK init success");
            }

            @Override
            public void onInitError() {
                Log.e(TAG, "ad SDK init error");
            }
        });
    }
}
