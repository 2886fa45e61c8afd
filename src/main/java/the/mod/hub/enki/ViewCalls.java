/*
 * Static one-line helpers that take untyped Object arguments, cast each to the Android or AndroidX
 * type it needs (FragmentManager, Activity, View, Intent, ImageView, AlertDialog.Builder) and
 * forward a single call, so an argument of the wrong type fails with ClassCastException at the
 * cast. The other methods return fixed int literals boxed as Object, or the SRC_IN tint mode, and
 * decode passes its arguments straight to StringDecoder.decodeChars. No state is kept, so the
 * calls can come in any order.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

class ViewCalls {
    public static FragmentTransaction beginTransaction(Object manager) { return ((FragmentManager) manager).beginTransaction(); }
    /**
     * Key methods like this return an int literal autoboxed to Integer, so a caller must cast back
     * to Integer before using it as a number.
     */
    public static Object contentKey() { return 0x1ac210; }
    public static String decode(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static PorterDuff.Mode filterMode() { return PorterDuff.Mode.SRC_IN; }
    public static View findView(Object activity, int id) { return ((Activity) activity).findViewById(id); }
    public static View findViewIn(Object view, int id) { return ((View) view).findViewById(id); }
    public static Object footerIconKey() { return 0x1aacea; }
    public static Object footerTextKey() { return 0x1a6900; }
    public static Object panelKey() { return 0x1ac91a; }
    public static Object promptKey() { return 0xe00; }
    public static Object promptMask() { return 0xe5; }
    /**
     * Returns null when the intent has no extra under key.
     */
    public static String readExtra(Object intent, String key) { return ((Intent) intent).getStringExtra(key); }
    public static Object secondTileKey() { return 0x1a6200; }
    public static void setColorFilter(Object view, int color, Object mode) { ((ImageView) view).setColorFilter(color, (PorterDuff.Mode) mode); }
    public static void setMessage(Object builder, String message) { ((AlertDialog.Builder) builder).setMessage(message); }
    public static void setNegativeButton(Object builder, String text, Object listener) { ((AlertDialog.Builder) builder).setNegativeButton(text, (DialogInterface.OnClickListener) listener); }
    public static void setPositiveButton(Object builder, String text, Object listener) { ((AlertDialog.Builder) builder).setPositiveButton(text, (DialogInterface.OnClickListener) listener); }
    public static Object shareTitleKey() { return 0x1a7300; }
    public static Object titleKey() { return 0x6800; }
}
