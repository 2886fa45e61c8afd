/*
 * Robolectric tests for DebugActivity's error dialog and for the crash handler that launches it. A
 * known error is built from the first entry of the activity's key list and must show the matching
 * value plus the raw text. Unknown text must be shown unchanged, and an uncaught exception must
 * start DebugActivity with the trace and kill the process.
 */
package the.mod.hub.enki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    private static String text(int start, int length, int seed) {
        return StringDecoder.decodeChars(DebugActivity.getShortTable(), start, length, seed);
    }

    private static DebugActivity open(String error) {
        // The error text travels as a string extra under the decoded key that the crash test also
        // reads.
        return Robolectric.buildActivity(DebugActivity.class, new Intent().putExtra(text(257, 5, 2928), error)).setup().get();
    }

    private static String message() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void knownErrorShowsItsExplanationAndButtonCloses() {
        DebugActivity probe = new DebugActivity();
        // A bare instance is used only to read the parallel key and value arrays.
        String error = "x." + DebugActivity.getKeys(probe)[0] + ": detail" + text(262, 1, 1889) + "at y";
        DebugActivity activity = open(error);
        assertTrue((DebugActivity.getValues(probe)[0] + ": detail" + text(263, 26, 2536) + error).equals(message()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).isTextSelectable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownErrorShowsTheRawText() {
        open("plain failure");
        assertTrue("plain failure".equals(message()));
    }

    @Test
    public void uncaughtExceptionOpensDebugActivityWithItsTrace() {
        // The default handler in force after Home1Activity starts is the one under test; the old
        // handler is restored in finally so that later tests do not inherit it.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Home1Activity home = Robolectric.buildActivity(Home1Activity.class).setup().get();
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(DebugActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(started.getStringExtra(text(257, 5, 2928)).contains("boom"));
            // ShadowProcess records the kill instead of ending the test JVM.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
