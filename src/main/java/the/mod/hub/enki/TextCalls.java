/*
 * Static forwarders for fragment transactions, dialogs, windows and text views. The rest are
 * methods that return fixed Integers typed as Object. Except for parseDouble, each helper casts
 * its argument and makes one call. A wrong type throws ClassCastException.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

class TextCalls {
    public static Object badgeIconMask() { return 0x1ac1c1; }
    public static Object badgeTextKey() { return 0x7c00; }
    public static Object bannerMask() { return 0x29; }
    public static Object cardIconKey() { return 0x1abd06; }
    public static Object cardOneKey() { return 0x6e00; }
    public static Object cardThreeKey() { return 0x1abb2e; }
    public static Object closeIconKey() { return 0x1500; }
    /**
     * commit schedules the transaction to run later on the main thread. Calling it after the
     * activity has saved its state throws IllegalStateException.
     */
    public static void commit(Object transaction) { ((FragmentTransaction) transaction).commit(); }
    /**
     * Builds the dialog without showing it. UiBridge.show displays it.
     */
    public static AlertDialog create(Object builder) { return ((AlertDialog.Builder) builder).create(); }
    public static String decode(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static Object drawerIconMask() { return 0x53; }
    public static Object drawerTwoKey() { return 0x1abbc6; }
    public static Object footerOneMask() { return 0xc7; }
    public static Object footerTextMask() { return 0x51; }
    public static Object footerTwoMask() { return 0xef; }
    /**
     * The resources object must be an android.content.res.Resources instance.
     */
    public static DisplayMetrics getDisplayMetrics(Object resources) { return ((Resources) resources).getDisplayMetrics(); }
    public static Intent getIntent(Object activity) { return ((Activity) activity).getIntent(); }
    public static Window getWindow(Object dialog) { return ((Dialog) dialog).getWindow(); }
    public static int guard() { return 1; }
    public static Object headerIconKey() { return 0x1aab56; }
    public static Object mainLayoutKey() { return 0xdd9a; }
    public static Object panelIconKey() { return 0x1100; }
    public static Object panelIconMask() { return 0x63; }
    /**
     * Only an empty string maps to 0. "3.5" gives 3.5, while " " and "abc" throw
     * NumberFormatException, and null throws NullPointerException.
     */
    public static double parseDouble(String text) { return text.isEmpty() ? 0 : Double.parseDouble(text); }
    public static Object rateKey() { return 0x1abc77; }
    public static Object rowTwoKey() { return 0x900; }
    /**
     * The window comes from getWindow above. The resource replaces the whole window background.
     */
    public static void setBackgroundDrawableResource(Object window, int resource) { ((Window) window).setBackgroundDrawableResource(resource); }
    /**
     * With false, the back key and outside touches no longer dismiss the built dialog.
     */
    public static void setCancelable(Object builder, boolean cancelable) { ((AlertDialog.Builder) builder).setCancelable(cancelable); }
    /**
     * Replaces the Activity's whole view hierarchy with the given layout.
     */
    public static void setContentView(Object activity, int layout) { ((Activity) activity).setContentView(layout); }
    public static void setImageClickListener(Object view, Object listener) { ((View) view).setOnClickListener((View.OnClickListener) listener); }
    public static void setLayoutParams(Object view, Object params) { ((View) view).setLayoutParams((ViewGroup.LayoutParams) params); }
    /**
     * The view must be a TextView, or the cast throws.
     */
    public static void setText(Object view, String text) { ((TextView) view).setText(text); }
    public static void setTitle(Object builder, String title) { ((AlertDialog.Builder) builder).setTitle(title); }
    public static Object sharedKey() { return 0x1ac6b8; }
    public static Object shareTitleMask() { return 0x95; }
    public static Object tileIconKey() { return 0x7500; }
    public static Object tileTextMask() { return 0xaf; }
    public static Object titleMask() { return 0xa9; }
}
