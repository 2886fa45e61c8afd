/*
 * Mostly casting wrappers over ListView, BaseAdapter and Intent, plus loadJson, which rebuilds a
 * JSON array of keyed records from a compact resource that holds values only. loadJson decodes its
 * key names from the tables of RecordClickListener and ExamplesAdapter. It reads records.json from
 * the class's resources, turns each positional array into an object and returns the whole array as
 * one JSON string.
 */
package the.mod.hub.enki;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

class AdapterProxies {
    public static ListAdapter adapterOf(Object list) { return ((ListView) list).getAdapter(); }
    public static Object containerIdKey() { return 0x1ab268; }
    public static String decodeKey(short[] table, int start, int length, int key) { return StringDecoder.decodeChars(table, start, length, key); }
    public static int guardLevel() { return 1; }
    public static Object listIdMask() { return 0x9c; }
    /**
     * Reads the resource again on each call. In each record, the first four values get the four
     * record keys, and the nested list at index 4 becomes an array of entry objects stored under a
     * fifth key.
     */
    public static String loadJson() {
        short[] record = RecordClickListener.getEncoded();
        short[] example = ExamplesAdapter.encodedStrings();
        String[] recordKeys = {StringDecoder.decodeChars(record, 0, 3, 3161), StringDecoder.decodeChars(record, 3, 3, 1135), StringDecoder.decodeChars(record, 10, 17, 2054), StringDecoder.decodeChars(record, 32, 16, 2301)};
        String[] valueKeys = {StringDecoder.decodeChars(example, 32, 5, 2358), StringDecoder.decodeChars(example, 27, 5, 1686), StringDecoder.decodeChars(example, 21, 6, 2788), StringDecoder.decodeChars(example, 0, 15, 2058), StringDecoder.decodeChars(example, 94, 17, 2523)};
        // A type slot indexes this array, so valid slots are 0 to 2; a larger slot throws
        // ArrayIndexOutOfBoundsException.
        String[] types = {StringDecoder.decodeChars(example, 111, 3, 2970), StringDecoder.decodeChars(example, 114, 4, 2748), ""};
        // records.json holds values only: [four record fields, [[name, value slot, value, type slot], ...]].
        JsonArray records = new JsonArray();
        // If the resource is missing, getResourceAsStream returns null and the reader constructor
        // throws NullPointerException. A top level that is not an array makes getAsJsonArray throw
        // IllegalStateException.
        for (JsonElement data : JsonParser.parseReader(new InputStreamReader(AdapterProxies.class.getResourceAsStream("records.json"), StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonArray values = data.getAsJsonArray();
            JsonObject row = new JsonObject();
            // Values are matched to keys by position, so each record array needs at least five
            // elements: indexes 0 to 3 here and the list at index 4.
            for (int i = 0; i < recordKeys.length; i++) row.add(recordKeys[i], values.get(i));
            JsonArray examples = new JsonArray();
            for (JsonElement item : values.get(4).getAsJsonArray()) {
                JsonArray fields = item.getAsJsonArray();
                JsonObject entry = new JsonObject();
                entry.add(StringDecoder.decodeChars(example, 37, 5, 2249), fields.get(0));
                // The value slot picks which key holds the value and must be 0 to 4. For example,
                // an item [n, 3, v, 1] stores v under valueKeys[3] and sets the type text to
                // types[1].
                entry.add(valueKeys[fields.get(1).getAsInt()], fields.get(2));
                entry.addProperty(StringDecoder.decodeChars(example, 15, 6, 1694), types[fields.get(3).getAsInt()]);
                examples.add(entry);
            }
            // The entries keep the order of the resource list.
            row.add(StringDecoder.decodeChars(record, 52, 8, 941), examples);
            records.add(row);
        }
        return records.toString();
    }
    public static void refresh(Object adapter) { ((BaseAdapter) adapter).notifyDataSetChanged(); }
    public static void setAdapter(Object list, Object adapter) { ((ListView) list).setAdapter((ListAdapter) adapter); }
    public static void setClass(Object intent, Object context, Class<?> target) { ((Intent) intent).setClass((Context) context, target); }
    public static String toText(Object value) { return String.valueOf(value); }
}
