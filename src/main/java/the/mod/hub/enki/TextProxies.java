/*
 * Static pass-through helpers: checkLevel returns 1, and the rest forward to String.concat,
 * StringDecoder.decodeChars, getApplicationContext and ArrayList.get.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

class TextProxies {
    public static int checkLevel() { return 1; }
    public static String concat(String a, String b) { return a.concat(b); }
    public static String decodeText(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static Context getApplicationContext(Object activity) { return ((Activity) activity).getApplicationContext(); }
    public static Object getRow(Object list, int position) { return ((ArrayList) list).get(position); }
}
