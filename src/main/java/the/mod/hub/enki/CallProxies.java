/*
 * Wrappers that cast Object arguments for map lookup, fragment navigation and enabling a list,
 * plus a decode forwarder and constant accessors.
 */
package the.mod.hub.enki;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

class CallProxies {
    public static String decodeName(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static Object getValue(Object map, Object key) { return ((HashMap) map).get(key); }
    /**
     * Fragment.startActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    public static void launchIntent(Object fragment, Object intent) { ((Fragment) fragment).startActivity((Intent) intent); }
    public static Object layoutIdMask() { return 0x4; }
    public static int probeLevel() { return -1; }
    /**
     * Returns the key's hashCode, so equal keys give equal ids but distinct keys may collide; a
     * null key throws NullPointerException.
     */
    public static int resolveId(Object key) { return key.hashCode(); }
    public static void setListEnabled(Object list, boolean enabled) { ((ListView) list).setEnabled(enabled); }
}
