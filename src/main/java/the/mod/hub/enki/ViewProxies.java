/*
 * Forwarding helpers used around fragments: each casts its Object argument to Fragment, View,
 * LayoutInflater or Intent and makes one call, while the two key methods return fixed int literals
 * boxed as Object.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

class ViewProxies {
    public static String decodeSlice(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static View findView(Object view, int id) { return ((View) view).findViewById(id); }
    /**
     * getActivity returns null when the fragment is not attached to an activity.
     */
    public static Activity getSource(Object fragment) { return ((Fragment) fragment).getActivity(); }
    public static View inflate(Object inflater, int layout, ViewGroup root, boolean attach) { return ((LayoutInflater) inflater).inflate(layout, root, attach); }
    public static Object layoutIdKey() { return 0x1100; }
    public static Object listIdKey() { return 0xd00; }
    public static void putExtra(Object intent, String key, String value) { ((Intent) intent).putExtra(key, value); }
}
