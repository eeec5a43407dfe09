/*
 * Declares the calls the game shell makes into a channel's game SDK: init with the manifest ids,
 * then per-activity login, exit, more games, lifecycle hooks and privacy consent. Neither callback
 * interface declares any method.
 */
package com.c2d8.e7b8.stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** A channel's game SDK (account, exit, more games), as the game shell calls it. */
public interface GameSDK {
    void init(Context context, String appid, String appkey, String appSecret, String mediaId);

    void login(Activity activity, OnLoginCallback onLoginCallback);

    void exit(Activity activity, OnExitCallback onExitCallback);

    void moreGame(Activity activity);

    void onActivityCreate(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onActivityDestroy(Activity activity);

    void onPrivacyAgreed(Activity activity);

    interface OnLoginCallback {
    }

    interface OnExitCallback {
    }
}
