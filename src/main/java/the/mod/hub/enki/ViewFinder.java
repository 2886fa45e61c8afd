/*
 * Cast-and-forward helpers for activities, views, layout inflation, intents and image tinting,
 * plus seed methods that return fixed int literals boxed as Object. Both decode and decodeString
 * hand their arguments unchanged to StringDecoder.decodeChars, so they give the same result for
 * the same input. The class has no fields, so there is no shared state and no required call order.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

class ViewFinder {
    public static FragmentTransaction beginTransaction(Object manager) { return ((FragmentManager) manager).beginTransaction(); }
    public static Object cornerSeed() { return 0xde; }
    public static String decode(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeString(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static View findView(Object view, int id) { return ((View) view).findViewById(id); }
    public static void finish(Object activity) { ((Activity) activity).finish(); }
    /**
     * This is only a cast: the returned Context is the same activity object, and an argument that
     * is not a Context throws ClassCastException.
     */
    public static Context getContext(Object activity) { return (Context) activity; }
    public static PorterDuff.Mode getTintMode() { return PorterDuff.Mode.SRC_IN; }
    public static Object gridSeed() { return 0x17; }
    /**
     * With attach true and a non-null root, LayoutInflater returns root rather than the inflated
     * layout; with attach false it returns the new layout's top view.
     */
    public static View inflate(Object inflater, int layout, ViewGroup root, boolean attach) { return ((LayoutInflater) inflater).inflate(layout, root, attach); }
    public static LayoutInflater inflaterOf(Object activity) { return ((Activity) activity).getLayoutInflater(); }
    public static Object inflaterSeed() { return 0x3; }
    public static Object labelSeed() { return 0x1abfee; }
    public static Object listSeed() { return 0xd00; }
    public static void setAction(Object intent, String action) { ((Intent) intent).setAction(action); }
    public static void setTint(Object view, int color, Object mode) { ((ImageView) view).setColorFilter(color, (PorterDuff.Mode) mode); }
    public static Object sideSeed() { return 0x600; }
    public static Object tagSeed() { return 0xfb; }
}
