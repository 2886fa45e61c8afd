/*
 * Static helpers for fragment transactions, dialogs, layout parameters, visibility, preferences
 * and display density; each casts an Object argument to the type it needs and forwards one call.
 * The mask and key methods return fixed int literals boxed as Object, and defaultText and guard
 * return constants. finishSetup is the only method tied to an app class: it requires a
 * HomeActivity and calls its adjustCardWidth.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

class WidgetCalls {
    /**
     * Returns the same transaction for chaining; nothing takes effect until the transaction is
     * committed.
     */
    public static FragmentTransaction addToBackStack(Object transaction, String name) { return ((FragmentTransaction) transaction).addToBackStack(name); }
    public static Object badgeTextMask() { return 0x37; }
    public static Object cancelKey() { return 0x1aaabb; }
    public static String decode(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String defaultText() { return ""; }
    /**
     * density is the factor from dp to pixels, so a density of 2.0 means 10dp spans 20 pixels.
     */
    public static float density(Object metrics) { return ((DisplayMetrics) metrics).density; }
    public static Object exitKey() { return 0x1aba6c; }
    public static Object exitLayoutKey() { return 0x40; }
    public static Object exitLayoutMask() { return 0x5a; }
    public static void finishSetup(Object activity) { ((HomeActivity) activity).adjustCardWidth(); }
    public static Object footerKey() { return 0x1ac00a; }
    public static LayoutInflater getLayoutInflater(Object activity) { return ((Activity) activity).getLayoutInflater(); }
    public static ViewGroup.LayoutParams getLayoutParams(Object view) { return ((View) view).getLayoutParams(); }
    public static Resources getResources(Object activity) { return ((Activity) activity).getResources(); }
    /**
     * Returns fallback when the key is absent, and throws ClassCastException if the stored value
     * is not a String.
     */
    public static String getString(Object preferences, String key, String fallback) { return ((SharedPreferences) preferences).getString(key, fallback); }
    public static ViewGroup.LayoutParams getTextLayoutParams(Object view) { return ((View) view).getLayoutParams(); }
    public static int guard() { return -1; }
    /**
     * A null key throws NullPointerException here.
     */
    public static int hashOf(Object key) { return key.hashCode(); }
    /**
     * replace removes the fragments already added to container before it adds the new one.
     */
    public static FragmentTransaction replaceFragment(Object transaction, int container, Object fragment) { return ((FragmentTransaction) transaction).replace(container, (Fragment) fragment); }
    public static Object rowOneKey() { return 0x100; }
    public static Object rowOneMask() { return 0xfd; }
    public static Object rowTwoMask() { return 0xbe; }
    public static void setDialogCancelable(Object dialog, boolean cancelable) { ((Dialog) dialog).setCancelable(cancelable); }
    public static void setLayoutParams(Object view, Object params) { ((View) view).setLayoutParams((ViewGroup.LayoutParams) params); }
    public static void setTextVisibility(Object view, int visibility) { ((View) view).setVisibility(visibility); }
    public static void setVisibility(Object view, int visibility) { ((View) view).setVisibility(visibility); }
    public static void show(Object dialog) { ((Dialog) dialog).show(); }
    public static Object subtitleKey() { return 0x1b00; }
    public static Object subtitleMask() { return 0xa0; }
    /**
     * Objects.equals is true for two nulls and false when only one side is null, so neither
     * argument needs a null check.
     */
    public static boolean textEquals(String a, String b) { return Objects.equals(a, b); }
    public static Object tileTextKey() { return 0x1900; }
}
