/*
 * Static one-line helpers that cast their Object arguments to Android or collection types and
 * forward a single call to them. The seed methods return fixed Integers boxed as Object, and idOf
 * turns such a value back into an int.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Objects;

class PrefsUtils {
    public static Object badgeSeed() { return 0x3f; }
    /**
     * Only forwards to StringDecoder.decodeChars with the same table, start, length and key.
     */
    public static String decodeString(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    /**
     * Objects.equals is null-safe, so two null strings count as equal and one null never throws.
     */
    public static boolean equalsText(String a, String b) { return Objects.equals(a, b); }
    public static int flagSeed() { return -1; }
    public static Activity getHostActivity(Object fragment) { return ((Fragment) fragment).getActivity(); }
    /**
     * For an Integer key, hashCode is the value itself, so idOf(badgeSeed()) gives 0x3f. For a
     * String key, it is the string's hash, not a parsed number.
     */
    public static int idOf(Object key) { return key.hashCode(); }
    /**
     * The adapter must be an ExamplesAdapter, or the cast throws ClassCastException.
     */
    public static Object itemAt(Object adapter, int position) { return ((ExamplesAdapter) adapter).getEntry(position); }
    public static Object listenerSeed() { return 0xdf; }
    public static Object progressSeed() { return 0x1ab373; }
    public static String requestTag() { return ""; }
    public static void setBackground(Object view, Object drawable) { ((View) view).setBackground((Drawable) drawable); }
    public static void setListener(Object list, Object listener) { ((ListView) list).setOnItemClickListener((AdapterView.OnItemClickListener) listener); }
    /**
     * Only toggles the list's vertical scrollbar. No other view changes.
     */
    public static void setLoading(Object list, boolean enabled) { ((ListView) list).setVerticalScrollBarEnabled(enabled); }
    public static void setVisibility(Object view, int visibility) { ((View) view).setVisibility(visibility); }
    /**
     * HashMap.get returns null both for a missing key and for a key mapped to null.
     */
    public static Object valueOf(Object map, Object key) { return ((HashMap) map).get(key); }
}
