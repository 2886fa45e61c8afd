/*
 * Casting helpers for maps, lists and text views, a request forwarder into SettingsStore, a decode
 * forwarder, and parameterless accessors that return fixed integers boxed as Integer.
 */
package the.mod.hub.enki;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

class CoreUtils {
    public static Object arrowSeed() { return 0x7e; }
    public static Object buttonSeed() { return 0xd4; }
    /**
     * Returns true even for a key mapped to null, which a plain get cannot show.
     */
    public static boolean containsKey(Object map, Object key) { return ((HashMap) map).containsKey(key); }
    public static String decodeString(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static Object dividerSeed() { return 0xd800; }
    public static Object iconSeed() { return 0x1a7d00; }
    public static Object layoutSeed() { return 0x1700; }
    public static Object pageSeed() { return 0xc00; }
    /**
     * Forwards unchanged to SettingsStore.request; the listener must be a RequestListener or the
     * cast fails.
     */
    public static void request(Object store, String method, String url, String tag, Object listener) { ((SettingsStore) store).request(method, url, tag, (RequestListener) listener); }
    public static int seedCheck() { return 1; }
    public static void setText(Object view, String text) { ((TextView) view).setText(text); }
    public static int size(Object list) { return ((ArrayList) list).size(); }
    public static Object subtitleSeed() { return 0x1400; }
    public static Object textSeed() { return 0x1aa6e0; }
    /**
     * Gives the text null for a null value instead of throwing.
     */
    public static String toStr(Object value) { return String.valueOf(value); }
}
