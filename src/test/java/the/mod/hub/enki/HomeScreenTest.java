/*
 * Drives HomeActivity and its launcher Home1Activity under Robolectric and checks what a user
 * sees. The launcher must wait for a stored config before opening home. The upgrade dialog's
 * buttons must open a link or finish, and a share card must open a link assembled from
 * preferences. The exit dialog and tab highlighting are covered too. Preference names, actions and
 * extra keys are read back through StringDecoder from the app's own tables, so each test uses the
 * same strings the app does rather than literals.
 */
package the.mod.hub.enki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Shorthand so each app string reads as one call over a table slice (start, length) and its
     * key.
     */
    static String d(short[] table, int start, int length, int key) {
        return StringDecoder.decodeChars(table, start, length, key);
    }

    /**
     * commit() writes synchronously, so the version, message and link are in place before the
     * activity is built; the upgrade tests expect the dialog right after setup, so the values must
     * already be stored then.
     */
    static HomeActivity homeWithVersion(String version) {
        short[] keys = HomeActivity._keyTable();
        RuntimeEnvironment.getApplication().getSharedPreferences(d(keys, 0, 1, 2335), Activity.MODE_PRIVATE).edit()
                .putString(d(keys, 27, 7, 2967), version).putString(d(keys, 40, 7, 3245), "A new version")
                .putString(d(DialogShareListener.getEncodedTable(), 26, 4, 1572), "https://example.org/app").commit();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void launcherRetriesUntilItStoresTheConfigThenOpensHome() throws Exception {
        Home1Activity splash = Robolectric.buildActivity(Home1Activity.class).setup().get();
        // The first attempt runs while no server answers, so no activity may have started yet.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Started only now, so only a later retry by the launcher can reach it and open home.
        ApiStandIn.start();
        Intent next = null;
        // Polls up to 1000 times at 10 ms, about ten seconds, draining the looper each time so
        // callbacks posted from other threads run; if home never opens, next stays null and the
        // assertions below throw a NullPointerException.
        for (int i = 0; i < 1000 && (next = shadowOf(splash).getNextStartedActivity()) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ApiStandIn.stop();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        short[] keys = HomeActivity._keyTable();
        // The home intent must carry an extra whose key and value are the same decoded string.
        String extra = d(keys, 5, 1, 1794);
        assertTrue(extra.equals(next.getStringExtra(extra)));
        SharedPreferences stored = splash.getSharedPreferences(d(keys, 0, 1, 2335), Activity.MODE_PRIVATE);
        // The launcher must also have stored the version from the config answer, which ApiStandIn
        // gives as 1.0.
        assertTrue("1.0".equals(stored.getString(d(keys, 27, 7, 2967), null)));
    }

    @Test
    public void upgradeDialogOpensTheStoredLinkOrClosesTheApp() {
        // With version 2 stored, the dialog must already be showing with the stored message.
        HomeActivity activity = homeWithVersion("2");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A new version", shadowOf(dialog).getMessage().toString());
        // The positive button must start an intent with the decoded action and the stored link as
        // data, and finish the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertTrue(d(DialogShareListener.getEncodedTable(), 0, 26, 1674).equals(opened.getAction()));
        assertEquals(Uri.parse("https://example.org/app"), opened.getData());
        assertTrue(activity.isFinishing());

        // A fresh activity, since the first is finishing; here only the negative button is
        // checked, and it must finish too.
        HomeActivity other = homeWithVersion("2");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void noUpgradeDialogAtVersionOnePointOneOrWithoutOne() {
        // Neither 1.1 nor an empty version may bring up a dialog, so the latest dialog stays null.
        homeWithVersion("1.1");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        homeWithVersion("");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void shareCardOpensTheLinkBuiltFromPrefs() {
        short[] share = ShareClickListener.getEncodedTable();
        short[] keys = HomeActivity._keyTable();
        // The share link must be fixed decoded pieces with these two values between them:
        // piece(49,8) + "one" + piece(48,1) + "two" + piece(37,11).
        RuntimeEnvironment.getApplication().getSharedPreferences(d(keys, 3, 2, 904), Activity.MODE_PRIVATE).edit()
                .putString(d(share, 26, 5, 1196), "one").putString(d(share, 31, 6, 1088), "two").commit();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivity.getLayoutCard3(activity).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertTrue(d(share, 0, 26, 1794).equals(opened.getAction()));
        assertTrue(Uri.parse(d(share, 49, 8, 1041) + "one" + d(share, 48, 1, 2926) + "two" + d(share, 37, 11, 1145)).equals(opened.getData()));
    }

    @Test
    public void backOrTheHeaderIconShowsTheExitDialogWhoseButtonsCancelOrExit() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Back must show the exit dialog; cancel dismisses it without finishing the activity.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.text_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // The header icon must build a new dialog rather than reshow the old one, and its exit
        // view must finish the activity.
        activity.findViewById(R.id.icon_header).performClick();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachTabHighlightsItselfOnly() {
        HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // texts[i] and icons[i] belong to tabs[i]; the panel icon is both the sixth tab and its
        // own icon, so texts has five entries and icons six.
        TextView[] texts = {HomeActivity.getTextDrawer(a), HomeActivity.getTextFooter(a), HomeActivity.getTextFooter2(a), HomeActivity.getTextTile(a), HomeActivity.getTextBadge(a)};
        ImageView[] icons = {HomeActivity.getIconDrawer(a), HomeActivity.getIconFooter(a), HomeActivity.getIconTile2(a), HomeActivity.getIconTile(a), HomeActivity.getIconBadge(a), HomeActivity.getIconPanel(a)};
        android.view.View[] tabs = {HomeActivity.getLayoutPanel(a), HomeActivity.getLayoutFooter1(a), HomeActivity.getLayoutFooter2(a), HomeActivity.getLayoutDrawer2(a), HomeActivity.getLayoutDrawer(a), HomeActivity.getIconPanel(a)};
        // Right after setup the first tab is the highlighted one.
        assertHighlighted(texts, icons, 0);
        // Clicks run from the last tab down to the first, so the highlight moves on every click
        // and the loop ends back on tab 0.
        for (int tab = tabs.length - 1; tab >= 0; tab--) {
            tabs[tab].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertHighlighted(texts, icons, tab);
        }
    }

    /**
     * Only index tab may carry the highlight colours, every other view 0xFFFFFFFF; the icon colour
     * is read through a cast, so an icon without a PorterDuffColorFilter fails with a
     * ClassCastException or NullPointerException.
     */
    static void assertHighlighted(TextView[] texts, ImageView[] icons, int tab) {
        for (int i = 0; i < texts.length; i++) assertEquals(i == tab ? 0xFF00E676 : 0xFFFFFFFF, texts[i].getCurrentTextColor());
        for (int i = 0; i < icons.length; i++) assertEquals(i == tab ? 0xFF00C853 : 0xFFFFFFFF, ((PorterDuffColorFilter) icons[i].getColorFilter()).getColor());
    }
}
