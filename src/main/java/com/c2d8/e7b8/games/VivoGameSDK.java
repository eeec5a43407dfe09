/*
 * Wires the vivo union game SDK into the app: init starts the SDK once, using the privacy state
 * read from Kits, and registers activity lifecycle callbacks. When the activity whose class name
 * matches the one recorded at init is created and no user id is known yet, those callbacks
 * register an account listener and start a vivo login. A successful login stores the uid, while a
 * cancelled login requests real-name info and shows a dialog whose only button kills the app. exit
 * goes through the vivo exit dialog and kills the app on confirm, moreGame opens the vivo game
 * center when it is installed, and onPrivacyAgreed forwards to the SDK only after init.
 */
package com.c2d8.e7b8.games;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.c2d8.c049.MainUtils;
import com.c2d8.e7b8.stub.GameSDK;
import com.umeng.commonsdk.utils.Kits;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.exitFloat.UnifiedVivoExitFloadAdHelper;
import com.vivo.mobilead.unified.exitFloat.UnifiedVivoExitFloatExtraAdListener;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Objects;

public class VivoGameSDK implements GameSDK {
    private static final String TAG = "VivoGameSDK-vivi";
    /**
     * Empty until onVivoAccountLogin fills it; while it stays empty, each creation of the game
     * activity starts another login, and nothing here clears it on logout.
     */
    private String mUid = ""; // 用户ID
    /**
     * Re-read on every init call, even repeated ones that return early, so isGameActivity compares
     * against the latest value.
     */
    private String _originalActivityName;
    /**
     * Set at the end of init, after the lifecycle callbacks are registered; a later init skips
     * both steps, so the callbacks are registered only once per instance.
     */
    private boolean _init = false;


    @Override
    public void init(Context context, String appid, String appkey, String appSecret, String mediaId) {
        Log.d(TAG, "VivoGameSDK-init(), context: " + context);
        Log.e(TAG, String.format("_appid: %s, _appKey: %s, _appSecret: %s, _mediaId: %s, ", appid, "***", "***", mediaId));

        _originalActivityName = Kits.getOriginalActivityName(context);
        Log.d(TAG, "_originalActivityName: " + _originalActivityName);

        if (_init) {
            Log.d("vivi", "VivoGameSDK已初始化过，直接返回");
            return;
        }

        Log.e(TAG, "初始化vivo联运sdk：VivoUnionSDK.initSdk()");
        // The privacy flag is read once here; if the user agrees later, onPrivacyAgreed passes
        // that on to the SDK.
        boolean isPassPrivacy = Kits.hasShowPermissionView(context);
        VivoConfigInfo sdkConfig = new VivoConfigInfo();
        sdkConfig.setPassPrivacy(isPassPrivacy);
        // Uses MainUtils.sAppContext rather than the context argument, so the SDK gets whatever
        // that static holds at this point.
        VivoUnionSDK.initSdk(MainUtils.sAppContext, appid, false, sdkConfig);

        // A registration failure is only printed and init still marks itself done; in that case
        // activity creation never triggers a login.
        try {
            Log.d(TAG, "VivoGameSDK-init()-registerActivityLifecycleCallbacks()");
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
        } catch (Exception e) {
            e.printStackTrace();
        }

        _init = true;
    }

    /**
     * Registered just before each VivoUnionSDK.login call from onActivityCreated and bound to that
     * activity, so the cancel path can show its dialog there.
     */
    private void registerVivoAccountCallback(final Activity activity){
        Log.d(TAG, "登录成功:VivoUnionSDK.registerAccountCallback()");
        VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String uid, String authToken) {
                mUid = uid;
                Log.d(TAG, "登录成功:VivoAccountCallback-onVivoAccountLogin()");
            }

            @Override
            public void onVivoAccountLogout(int i) {
                // 退出登录时回调
                Log.d(TAG, "退出登录:VivoAccountCallback-onVivoAccountLogout()");
            }

