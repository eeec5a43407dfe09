package com.c2d8.e7b8.stub;

import android.content.Context;

/** A channel's ad SDK, as the game shell inits it. */
public interface AdSDK {
    void init(Context context, String appid, String appkey, String appSecret, String mediaId, OnInitCallback callback);

    interface OnInitCallback {
        void onInitSuccess();

        void onInitError();
    }
}
