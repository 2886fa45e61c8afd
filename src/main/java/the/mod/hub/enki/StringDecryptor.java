/*
 * Static forwarders that cast Object arguments and make one Android, Java or org.json call each.
 * Despite the class name, decryptRange, decryptText and the decode variants do no work of their
 * own; they pass straight to StringDecoder.decodeChars. Each parameterless int method here returns
 * 1, where the matching ones in UiBridge return -1. Wrong argument types throw ClassCastException.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class StringDecryptor {
    /**
     * Null when the fragment is detached from its Activity.
     */
    public static Activity activityOf(Object fragment) { return ((Fragment) fragment).getActivity(); }
    public static Object adapterItem(Object adapter, int position) { return ((MapProvider) adapter).itemAt(position); }
    /**
     * Which overload runs depends on the static type of the buffer argument. Both return that same
     * buffer, so calls can be chained.
     */
    public static StringBuffer appendInt(StringBuffer buffer, int value) { return buffer.append(value); }
    public static StringBuilder appendInt(StringBuilder builder, int value) { return builder.append(value); }
    /**
     * Requires a StringBuffer, unlike ResourceHelper.append, which requires a StringBuilder.
     */
    public static StringBuffer appendText(Object buffer, String text) { return ((StringBuffer) buffer).append(text); }
    public static void applyTextColor(Object view, int color) { ((TextView) view).setTextColor(color); }
    /**
     * getString throws JSONException when the key is absent. optString and readValue below return
     * "" in that case instead.
     */
    public static String asString(Object object, String key) throws JSONException { return ((JSONObject) object).getString(key); }
    public static Object autoSalt() { return 0xbc; }
    public static Object badgeKey() { return 0x226e; }
    public static Object badgeLayoutIdKey() { return 0x1ab709; }
    public static Object badgeTextIdSalt() { return 0x6a; }
    public static Object beerboxSalt() { return 0xe; }
    public static Object beerKey() { return 0x1aa6b4; }
    /**
     * Throws StringIndexOutOfBoundsException for an index outside 0..length-1.
     */
    public static char charAt(String text, int index) { return text.charAt(index); }
    public static int checkState() { return 1; }
    /**
     * trim strips characters up to U+0020 from both ends, so "  a b " becomes "a b".
     */
    public static String cleanText(String text) { return text.trim(); }
    /**
     * Empties the list in place, so any adapter still holding this list sees it empty until it is
     * refilled.
     */
    public static void clearList(Object list) { ((ArrayList) list).clear(); }
    /**
     * String.concat throws NullPointerException when b is null. Use UiBridge.combine to get "null"
     * instead.
     */
    public static String concat(String a, String b) { return a.concat(b); }
    public static boolean contains(String text, String separator) { return text.contains(separator); }
    public static Context contextOf(Object fragment) { return ((Fragment) fragment).getActivity(); }
    /**
     * Returns the same reference. Strings are immutable, so sharing it is harmless.
     */
    public static String copyOf(String text) { return text; }
    public static Object countKey() { return 0x600; }
    /**
     * The adapter must be a HistoryAdapter.
     */
    public static ItemViewHolder createRow(Object adapter, ViewGroup parent, int type) { return ((HistoryAdapter) adapter).createRow(parent, type); }
    public static String decode(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeSegment(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeString(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeText(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decryptRange(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decryptText(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static ApiClient defaultRequester() { return ApiClient.getInstance(); }
    /**
     * Throwable.toString gives the class name plus the message, such as "java.io.IOException: x".
     * messageOf returns only "x", or null.
     */
    public static String describe(Object exception) { return exception.toString(); }
    public static Object detailTextIdSalt() { return 0xc4; }
    /**
     * finishActivity below makes the same call.
     */
    public static void dismissActivity(Object activity) { ((Activity) activity).finish(); }
    public static Object extraImageIdSalt() { return 0xa9; }
    public static void finishActivity(Object activity) { ((Activity) activity).finish(); }
    public static int flagValue() { return 1; }
    public static Object footerIdMask() { return 0x1300; }
    public static Object footerTextIdMask() { return 0x1ab471; }
    /**
     * String.format uses the default locale. With a French locale, format("%.1f", 2.5) gives "2,5"
     * rather than "2.5".
     */
    public static String format(String format, Object value) { return String.format(format, value); }
    public static Object getAt(Object list, int position) { return ((ArrayList) list).get(position); }
    /**
     * Returns the application context, whereas contextOf and getSourceContext return the Activity
     * itself.
     */
    public static Context getContext(Object activity) { return ((Activity) activity).getApplicationContext(); }
    public static int getFlag() { return 1; }
    public static Object getItem(Object list, int position) { return ((ArrayList) list).get(position); }
    public static int getKeyState() { return 1; }
    public static Context getSourceContext(Object fragment) { return ((Fragment) fragment).getActivity(); }
    public static int getState() { return 1; }
    /**
     * The activity must be an AppCompatActivity, not a plain Activity.
     */
    public static FragmentManager getSupportFragmentManager(Object activity) { return ((AppCompatActivity) activity).getSupportFragmentManager(); }
    public static int getVersion() { return 1; }
    public static int guard() { return 1; }
    public static int guardItems() { return 1; }
    public static int guardValue() { return 1; }
    public static Object idPartD() { return 0x1ab20d; }
    public static Object incorpLayoutKey() { return 0x1aae4c; }
    /**
     * Returns -1 when the character is absent.
     */
    public static int indexOf(String text, char c) { return text.indexOf(c); }
    /**
     * As with LayoutInflater.inflate(int, ViewGroup), a non-null root attaches the view and the
     * root is returned. inflateLayout is identical.
     */
    public static View inflate(Object inflater, int layout, ViewGroup root) { return ((LayoutInflater) inflater).inflate(layout, root); }
    public static View inflateLayout(Object inflater, int layout, ViewGroup root) { return ((LayoutInflater) inflater).inflate(layout, root); }
    public static LayoutInflater inflaterFrom(Object context) { return LayoutInflater.from((Context) context); }
    public static Object itemAt(Object list, int position) { return ((ArrayList) list).get(position); }
    /**
     * The cast is unchecked. Generics are erased, so a set of non-String elements fails only when
     * an element is used as a String.
     */
    public static Iterator<String> iterator(Object set) { return ((Set<String>) set).iterator(); }
    public static int keyValue() { return 1; }
    public static Object labelLayoutIdKey() { return 0xdd6d; }
    public static Object latenceKey() { return 0x7a00; }
    public static Object layoutIdSalt() { return 0xaf; }
    public static LayoutInflater layoutInflater(Object context) { return LayoutInflater.from((Context) context); }
    /**
     * Uses the Activity's own inflater. The LayoutInflater.from variants above build one from any
     * Context.
     */
    public static LayoutInflater layoutInflaterOf(Object activity) { return ((Activity) activity).getLayoutInflater(); }
    public static Object layoutKey() { return 0x1ac98e; }
    public static Object layoutSeed() { return 0xdc39; }
    public static Object linear12IdMask() { return 0xdd31; }
    public static Object linear13IdMask() { return 0x200; }
    public static Object linear15IdMask() { return 0x1500; }
    public static Object linear6IdMask() { return 0x1ac36b; }
    public static Object listGet(Object list, int position) { return ((ArrayList) list).get(position); }
    public static Object litrageKey() { return 0x1ab8de; }
    public static Object mainImageIdMask() { return 0x6600; }
    public static Object mainImageIdSalt() { return 0x50; }
    /**
     * The tag must be a String equal to text. A null tag gives false, and a null text throws
     * NullPointerException.
     */
    public static boolean matchesTag(Object view, String text) { return text.equals(((View) view).getTag()); }
    public static String messageOf(Object exception) { return ((Exception) exception).getMessage(); }
    public static Object nbrKey() { return 0x100; }
    /**
     * The parameter order differs from RequestListener.onResponse. Response and tag are swapped
     * back here, so callers pass response first.
     */
    public static void notifyHeaders(Object listener, String response, String tag, HashMap headers) { ((RequestListener) listener).onResponse(tag, response, headers); }
    public static String optString(Object object, String key) { return ((JSONObject) object).optString(key); }
    /**
     * Same short Toast as showError and showToast.
     */
    public static void putMessage(Object context, String message) { Toast.makeText((Context) context, message, Toast.LENGTH_SHORT).show(); }
    public static String readValue(Object object, String key) { return ((JSONObject) object).optString(key); }
    /**
     * Only records the replacement. Nothing changes until the transaction is committed, for
     * example with TextCalls.commit.
     */
    public static FragmentTransaction replace(Object transaction, int container, Object fragment) { return ((FragmentTransaction) transaction).replace(container, (Fragment) fragment); }
    public static Object sanitairSalt() { return 0x95; }
    public static Object secondImageIdMask() { return 0x1ac1c5; }
    public static void setBackground(Object view, Object drawable) { ((View) view).setBackground((Drawable) drawable); }
    public static void setBackgroundColor(Object view, int color) { ((View) view).setBackgroundColor(color); }
    public static void setBackgroundRes(Object view, int resource) { ((View) view).setBackgroundResource(resource); }
    /**
     * Setting an OnClickListener also makes the view clickable.
     */
    public static void setClickListener(Object view, Object listener) { ((View) view).setOnClickListener((View.OnClickListener) listener); }
    public static void setTextColor(Object view, int color) { ((TextView) view).setTextColor(color); }
    public static void showError(Object context, String message) { Toast.makeText((Context) context, message, Toast.LENGTH_SHORT).show(); }
    public static void showToast(Object context, String message) { Toast.makeText((Context) context, message, Toast.LENGTH_SHORT).show(); }
    public static Object sideBarIdSalt() { return 0x32; }
    public static void startActivity(Object activity, Object intent) { ((Activity) activity).startActivity((Intent) intent); }
    public static int stateCode() { return 1; }
    public static int stateValue() { return 1; }
    public static Object statiqueSalt() { return 0xc2; }
    public static Object statKey() { return 0x7d00; }
    public static Object statusKey() { return 0x1aba09; }
    public static Object subtitleIdSalt() { return 0xce; }
    public static Object tagSalt() { return 0x5a; }
    public static Object tagsSalt() { return 0xc9; }
    public static Object tintedIconIdMask() { return 0x1a6a00; }
    public static Object titleIdMask() { return 0x1aa541; }
    public static Object titleKey() { return 0x1aa8fc; }
    /**
     * A plain cast with no lookup. A non-Context argument throws ClassCastException.
     */
    public static Context toContext(Object activity) { return (Context) activity; }
    public static Object toolbarIdMask() { return 0x1ac871; }
}