            @Override
            public void onVivoAccountLoginCancel() {
                //取消登录
                Log.d(TAG, "取消登录:VivoAccountCallback-onVivoAccountLoginCancel()");
                // Real-name filling is requested before the dialog appears; its result is only
                // logged and has no effect on whether the app is killed.
                vivoFillRealName(activity);
                showLoginCancelDialog(activity);
            }
        });
    }

    /**
     * Back presses and outside taps cannot dismiss the dialog, so its button, which calls
     * Kits.killApp, is the only way out.
     */
    private void showLoginCancelDialog(final Activity act) {
        AlertDialog dlg = new AlertDialog.Builder(act, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("温馨提示")
                .setMessage("必须登录VIVO账号才能进入游戏，请关闭游戏后重新登录！")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Kits.killApp(act);
                    }
                }).create();

        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }

    /**
     * Does nothing: login is started from the lifecycle callback instead, and onLoginCallback is
     * ignored.
     */
    @Override
    public void login(Activity activity, OnLoginCallback onLoginCallback) {

    }

    /**
     * Goes straight to the vivo exit dialog through exitOld, which ends the app itself on confirm
     * rather than calling onExitCallback.
     */
    @Override
    public void exit(final Activity activity, OnExitCallback onExitCallback) {
        Log.d(TAG, "VivoGameSDK-exit()");
        exitOld(activity, onExitCallback);
    }

    /**
     * Shows the exit float ad when one is ready; with no ad, or when the ad fails, it falls back
     * to exitOld, and closing the ad kills the app directly.
     */
    private void exitNew(final Activity activity, final OnExitCallback onExitCallback) {
        Log.d(TAG, "VivoGameSDK-exitNew(), hasExitFloatAd: " + UnifiedVivoExitFloadAdHelper.hasAd());

        if (!UnifiedVivoExitFloadAdHelper.hasAd()) {
            exitOld(activity, onExitCallback);
        } else {
            UnifiedVivoExitFloadAdHelper.showAd(activity, new UnifiedVivoExitFloatExtraAdListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG, "ExitFload-onAdShow");
                }

                @Override
                public void onAdClick(int position) {
                    Log.d(TAG, "ExitFload-onAdClick");
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    Log.d(TAG, "ExitFload-onAdFailed: " + vivoAdError.getMsg());
                    exitOld(activity, onExitCallback);
                }

                @Override
                public void onAdClose() {
                    Log.d(TAG, "ExitFload-onAdClose");
                    Kits.killApp(activity);
                }
            });
        }
    }

    private void exitOld(final Activity activity, final OnExitCallback onExitCallback)
    {
        Log.d(TAG, "VivoGameSDK-exitOld()");
        // Cancel only logs and leaves the app running; confirm kills it.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                Log.d(TAG, "onExitCancel()");
            }

            @Override
            public void onExitConfirm() {
                Log.d(TAG, "onExitConfirm()");
                Kits.killApp(activity);
            }
        });
    }


    @Override
    public void moreGame(Activity activity) {
        Log.e(TAG, "startActivity111111");
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.vivo.game");
        // 未安装vivo游戏中心时没有启动Intent
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
        Log.e(TAG, "startActivity");
    }

    @Override
    public void onActivityCreate(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "VivoGameSDK-onActivityResult()");
    }

    @Override
    public void onActivityDestroy(Activity activity) {

    }

    @Override
    public void onPrivacyAgreed(Activity activity) {
        Log.d(TAG, "VivoGameSDK-onPrivacyAgreed(), _init: " + _init);
        // Before init the SDK has not been started, so the agreement is dropped rather than
        // forwarded.
        if (_init) {
            VivoUnionSDK.onPrivacyAgreed(activity);
        }
    }

    /**
     * Compares the full class name, so a subclass or a different activity does not match; if
     * _originalActivityName is null, no activity matches.
     */
    private boolean isGameActivity(Activity activity) {
        return Objects.equals(activity.getClass().getName(), _originalActivityName);
    }

    private void vivoFillRealName(Activity activity){
        VivoUnionSDK.fillRealNameInfo(activity,new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int result) {
                // result表示实名状态
                switch (result){
                    // Every status, including failure and unsupported device, is only logged;
                    // codes outside 0 to 5 match no case and are silently ignored.
                    case 0:
                        Log.d(TAG,"用户已实名制");
                        break;
                    case 1:
                        Log.d(TAG,"实名制成功");
                        break;
                    case 2:
                        Log.d(TAG,"实名制失败");
                        break;
                    case 3:
                        Log.d(TAG,"实名状态未知");
                        break;
                    case 4:
                        Log.d(TAG,"apk版本不支持，请去应用商店更新vivo服务安全插件");
                        break;
                    case 5:
                        Log.d(TAG,"非vivo手机不支持");
                        break;
                }
            }
        });
    }

    /**
     * Only onActivityCreated acts; the other hooks are empty or only log.
     */
    private class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Log.d(TAG, "VivoGameSDK-onActivityCreated(), activity " + activity + ", _originalActivityName: " + _originalActivityName);
            Log.d(TAG, "MainUtils.sAppContext: " + MainUtils.sAppContext);

            // Every activity except the game one is ignored, so other screens never trigger login.
            if (!isGameActivity(activity)) {
                return;
            }

            Log.e(TAG, "vivo mUid：" + mUid);
            // A login is attempted only while no uid is known; once onVivoAccountLogin has stored
            // one, recreating the activity, for example after rotation, does not log in again.
            if (TextUtils.isEmpty(mUid)) {
                Log.e(TAG, "用登录接口，触发防沉迷：VivoUnionSDK.login(activity)");
                registerVivoAccountCallback(activity);
                VivoUnionSDK.login(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.d(TAG, "VivoGameSDK-onActivityResumed: " + _originalActivityName);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

}
