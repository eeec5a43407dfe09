package com.umeng.commonsdk.utils;

import O00o.O00o.AdContent;
import O00o.O00o.AdResult;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

public class Kits {
    /** Where the privacy view records that it has been shown. */
    public static final String PRIVACY_PREFS = "privacy";
    public static final String KEY_PERMISSION_VIEW_SHOWN = "permission_view_shown";

    /** A value of the manifest's application meta-data as text: "null" when it is missing. */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // String.valueOf turns a missing bundle or key into "null", and a number into its
            // digits.
            return String.valueOf(metaData == null ? null : metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is of the app's own package; a failure is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** The class name of the game's original activity, from the manifest's meta-data. */
    public static String getOriginalActivityName(Context context) {
        return getMetaData(context, "ORIGINAL_ACTIVITY");
    }

    public static boolean hasShowPermissionView(Context context) {
        // False until true is stored under this key in these prefs.
        return context.getSharedPreferences(PRIVACY_PREFS, Context.MODE_PRIVATE)
                .getBoolean(KEY_PERMISSION_VIEW_SHOWN, false);
    }

    /** The content of the given ad type in the server's result, or null when it has none. */
    public static AdContent decideAdContent(AdResult result, int adType) {
        // result must not be null, though ADLoader answers null on a 404; the first content of the
        // type wins.
        for (AdContent content : result.getContents()) {
            if (content.getAdType() == adType) {
                return content;
            }
        }
        return null;
    }

    public static void killApp(Activity activity) {
        // The process dies right after, so later lifecycle callbacks of the activity may never
        // run.
        activity.finish();
        Process.killProcess(Process.myPid());
    }
}
