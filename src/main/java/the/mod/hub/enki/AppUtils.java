/*
 * Stateless static helpers that cast Object arguments to views, adapters, raw lists and maps, JSON
 * and date types and make one call each, plus request forwarders into SettingsStore and ApiClient.
 * Several names lead to the same call. Six decode variants forward to StringDecoder.decodeChars,
 * ten int getters return the constant 1, and the parameterless Object accessors return fixed
 * integers boxed as Integer. An argument of the wrong runtime type throws ClassCastException at
 * the cast, before the framework call.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppUtils {
    /**
     * Returns null while the fragment is not attached to an activity.
     */
    public static Object activityOf(Object fragment) { return ((Fragment) fragment).getActivity(); }
    public static RecyclerView.Adapter adapterOf(Object recycler) { return ((RecyclerView) recycler).getAdapter(); }
    /**
     * addItem and addRecord make the same raw ArrayList add, with no check on the element type.
     */
    public static void addItem(Object list, Object item) { ((ArrayList) list).add(item); }
    public static void addRecord(Object list, Object record) { ((ArrayList) list).add(record); }
    /**
     * Editor.commit writes synchronously and returns whether it succeeded; that boolean is dropped
     * here.
     */
    public static void applyEdits(Object editor) { ((SharedPreferences.Editor) editor).commit(); }
    /**
     * asString, asText, getText, stringOf and textOf use String.valueOf(Object), so a null value
     * gives the text null instead of throwing.
     */
    public static String asString(Object value) { return String.valueOf(value); }
    public static String asText(Object value) { return String.valueOf(value); }
    public static Object badgeTextIdMask() { return 0x7b00; }
    /**
     * The overload is chosen by the static type of the first argument, so a caller holding only an
     * Object must use setAdapter instead.
     */
    public static void bindAdapter(ListView list, Object adapter) { list.setAdapter((ListAdapter) adapter); }
    public static void bindAdapter(RecyclerView recycler, Object adapter) { recycler.setAdapter((RecyclerView.Adapter) adapter); }
    /**
     * bindRequest, request, sendRequest and startRequest all forward unchanged to
     * SettingsStore.request.
     */
    public static void bindRequest(Object store, String method, String url, String tag, Object listener) { ((SettingsStore) store).request(method, url, tag, (RequestListener) listener); }
    public static int checkFlag() { return 1; }
    public static int checkState() { return 1; }
    /**
     * The commit runs asynchronously, and FragmentTransaction.commit throws IllegalStateException
     * after the host activity has saved its state.
     */
    public static void commit(Object transaction) { ((FragmentTransaction) transaction).commit(); }
    public static Object containerIdMask() { return 0x1ab7b7; }
    /**
     * countOf and sizeOf return the same ArrayList size.
     */
    public static int countOf(Object list) { return ((ArrayList) list).size(); }
    public static AlertDialog create(Object builder) { return ((AlertDialog.Builder) builder).create(); }
    public static String decode(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeRange(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeSeg(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeSegment(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeString(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeText(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static Locale defaultLocale() { return Locale.getDefault(); }
    public static Object detailTextIdMask() { return 0xc00; }
    public static Object dividerSalt() { return 0x68; }
    public static Object emptyIdSalt() { return 0x28; }
    /**
     * Skips SettingsStore.request and passes the store straight to ApiClient.send, which reads the
     * store's params, extras and activity itself.
     */
    public static void execute(Object requester, Object store, String method, String url, String tag, Object listener) { ((ApiClient) requester).send((SettingsStore) store, method, url, tag, (RequestListener) listener); }
    /**
     * Returns null when the current content view holds no view with that id.
     */
    public static View findViewById(Object activity, int id) { return ((Activity) activity).findViewById(id); }
    public static int flagValue() { return 1; }
    public static Object footerIdSalt() { return 0x5c; }
    /**
     * formatDate and reformat make the same call; the pattern and locale come from the format
     * object that is passed in.
     */
    public static String formatDate(Object format, Object date) { return ((SimpleDateFormat) format).format((Date) date); }
    public static Object fragmentLayoutIdKey() { return 0x400; }
    public static Object fragmentLayoutIdSalt() { return 0x6a; }
    public static ListAdapter getAdapter(ListView list) { return list.getAdapter(); }
    public static RecyclerView.Adapter getAdapter(RecyclerView recycler) { return recycler.getAdapter(); }
    public static int getAppFlag() { return 1; }
    /**
     * getArray and getJsonArray are identical; each throws JSONException when the key is missing
     * or its value is not an array.
     */
    public static JSONArray getArray(Object object, String key) throws JSONException { return ((JSONObject) object).getJSONArray(key); }
    public static int getFlag() { return 1; }
    public static JSONArray getJsonArray(Object object, String key) throws JSONException { return ((JSONObject) object).getJSONArray(key); }
    public static ListAdapter getListAdapter(Object list) { return ((ListView) list).getAdapter(); }
    public static int getState() { return 1; }
    public static int getStatus() { return 1; }
    public static String getText(Object value) { return String.valueOf(value); }
    public static int guard() { return 1; }
    public static int guardLevel() { return 1; }
    public static int guardValue() { return 1; }
    public static boolean hasNext(Object iterator) { return ((Iterator) iterator).hasNext(); }
    public static Object headerIdMask() { return 0x1a6b00; }
    public static Object headerIdSalt() { return 0x5d; }
    public static Object headerTitleIdMask() { return 0x1ac7c0; }
    public static Object headlineTextIdMask() { return 0x7200; }
    public static Object hiddenImageIdMask() { return 0x1aa6ce; }
    public static Object idPartF() { return 0x1ab88b; }
    public static Object idPartG() { return 0x54; }
    public static Object idPartH() { return 0x15; }
    public static Object idPartI() { return 0x1ab4e7; }
    public static Object idPartJ() { return 0x200; }
    public static Object idPartK() { return 0x27; }
    /**
     * The itemView is the root view the holder was created with.
     */
    public static View itemViewOf(Object holder) { return ((RecyclerView.ViewHolder) holder).itemView; }
    public static Object layoutKey() { return 0x1e4f; }
    /**
     * These overloads resolve by static type: a String gives its character count, and a JSONArray
     * gives its element count.
     */
    public static int lengthOf(String text) { return text.length(); }
    public static int lengthOf(JSONArray array) { return array.length(); }
    public static Object line1IdSalt() { return 0xde; }
    public static Object line3IdKey() { return 0xde79; }
    public static Object linear11IdSalt() { return 0x43; }
    public static Object linear13IdSalt() { return 0x36; }
    public static Object linear14IdMask() { return 0x500; }
    public static Object linear1IdSalt() { return 0x95; }
    public static Object linear7IdSalt() { return 0x4a; }
    public static Object linear8IdMask() { return 0x1a6700; }
    public static Object linear9IdMask() { return 0x1aae79; }
    public static Object listLayoutIdSalt() { return 0xdc; }
    public static Object listViewIdKey() { return 0x1ab632; }
    public static Locale locale() { return Locale.getDefault(); }
    /**
     * Returns null both for a missing key and for a key mapped to null; HashMap.containsKey tells
     * the two apart.
     */
    public static Object mapGet(Object map, Object key) { return ((HashMap) map).get(key); }
    /**
     * mapPut, put and putEntry make the same call, each replacing any earlier value for an equal
     * key.
     */
    public static void mapPut(Object map, Object key, Object value) { ((HashMap) map).put(key, value); }
    /**
     * trim removes only leading and trailing characters up to U+0020, so other Unicode spaces
     * stay.
     */
    public static String normalize(String text) { return text.trim(); }
    /**
     * notifyAdapter and notifyChanged are identical and need a BaseAdapter.
     */
    public static void notifyAdapter(Object adapter) { ((BaseAdapter) adapter).notifyDataSetChanged(); }
    public static void notifyChanged(Object adapter) { ((BaseAdapter) adapter).notifyDataSetChanged(); }
    public static void put(Object map, Object key, Object value) { ((HashMap) map).put(key, value); }
    public static void putEntry(Object map, Object key, Object value) { ((HashMap) map).put(key, value); }
    public static Object ratingTextIdMask() { return 0x1a7a00; }
    public static Object ratingTextIdSalt() { return 0xad; }
    public static String reformat(Object format, Object date) { return ((SimpleDateFormat) format).format((Date) date); }
    public static void request(Object store, String method, String url, String tag, Object listener) { ((SettingsStore) store).request(method, url, tag, (RequestListener) listener); }
    public static Object rowLayoutIdKey() { return 0x1ab738; }
    /**
     * Needs an ItemListAdapter, and the row comes from its getRow.
     */
    public static Object rowOf(Object adapter, int position) { return ((ItemListAdapter) adapter).getRow(position); }
    public static Object sanitairKey() { return 0x6900; }
    /**
     * For a ListView this animates the scroll; the RecyclerView overload jumps to the position
     * through the layout manager without animation.
     */
    public static void scrollTo(ListView list, int position) { list.smoothScrollToPosition(position); }
    public static void scrollTo(RecyclerView.LayoutManager manager, int position) { manager.scrollToPosition(position); }
    public static void sendRequest(Object store, String method, String url, String tag, Object listener) { ((SettingsStore) store).request(method, url, tag, (RequestListener) listener); }
    public static void setAdapter(Object list, Object adapter) { ((ListView) list).setAdapter((ListAdapter) adapter); }
    public static void setBackgroundColor(Object view, int color) { ((View) view).setBackgroundColor(color); }
    public static void setClass(Object intent, Object context, Class<?> target) { ((Intent) intent).setClass((Context) context, target); }
    public static void setContentView(Object activity, int layout) { ((Activity) activity).setContentView(layout); }
    public static void setDecodedText(Object view, String text) { ((TextView) view).setText(text); }
    public static void setIntentData(Object intent, Object uri) { ((Intent) intent).setData((Uri) uri); }
    public static void setText(Object view, String text) { ((TextView) view).setText(text); }
    /**
     * Returns the same builder so calls can chain.
     */
    public static AlertDialog.Builder setTitle(Object builder, String title) { return ((AlertDialog.Builder) builder).setTitle(title); }
    public static int sizeOf(Object list) { return ((ArrayList) list).size(); }
    /**
     * Pattern.quote makes the separator literal, so "." or "|" splits on that character instead of
     * acting as a regex. For example, split("a.b", ".") gives [a, b]. String.split drops trailing
     * empty pieces.
     */
    public static String[] split(String text, String separator) { return text.split(Pattern.quote(separator)); }
    /**
     * The limit of 2 splits only at the first separator: splitPair("k=v=w", "=") gives [k, v=w],
     * and text without the separator gives a one-element array.
     */
    public static String[] splitPair(String text, String separator) { return text.split(Pattern.quote(separator), 2); }
    public static void startRequest(Object store, String method, String url, String tag, Object listener) { ((SettingsStore) store).request(method, url, tag, (RequestListener) listener); }
    public static Object statSalt() { return 0x7b; }
    public static Object statusIconIdSalt() { return 0xee; }
    public static Object statusIdMask() { return 0x1ac705; }
    public static Object statusTextIdMask() { return 0x1abb39; }
    public static String stringOf(Object value) { return String.valueOf(value); }
    public static Object subLayoutIdKey() { return 0x100; }
    /**
     * Throws StringIndexOutOfBoundsException unless 0 <= start <= end <= length. The end is
     * exclusive, so substring("abcdef", 1, 3) gives "bc".
     */
    public static String substring(String text, int start, int end) { return text.substring(start, end); }
    public static Object subtitleIdMask() { return 0x1a7100; }
    public static int textLength(String text) { return text.length(); }
    public static String textOf(Object value) { return String.valueOf(value); }
    public static Object tintedIconIdSalt() { return 0x5d; }
    /**
     * Unlike the String.valueOf helpers, this calls toString directly, so a null argument throws
     * NullPointerException.
     */
    public static String toText(Object builder) { return builder.toString(); }
    public static Object volKey() { return 0x1a6800; }
    public static Object volSalt() { return 0x10; }
}
