/*
 * Single-call wrappers over Activity, fragment management, JSONObject, TextView and Toast, each
 * casting its Object arguments, plus a decode forwarder.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class CallProxy {
    public static void clear(Object list) { ((ArrayList) list).clear(); }
    /**
     * finish only schedules the activity to close, so code after this call still runs.
     */
    public static void close(Object activity) { ((Activity) activity).finish(); }
    public static String decode(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    /**
     * Returns the application context, which outlives the activity, not the activity itself.
     */
    public static Context getContext(Object activity) { return ((Activity) activity).getApplicationContext(); }
    public static FragmentManager getFragmentManager(Object activity) { return ((AppCompatActivity) activity).getSupportFragmentManager(); }
    /**
     * Throws JSONException when the key is missing; a value that is not a string is converted to
     * text.
     */
    public static String getString(Object object, String key) throws JSONException { return ((JSONObject) object).getString(key); }
    public static FragmentTransaction placeFragment(Object transaction, int container, Object fragment) { return ((FragmentTransaction) transaction).replace(container, (Fragment) fragment); }
    public static void setTextColor(Object view, int color) { ((TextView) view).setTextColor(color); }
    /**
     * Toast.makeText needs a thread with a Looper, normally the UI thread.
     */
    public static void showMessage(Object context, String message) { Toast.makeText((Context) context, message, Toast.LENGTH_SHORT).show(); }
}
