/*
 * Casting wrappers for fragment transactions, dialogs, JSON arrays and date parsing, plus a decode
 * forwarder; each casts its Object argument, makes one call and keeps no state.
 */
package the.mod.hub.enki;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CallBridge {
    /**
     * Returns the transaction for chaining; the back stack entry is recorded only when the
     * transaction is committed.
     */
    public static FragmentTransaction addToBackStack(Object transaction, String name) { return ((FragmentTransaction) transaction).addToBackStack(name); }
    public static String decode(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static void dismiss(Object dialog) { ((AlertDialog) dialog).dismiss(); }
    /**
     * Throws JSONException when the index is out of range or the element is not an object.
     */
    public static JSONObject getJSONObject(Object array, int index) throws JSONException { return ((JSONArray) array).getJSONObject(index); }
    /**
     * Throws ParseException when the start of the text does not match the format's pattern; text
     * after a match is ignored.
     */
    public static Date parse(Object format, String text) throws ParseException { return ((SimpleDateFormat) format).parse(text); }
    public static FragmentTransaction replace(Object transaction, int container, Object fragment) { return ((FragmentTransaction) transaction).replace(container, (Fragment) fragment); }
}
