/*
 * Drives VivoGameSDK through MainActivity and the stubbed union SDK under Robolectric. Dialogs are
 * answered by clicking their buttons and running the main looper. Results are read from the log,
 * from the shadowed process's killed flag and from the activities the game starts.
 */
package com.c2d8.c049;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;

import com.c2d8.e7b8.games.VivoGameSDK;
import com.umeng.commonsdk.utils.Kits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VivoGameSDKTest {
    /**
     * The application Robolectric built from the manifest; its gameSDK is the instance
     * MainApplication initialised in onCreate.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    private static MainActivity startGame() {
        // Creates, starts and resumes the activity, which is where the tests expect the sign-in
        // dialog to appear.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a button of the dialog shown last and returns that dialog. */
    private static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs the main looper's pending work, so anything the click posted has happened before
        // the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Gives "" when nothing was logged under the tag, so the callers' equals and endsWith
        // checks fail instead of throwing.
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void onlyTheGameActivityLogsInAndOnlyUntilSignedIn() {
        // A plain Activity must not start login, so no dialog may exist afterwards.
        Robolectric.buildActivity(Activity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        startGame();
        // Signs in; the second game activity must then open no new dialog, so the latest dialog is
        // still this one.
        AlertDialog signIn = click(AlertDialog.BUTTON_POSITIVE);
        startGame();
        assertSame(signIn, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cancelledLoginChecksRealNameAndLeavesOnlyTheKillingDialog() {
        startGame();
        click(AlertDialog.BUTTON_NEGATIVE);
        // Cancelling sign-in leads to the real-name check. The stub always reports status 5, and
        // VivoGameSDK must log exactly this message for it.
        assertEquals("非vivo手机不支持", lastLog("VivoGameSDK-vivi"));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        // The notice can be closed neither by back nor by touching outside it, and the process
        // stays alive until its button is pressed.
        assertFalse(shadowOf(notice).isCancelable());
        assertFalse(shadowOf(notice).isCancelableOnTouchOutside());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void exitKillsOnConfirmOnly() {
        MainActivity game = startGame();
        // Back opens the exit dialog. Cancel must leave the process alive; only a second back
        // followed by Exit kills it.
        game.onBackPressed();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        game.onBackPressed();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void moreGameOpensTheGameCentreOnlyWhereInstalled() {
        MainActivity game = startGame();
        app.gameSDK.moreGame(game);
        // With no game centre installed, moreGame must start no activity.
        assertNull(shadowOf(game).getNextStartedActivity());

        ComponentName centre = new ComponentName("com.vivo.game", "com.vivo.game.Main");
        // Registers an activity with a main launcher filter under the game centre's package, so
        // the shadow package manager reports it as installed.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(centre);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(centre, launcher);
        app.gameSDK.moreGame(game);
        assertEquals(centre, shadowOf(game).getNextStartedActivity().getComponent());
    }

    @Test
    public void privacyFlagAndAgreementReachTheUnionSdkOnlyAfterInit() throws Exception {
        // The init in MainApplication.onCreate ran before any privacy flag was stored, so the
        // union SDK got false.
        assertTrue(lastLog("VivoUnionSDK").endsWith("passPrivacy: false"));
        MainActivity game = startGame();
        // A new VivoGameSDK that was never inited must not forward the agreement to the union SDK.
        VivoGameSDK sdk = new VivoGameSDK();
        sdk.onPrivacyAgreed(game);
        assertFalse(lastLog("VivoUnionSDK").equals("onPrivacyAgreed"));

        // Marks the privacy view as shown, the flag Kits.hasShowPermissionView reads. commit
        // writes it at once, before the next init reads it.
        app.getSharedPreferences(Kits.PRIVACY_PREFS, 0).edit().putBoolean(Kits.KEY_PERMISSION_VIEW_SHOWN, true).commit();
        sdk.init(game, "app-1", null, null, null);
        assertTrue(lastLog("VivoUnionSDK").endsWith("passPrivacy: true"));
        sdk.onPrivacyAgreed(game);
        assertEquals("onPrivacyAgreed", lastLog("VivoUnionSDK"));
    }
}
