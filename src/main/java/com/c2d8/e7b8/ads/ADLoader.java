package com.c2d8.e7b8.ads;

import O00o.O00o.AdContent;
import O00o.O00o.AdResult;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.commonsdk.utils.Kits;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Asks the ad server at the manifest's AD_SERVER for this app's parameters of one ad type, off the
 * main thread, and answers on the main thread.
 */
public class ADLoader {
    private static final String TAG = "ADLoader";

    public interface ADCallback {
        /** result is null when the server has no parameters for this app and ad type. */
        void onLoaded(AdResult result);

        /** The server cannot be reached or its answer cannot be read. */
        void onError();
    }

    public static void load(Context context, int adType, final ADCallback callback) {
        final String url = Kits.getMetaData(context, "AD_SERVER") + "?pkg=" + Uri.encode(context.getPackageName()) + "&type=" + adType;
        // Captured here so the worker thread can post its answer back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                AdResult result = fetch(url);
                // Runs on the main thread; result is null on a 404.
                mainHandler.post(() -> callback.onLoaded(result));
            } catch (IOException | JSONException e) {
                Log.e(TAG, "load " + url + " failed: " + e);
                mainHandler.post(callback::onError);
            }
        }).start();
    }

    private static AdResult fetch(String url) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Only 404 means no parameters; other error codes make getInputStream throw, so they
            // end in onError.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                return null;
            }
            String body;
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                // The "\\A" delimiter reads the whole stream as one token; an empty body becomes
                // "", which then fails as JSON.
                body = scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
            }
            // A body without a "contents" array throws JSONException.
            JSONArray array = new JSONObject(body).getJSONArray("contents");
            List<AdContent> contents = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject content = array.getJSONObject(i);
                // Every item needs both fields; one bad item fails the whole answer.
                contents.add(new AdContent(content.getInt("adType"), content.getString("mediaId")));
            }
            return new AdResult(contents);
        } finally {
            // Runs on every path, including the 404 return.
            connection.disconnect();
        }
    }
}
