package the.mod.hub.enki;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

class AdapterProxies {
    public static ListAdapter adapterOf(Object list) { return ((ListView) list).getAdapter(); }
    public static Object containerIdKey() { return 0x1ab268; }
    public static String decodeKey(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static int guardLevel() { return 1; }
    public static Object listIdMask() { return 0x9c; }
    public static String loadJson() { return "[]"; }
    public static void refresh(Object adapter) { ((BaseAdapter) adapter).notifyDataSetChanged(); }
    public static void setAdapter(Object list, Object adapter) { ((ListView) list).setAdapter((ListAdapter) adapter); }
    public static void setClass(Object intent, Object context, Class<?> target) { ((Intent) intent).setClass((Context) context, target); }
    public static String toText(Object value) { return String.valueOf(value); }
}
