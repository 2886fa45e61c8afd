/*
 * Static forwarders, each casting Object arguments to one Android, Java or org.json type and
 * making one call. A wrong type throws ClassCastException and a null target throws
 * NullPointerException. The constant methods return autoboxed Integers typed as Object, so callers
 * must unbox or use hashCode to get an int. Several members give identical results under different
 * names. One example is dividerKey and sideBarIdKey, which both return 0x7e00.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

class ResourceHelper {
    /**
     * Casts to StringBuilder, so passing a StringBuffer throws ClassCastException.
     * StringDecryptor.appendText expects a StringBuffer instead.
     */
    public static void append(Object builder, String text) { ((StringBuilder) builder).append(text); }
    public static void appendText(Object builder, String text) { ((StringBuilder) builder).append(text); }
    /**
     * With the SRC_IN mode that tintMode or getDefaultMode return, the color replaces the image's
     * pixels but keeps its alpha. Transparent areas stay transparent.
     */
    public static void applyTint(Object view, int color, Object mode) { ((ImageView) view).setColorFilter(color, (PorterDuff.Mode) mode); }
    /**
     * The return type is Object, so this value arrives as a boxed Integer. Cast it to Integer, or
     * take its hashCode, to get the int back.
     */
    public static Object autoKey() { return 0x7c00; }
    public static Object beerboxKey() { return 0x1a7100; }
    public static FragmentTransaction beginTransaction(Object manager) { return ((FragmentManager) manager).beginTransaction(); }
    /**
     * The holder must be an ItemViewHolder and the adapter a HistoryAdapter.
     */
    public static void bindRow(Object adapter, Object holder, int position) { ((HistoryAdapter) adapter).bindRow((ItemViewHolder) holder, position); }
    /**
     * toString works on any object, such as a StringBuilder or a StringBuffer, but throws on null.
     */
    public static String bufferText(Object buffer) { return buffer.toString(); }
    public static Object colorKeyPart() { return 0x7d00; }
    public static Object containerSeed() { return 0x1a; }
    public static Object contentSeed() { return 0x1ac480; }
    /**
     * Fragment.getActivity returns null when the fragment is not attached. hostActivityOf and
     * rootOf behave the same way.
     */
    public static Context contextOf(Object fragment) { return ((Fragment) fragment).getActivity(); }
    public static Object dateKey() { return 0x211a; }
    /**
     * This and the four other decode variants below make the same StringDecoder.decodeChars call.
     */
    public static String decode(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeKey(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeSegment(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeString(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static String decodeText(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static Object dividerKey() { return 0x7e00; }
    public static Object emptyIdMask() { return 0x1a7500; }
    public static Object extraTextIdMask() { return 0x1a6200; }
    public static Object extraTextIdSalt() { return 0xba; }
    public static Object fermImageKey() { return 0x1abed2; }
    public static Object fermKey() { return 0x600; }
    public static Object fermLabelKey() { return 0x1aaed8; }
    /**
     * Identical to getIntent below.
     */
    public static Intent findIntent(Object activity) { return ((Activity) activity).getIntent(); }
    public static View findView(Object view, int id) { return ((View) view).findViewById(id); }
    public static View findViewById(Object view, int id) { return ((View) view).findViewById(id); }
    public static Object fragmentSeed() { return 0x500; }
    /**
     * The application context outlives the Activity, so holding it does not keep the Activity
     * alive.
     */
    public static Context getAppContext(Object activity) { return ((Activity) activity).getApplicationContext(); }
    /**
     * Overloads are chosen by the static argument type. A Fragment yields its Activity, while an
     * Activity yields the application context, a different object.
     */
    public static Context getContext(Fragment fragment) { return fragment.getActivity(); }
    public static Context getContext(Activity activity) { return activity.getApplicationContext(); }
    public static PorterDuff.Mode getDefaultMode() { return PorterDuff.Mode.SRC_IN; }
    public static Intent getIntent(Object activity) { return ((Activity) activity).getIntent(); }
    /**
     * Throws IndexOutOfBoundsException unless 0 <= position < size.
     */
    public static Object getItem(Object list, int position) { return ((ArrayList) list).get(position); }
    public static Object getItemAt(Object adapter, int position) { return ((ResultListAdapter) adapter).getRow(position); }
    public static RecyclerView.LayoutManager getLayoutManager(Object recycler) { return ((RecyclerView) recycler).getLayoutManager(); }
    /**
     * Returns null when the Intent carries no extra under that key.
     */
    public static String getStringExtra(Object intent, String key) { return ((Intent) intent).getStringExtra(key); }
    public static int guard() { return 1; }
    /**
     * Only reports whether the key is present. A key mapped to JSONObject.NULL still counts.
     */
    public static boolean hasKey(Object object, String key) { return ((JSONObject) object).has(key); }
    public static Object headlineTextIdSalt() { return 0x72; }
    public static Activity hostActivityOf(Object fragment) { return ((Fragment) fragment).getActivity(); }
    public static Object idPartB() { return 0x1700; }
    public static Object idPartC() { return 0x1d; }
    public static Object idPartD2() { return 0x1a7200; }
    /**
     * With a non-null root, this two-argument form attaches the new view and returns the root, not
     * the inflated view. Use the overload below with attach false to get the inflated view itself.
     */
    public static View inflate(Object inflater, int layout, ViewGroup root) { return ((LayoutInflater) inflater).inflate(layout, root); }
    public static View inflate(Object inflater, int layout, ViewGroup root, boolean attach) { return ((LayoutInflater) inflater).inflate(layout, root, attach); }
    public static Object layoutIdMask() { return 0x1d00; }
    public static Object line1IdKey() { return 0x7600; }
    public static Object linear10IdSalt() { return 0x90; }
    public static Object linear14IdSalt() { return 0xd5; }
    public static Object linear16IdMask() { return 0x1aafd3; }
    public static Object linear4IdMask() { return 0x1aafca; }
    public static Object linear5IdMask() { return 0x1ab7b7; }
    public static Object linear8IdSalt() { return 0x88; }
    /**
     * getMessage can be null, for example for an exception built without a message.
     */
    public static String messageOf(Object exception) { return ((Exception) exception).getMessage(); }
    public static Object nbrSalt() { return 0x22; }
    /**
     * Throws NoSuchElementException once the iterator is exhausted.
     */
    public static Object next(Object iterator) { return ((Iterator) iterator).next(); }
    public static Object priceLabelKey() { return 0x1ab623; }
    public static Object priceLayoutKey() { return 0x1abf8a; }
    public static void putExtra(Object intent, String key, String value) { ((Intent) intent).putExtra(key, value); }
    /**
     * Returns the editor for chaining. Nothing reaches storage until apply or commit is called on
     * it.
     */
    public static SharedPreferences.Editor putString(Object editor, String key, String value) { return ((SharedPreferences.Editor) editor).putString(key, value); }
    public static Activity rootOf(Object fragment) { return ((Fragment) fragment).getActivity(); }
    public static Object rowKey() { return 0x2ba; }
    public static Object rowSeed() { return 0xd00; }
    /**
     * Runs the task once after delay milliseconds on the Timer's thread. A negative delay, a
     * cancelled timer, or a task already scheduled makes schedule throw.
     */
    public static void schedule(Object timer, Object task, long delay) { ((Timer) timer).schedule((TimerTask) task, delay); }
    public static Object seedViewKey() { return 0x1ac9cb; }
    public static void setFillColor(Object view, int color, Object mode) { ((ImageView) view).setColorFilter(color, (PorterDuff.Mode) mode); }
    public static void setImageRes(Object view, int resource) { ((ImageView) view).setImageResource(resource); }
    public static void setImageVisibility(Object view, int visibility) { ((View) view).setVisibility(visibility); }
    public static void setLayoutParams(Object view, Object params) { ((View) view).setLayoutParams((ViewGroup.LayoutParams) params); }
    public static AlertDialog.Builder setMessage(Object builder, String message) { return ((AlertDialog.Builder) builder).setMessage(message); }
    /**
     * The listener must be a DialogInterface.OnClickListener, or the cast throws.
     */
    public static AlertDialog.Builder setPositiveButton(Object builder, String text, Object listener) { return ((AlertDialog.Builder) builder).setPositiveButton(text, (DialogInterface.OnClickListener) listener); }
    public static void setVisibility(Object view, int visibility) { ((View) view).setVisibility(visibility); }
    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread. A call from the
     * Timer's thread would fail.
     */
    public static void showError(Object context, String message) { Toast.makeText((Context) context, message, Toast.LENGTH_SHORT).show(); }
    /**
     * Reaches the bar through ProgressListFragment.getProgressBar. The fragment must be that class
     * or ResultsFragment, and its view must already exist, because progressBar is set only in
     * onCreateView.
     */
    public static void showLoading(Object fragment) { ProgressListFragment.getProgressBar(fragment).setVisibility(View.VISIBLE); }
    public static Object sideBarIdKey() { return 0x7e00; }
    public static Object statusIconIdMask() { return 0x800; }
    public static Object subLayoutIdSalt() { return 0xa0; }
    public static Object tagImageKey() { return 0x1ab79d; }
    /**
     * Same mode as getDefaultMode.
     */
    public static PorterDuff.Mode tintMode() { return PorterDuff.Mode.SRC_IN; }
    public static Object typeKey() { return 0x1aadc2; }
    public static Object valueKey() { return 0xaf; }
    public static Object viewSeed() { return 0x1ac51e; }
}
