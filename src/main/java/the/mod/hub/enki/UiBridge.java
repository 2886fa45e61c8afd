/*
 * Static forwarders that cast Object arguments to fragment, adapter, JSON, preference, date or
 * stream types and make one call. Each parameterless int method here returns -1, and the
 * empty-text methods return "". The hashCode helpers turn the boxed constants returned by this and
 * other helper classes back into ints. A wrong argument type throws ClassCastException.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UiBridge {
    /**
     * A back press then reverses this transaction. The name may be null.
     */
    public static FragmentTransaction addToBackStack(Object transaction, String name) { return ((FragmentTransaction) transaction).addToBackStack(name); }
    /**
     * configure and updateStore make the same SettingsStore.update call. The params must be a
     * HashMap.
     */
    public static void applyHeaders(Object store, Object params, int mode) { ((SettingsStore) store).update((HashMap) params, mode); }
    /**
     * Same as ResourceHelper.showLoading. It needs a ProgressListFragment whose view has been
     * created.
     */
    public static void beginLoading(Object fragment) { ProgressListFragment.getProgressBar(fragment).setVisibility(View.VISIBLE); }
    /**
     * The adapter must be a PageAdapter and the holder a PageViewHolder.
     */
    public static void bindItem(Object adapter, Object holder, int position) { ((PageAdapter) adapter).bindHolder((PageViewHolder) holder, position); }
    /**
     * -1, like every other parameterless int method in this class.
     */
    public static int checkState() { return -1; }
    public static Object colorKey() { return 0x90; }
    /**
     * Uses string concatenation, so nulls become "null". combine("a", "-", "b") is "a-b", and
     * combine(null, "-", "b") is "null-b".
     */
    public static String combine(String a, String separator, String b) { return a + separator + b; }
    public static void configure(Object store, Object params, int mode) { ((SettingsStore) store).update((HashMap) params, mode); }
    public static boolean contains(String text, String part) { return text.contains(part); }
    public static PageViewHolder createItem(Object adapter, ViewGroup parent, int type) { return ((PageAdapter) adapter).createHolder(parent, type); }
    public static String decode(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeRange(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeSegment(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeSpan(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeString(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeText(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    /**
     * Like defaultValue, emptyText, getDefault and separator, this returns "". For example,
     * combine(a, separator(), b) equals a + b.
     */
    public static String defaultTag() { return ""; }
    public static String defaultValue() { return ""; }
    public static String digitText(int digit) { return String.valueOf(digit); }
    public static SharedPreferences.Editor edit(Object preferences) { return ((SharedPreferences) preferences).edit(); }
    public static String emptyText() { return ""; }
    public static boolean equalsText(String a, String b) { return Objects.equals(a, b); }
    public static Object extraImageIdMask() { return 0x7200; }
    public static Object fermSalt() { return 0x9b; }
    /**
     * Returns null when no view in the dialog carries that id.
     */
    public static View findById(Object dialog, int id) { return ((Dialog) dialog).findViewById(id); }
    public static int flagValue() { return -1; }
    public static Activity getActivity(Object fragment) { return ((Fragment) fragment).getActivity(); }
    public static int getBridgeState() { return -1; }
    public static String getDefault() { return ""; }
    public static String getDefaultTitle() { return ""; }
    /**
     * For an Integer key, hashCode is the value itself, so getIdOf(extraImageIdMask()) gives
     * 0x7200. hashOf, intValue, resolveId and toInt do the same.
     */
    public static int getIdOf(Object key) { return key.hashCode(); }
    /**
     * Throws JSONException when the index is out of range or the element is not an object. itemAt
     * and jsonAt are identical.
     */
    public static JSONObject getJsonObject(Object array, int index) throws JSONException { return ((JSONArray) array).getJSONObject(index); }
    public static Object getMapValue(Object map, Object key) { return ((HashMap) map).get(key); }
    /**
     * The fallback is returned only when the key is absent. A stored non-String value throws
     * ClassCastException.
     */
    public static String getPrefString(Object preferences, String key, String fallback) { return ((SharedPreferences) preferences).getString(key, fallback); }
    /**
     * The adapter must be an ItemListAdapter3.
     */
    public static Object getRowOf(Object adapter, int position) { return ((ItemListAdapter3) adapter).getRow(position); }
    public static int getState() { return -1; }
    public static int getStateFlag() { return -1; }
    public static int getStatus() { return -1; }
    public static Object getValue(Object map, Object key) { return ((HashMap) map).get(key); }
    public static int guard() { return -1; }
    public static int guardCount() { return -1; }
    public static int guardValue() { return -1; }
    public static int hashOf(Object key) { return key.hashCode(); }
    public static Object idKey() { return 0xdcab; }
    public static Object idPartE() { return 0x1a6f00; }
    public static Object idPartL() { return 0xdc67; }
    public static Object incorpTextKey() { return 0x7700; }
    public static Object incorpTextSalt() { return 0xc5; }
    /**
     * Returns -1 when part does not occur in text.
     */
    public static int indexOf(String text, String part) { return text.indexOf(part); }
    public static int intValue(Object key) { return key.hashCode(); }
    /**
     * " " is blank but not empty, so isBlank(" ") is true while isEmpty(" ") is false.
     */
    public static boolean isBlank(String text) { return text.trim().isEmpty(); }
    public static boolean isEmpty(String text) { return text.isEmpty(); }
    public static JSONObject itemAt(Object array, int index) throws JSONException { return ((JSONArray) array).getJSONObject(index); }
    public static Object itemLayoutIdKey() { return 0xdc9c; }
    public static View itemView(Object holder) { return ((RecyclerView.ViewHolder) holder).itemView; }
    public static JSONObject jsonAt(Object array, int index) throws JSONException { return ((JSONArray) array).getJSONObject(index); }
    public static Object latenceSalt() { return 0x18; }
    public static Object line2IdKey() { return 0x1abea3; }
    public static Object line4IdKey() { return 0x1ac2da; }
    public static Object linear10IdMask() { return 0x7a00; }
    public static Object linear11IdMask() { return 0x1a1400; }
    public static Object linear15IdSalt() { return 0x6a; }
    public static Object linear1IdMask() { return 0x6300; }
    public static Object linear2IdMask() { return 0x1abf33; }
    public static Object linear3IdMask() { return 0x7a00; }
    public static Object linear3IdSalt() { return 0x7; }
    public static Object linear7IdMask() { return 0x1000; }
    public static Object listLayoutIdMask() { return 0x100; }
    public static Object listViewIdMask() { return 0x1ac72a; }
    /**
     * Prints the stack trace to standard error.
     */
    public static void logError(Object exception) { ((Exception) exception).printStackTrace(); }
    public static Object mapGet(Object map, Object key) { return ((HashMap) map).get(key); }
    public static boolean matchesKey(String a, String b) { return Objects.equals(a, b); }
    public static String normalize(String text) { return text.trim(); }
    /**
     * notifyDataSetChanged rebinds every visible row. notifyDataChanged and notifyDataSetChanged
     * are identical.
     */
    public static void notifyDataChanged(Object adapter) { ((RecyclerView.Adapter) adapter).notifyDataSetChanged(); }
    public static void notifyDataSetChanged(Object adapter) { ((RecyclerView.Adapter) adapter).notifyDataSetChanged(); }
    /**
     * Routes a failure to the listener's onErrorResponse with the same tag and message.
     */
    public static void notifyFailure(Object listener, String tag, String message) { ((RequestListener) listener).onErrorResponse(tag, message); }
    /**
     * Behaves as if the user pressed back, which pops the back stack or finishes the activity.
     */
    public static void onNavClick(Object activity) { ((Activity) activity).onBackPressed(); }
    /**
     * DateFormat.parse reads from the start of the text and ignores trailing text. It throws
     * ParseException when no date can be read. A SimpleDateFormat must not be shared across
     * threads.
     */
    public static Date parseDate(Object format, String text) throws ParseException { return ((SimpleDateFormat) format).parse(text); }
    /**
     * Uri.parse does not validate. Malformed text still yields a Uri object.
     */
    public static Uri parseUri(String text) { return Uri.parse(text); }
    public static Object pdaKey() { return 0xd00; }
    public static Object pdaSalt() { return 0x57; }
    public static Object progressBarIdKey() { return 0x1ac3ac; }
    /**
     * Returns a value in the range [0, 1).
     */
    public static double random() { return Math.random(); }
    public static FragmentTransaction replace(Object transaction, int container, Object fragment) { return ((FragmentTransaction) transaction).replace(container, (Fragment) fragment); }
    public static String requestTag() { return ""; }
    public static int resolveId(Object key) { return key.hashCode(); }
    public static Object rowKeyPart() { return 0x9a0; }
    /**
     * Objects.equals treats two nulls as equal. equalsText, matchesKey and textEquals behave
     * identically.
     */
    public static boolean sameText(String a, String b) { return Objects.equals(a, b); }
    public static String separator() { return ""; }
    public static void setBackground(Object view, Object drawable) { ((View) view).setBackground((Drawable) drawable); }
    public static void setEnabled(Object view, boolean enabled) { ((View) view).setEnabled(enabled); }
    public static void setLayoutVisibility(Object view, int visibility) { ((View) view).setVisibility(visibility); }
    /**
     * Making the text selectable also makes the view focusable and long-clickable.
     */
    public static void setTextSelectable(Object view, boolean selectable) { ((TextView) view).setTextIsSelectable(selectable); }
    public static void setTextVisibility(Object view, int visibility) { ((View) view).setVisibility(visibility); }
    public static void setVisibilityFlag(Object view, int visibility) { ((View) view).setVisibility(visibility); }
    public static void show(Object dialog) { ((Dialog) dialog).show(); }
    public static int stateCode() { return -1; }
    public static Object statiqueKey() { return 0x6800; }
    public static Object tagKey() { return 0xf9; }
    public static Object tagsKey() { return 0x500; }
    public static boolean textEquals(String a, String b) { return Objects.equals(a, b); }
    /**
     * Returns a new array, so later writes to the stream do not change it.
     */
    public static byte[] toByteArray(Object stream) { return ((ByteArrayOutputStream) stream).toByteArray(); }
    public static int toInt(Object key) { return key.hashCode(); }
    public static void updateStore(Object store, Object params, int mode) { ((SettingsStore) store).update((HashMap) params, mode); }
    /**
     * Only the low 8 bits are kept, so writeByte(s, 0x1ff) stores 0xff.
     */
    public static void writeByte(Object stream, int value) { ((ByteArrayOutputStream) stream).write(value); }
}
