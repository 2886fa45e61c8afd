/*
 * Static one-line helpers that take their receivers as Object, cast them to Android or AndroidX
 * types and make a single framework call, so callers need no static types. A receiver of the wrong
 * runtime type throws ClassCastException before any framework method runs. The parameterless
 * Object accessors return fixed integer literals boxed as Integer. decode forwards to
 * StringDecoder.decodeChars. Nothing here keeps state or needs a call order.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

class ActivityCalls {
    /**
     * Takes any object and does nothing with it.
     */
    public static void applySavedState(Object activity) { }
    /**
     * Each Object-typed constant accessor autoboxes its int literal to an Integer, so a caller
     * must cast or unbox it to read the number.
     */
    public static Object bannerKey() { return 0x7900; }
    public static Object cardOneMask() { return 0x62; }
    public static Object closeIconMask() { return 0x79; }
    public static Object closeKey() { return 0x1a1f00; }
    public static Object closeMask() { return 0x6c; }
    /**
     * Passes all four arguments unchanged to StringDecoder.decodeChars and returns its result.
     */
    public static String decode(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static Object drawerIconKey() { return 0x7b00; }
    public static Object drawerKey() { return 0x6f00; }
    public static Object drawerMask() { return 0xfa; }
    public static Object drawerTextKey() { return 0x1ac5cf; }
    public static Object footerOneKey() { return 0x1a7300; }
    public static Object footerTwoKey() { return 0x7a00; }
    public static SharedPreferences getSharedPreferences(Object activity, String name, int mode) { return ((Activity) activity).getSharedPreferences(name, mode); }
    public static FragmentManager getSupportFragmentManager(Object activity) { return ((AppCompatActivity) activity).getSupportFragmentManager(); }
    /**
     * Returns the constant 1, whatever the state.
     */
    public static int guard() { return 1; }
    public static View inflate(Object inflater, int layout, ViewGroup root) { return ((LayoutInflater) inflater).inflate(layout, root); }
    /**
     * Needs a HomeActivity; any other Activity fails the cast before checkUpgrade runs.
     */
    public static void prepare(Object activity) { ((HomeActivity) activity).checkUpgrade(); }
    /**
     * Returns the same transaction so calls can chain; the container change takes effect only when
     * the transaction is committed.
     */
    public static FragmentTransaction replaceFragment(Object transaction, int container, Object fragment) { return ((FragmentTransaction) transaction).replace(container, (Fragment) fragment); }
    public static Object secondTileMask() { return 0x87; }
    /**
     * Both listener setters make the same View.setOnClickListener call, so either one works for
     * any View.
     */
    public static void setLayoutClickListener(Object view, Object listener) { ((View) view).setOnClickListener((View.OnClickListener) listener); }
    public static void setTextClickListener(Object view, Object listener) { ((View) view).setOnClickListener((View.OnClickListener) listener); }
    public static void setTextColor(Object view, int color) { ((TextView) view).setTextColor(color); }
    public static void setView(Object dialog, Object view) { ((AlertDialog) dialog).setView((View) view); }
    public static Object tileIconMask() { return 0x85; }
}
