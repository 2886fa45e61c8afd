/*
 * Static forwarders that cast each Object argument and call one method. Together they cover
 * walking a JSONObject's keys (keys, hasNext), reading arrays (getJSONArray, length), filling raw
 * lists and maps (add, put), formatting dates and refreshing a ListView adapter. None of them
 * keeps state.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CallRelay {
    public static void add(Object list, Object item) { ((ArrayList) list).add(item); }
    public static void commit(Object transaction) { ((FragmentTransaction) transaction).commit(); }
    public static String decode(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    /**
     * The pattern and locale come from the SimpleDateFormat passed in, not from locale().
     */
    public static String format(Object format, Object date) { return ((SimpleDateFormat) format).format((Date) date); }
    /**
     * Returns null while the fragment is detached.
     */
    public static Activity getActivity(Object fragment) { return ((Fragment) fragment).getActivity(); }
    public static ListAdapter getAdapter(Object list) { return ((ListView) list).getAdapter(); }
    public static JSONArray getJSONArray(Object object, String key) throws JSONException { return ((JSONObject) object).getJSONArray(key); }
    public static boolean hasNext(Object iterator) { return ((Iterator) iterator).hasNext(); }
    public static Iterator<String> keys(Object object) { return ((JSONObject) object).keys(); }
    public static int length(Object array) { return ((JSONArray) array).length(); }
    /**
     * Reads Locale.getDefault on each call, so it follows a changed default locale.
     */
    public static Locale locale() { return Locale.getDefault(); }
    /**
     * Needs a BaseAdapter; the attached list redraws from the adapter's current data.
     */
    public static void notifyDataSetChanged(Object adapter) { ((BaseAdapter) adapter).notifyDataSetChanged(); }
    /**
     * A raw HashMap put accepts any key and value types and overwrites the value for an equal key.
     */
    public static void put(Object map, Object key, Object value) { ((HashMap) map).put(key, value); }
    public static void setAdapter(Object list, Object adapter) { ((ListView) list).setAdapter((ListAdapter) adapter); }
    public static void setText(Object view, String text) { ((TextView) view).setText(text); }
}
