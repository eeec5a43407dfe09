package com.c2d8.c049;

import android.app.Activity;

/** Stands for the game's original activity: the manifest's ORIGINAL_ACTIVITY names it. */
public class MainActivity extends Activity {
    /**
     * Back never finishes the activity here; the game SDK's exit decides, with no callback.
     */
    @Override
    public void onBackPressed() {
        ((MainApplication) getApplication()).gameSDK.exit(this, null);
    }
}
