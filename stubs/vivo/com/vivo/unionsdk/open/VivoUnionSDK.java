// Stand-in for vivo's union (account) SDK, which is not served: plain dialogs stand for its sign-in and exit.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static String sAppId;
    private static boolean sPassPrivacy;
    private static VivoAccountCallback sAccountCallback;

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo config) {
        sAppId = appId;
        sPassPrivacy = config.passPrivacy;
        Log.d(TAG, "initSdk, appId: " + sAppId + ", passPrivacy: " + sPassPrivacy);
    }

    public static void onPrivacyAgreed(Activity activity) {
        Log.d(TAG, "onPrivacyAgreed");
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        sAccountCallback = callback;
    }

    public static void login(Activity activity) {
        final VivoAccountCallback callback = sAccountCallback;
        new AlertDialog.Builder(activity).setTitle("vivo account")
                .setPositiveButton("Sign in", (dialog, which) -> callback.onVivoAccountLogin(
                        "vivo user", UUID.randomUUID().toString(), UUID.randomUUID().toString()))
                .setNegativeButton("Cancel", (dialog, which) -> callback.onVivoAccountLoginCancel())
                .show();
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setTitle("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    /** This is no vivo phone, so the real-name status is 5. */
    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        callback.onRealNameStatus(5);
    }
}
