/*
 * Initialises the vivo ad SDK once per instance and reports the outcome through the caller's
 * OnInitCallback. init records the app id in a static field, answers at once if an earlier run
 * succeeded, and otherwise chooses a media id: the one passed in when it is usable, or one fetched
 * through ADLoader and picked by Kits.decideAdContent when it is null, blank or the text "null".
 * doInit hands that id to VivoAdManager, and the _init flag set on success is what lets later init
 * calls skip straight to onInitSuccess.
 */
package com.c2d8.e7b8.games;

import O00o.O00o.AdResult;
import O00o.O00o.AdContent;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.c2d8.e7b8.ads.ADLoader;
import com.c2d8.e7b8.stub.AdSDK;
import com.umeng.commonsdk.utils.Kits;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;

public class VivoAdSDK implements AdSDK {
    private static final String TAG = "VivoAdSDK-vivi";
    /**
     * Static, so the latest init call overwrites it for every instance, including calls that
     * return early because _init is already true.
     */
    public static String APPID;

    public static double VIVO_SB_LOCATION_LAT = 198.35;
    public static double VIVO_SB_LOCATION_LNG = 568.35;
    public static String VIVO_SB_IMEI = "129948456089";
    /**
     * Set true only by the vivo success callback and reset to false on every failure path, so a
     * failed init can be retried by calling init again.
     */
    private boolean _init = false;

    @Override
    public void init(Context context, String appid, String appkey, String appSecret, String mediaId, OnInitCallback callback) {
        Log.d(TAG, "VivoAdSDK-init()");
        // Key and secret are masked as *** in the log, while the app id and media id are printed
        // as given.
        Log.e(TAG, String.format("_appid: %s, _appKey: %s, _appSecret: %s, _mediaId: %s, ", appid, "***", "***", mediaId));

        APPID = appid;
        if (_init) {
            Log.d(TAG, "已初始化过，直接回调callback.onInitSuccess();");
            callback.onInitSuccess();
            return;
        }

        // The literal string "null" counts as a missing id: a mediaId of "null" or "  " goes to
        // the server lookup, while "123" is used directly.
        if (mediaId == null || mediaId.trim().length() == 0 || "null".equals(mediaId)) {
            loadServerParamsAndDoInit(context, appid, appkey, appSecret, mediaId, callback);
        } else {
            doInit(context, appid, appkey, appSecret, mediaId, callback);
        }
    }

    private void loadServerParamsAndDoInit(final Context context, final String appid, final String appkey, final String appSecret, final String mediaId, final OnInitCallback callback) {
        Log.e(TAG, "loadServerParamsAndDoInit()");
        // The 1 passed here is also the second argument to Kits.decideAdContent below; the outcome
        // reaches the caller only through one of the two callbacks.
        ADLoader.load(context, 1, new ADLoader.ADCallback() {
            @Override
            public void onLoaded(AdResult out) {
                Log.e(TAG, "ADLoader.load-onLoaded(), splash out = " + out);
                if (out != null) {
                    AdContent adContent = Kits.decideAdContent(out, 1);
                    // serverMediaId goes to doInit without the blank check that the caller's id
                    // gets in init.
                    String serverMediaId = adContent.getMediaId();
                    Log.e(TAG, "获取的服务器mediaId:" + serverMediaId);
                    doInit(context, appid, appkey, appSecret, serverMediaId, callback);
                } else {
                    Log.e(TAG, "请求服务器失败，vivo sdk初始化失败！");
                    _init = false;
                    callback.onInitError();
                }
            }

            @Override
            public void onError() {
                Log.e(TAG, "ADLoader.load-onError(),vivo sdk初始化失败！");
                _init = false;
                callback.onInitError();
            }
        });
    }

    private void doInit(Context context, String appid, String appkey, String appSecret, String mediaId, OnInitCallback callback) {
        Log.e(TAG, "doInit()");
        VOpenLog.setEnableLog(true);
        // startTime is read only in the failure callback, to log how long the attempt took.
        final long startTime = System.currentTimeMillis();
        VivoAdManager.getInstance().init((Application) context.getApplicationContext(), mediaId, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d(TAG, "vivo-SDKInit-suceess");
                // The flag is set before calling back, so an init call made from inside
                // onInitSuccess returns immediately.
                _init = true;
                callback.onInitSuccess();
            }

            @Override
            public void failed(VivoAdError adError) {
                Log.d(TAG, "vivo-SDKInit-failed: " + adError.toString());
                Log.d(TAG, "VivoAdSDK-init耗时：" + (System.currentTimeMillis() - startTime));
                _init = false;
                callback.onInitError();
            }
        });
    }
}
