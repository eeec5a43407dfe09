/*
 * Checks the boot under Robolectric. The manifest's application class runs, publishes itself in
 * MainUtils and logs the ad SDK's init success. Setting up MainActivity then leaves an alert
 * dialog open.
 */
package com.c2d8.c049;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void appBootsFromManifestAndGameActivityBeginsLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertSame(RuntimeEnvironment.getApplication(), MainUtils.sAppContext);
        // Index 0 is the first line logged under this tag; it must be the one from the ad SDK's
        // success callback in onCreate.
        assertTrue(ShadowLog.getLogsForTag("MainApplication").get(0).msg.contains("success"));

        Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
