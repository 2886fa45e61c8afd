/*
 * Handles the reply to a list request made for a ProgressListFragment. onResponse parses the JSON
 * text and checks a status field. On a match it rebuilds the fragment's shared item list as one
 * string map per array element, with a reformatted date, and installs a new ItemListAdapter3 over
 * that list. Both reply paths hide the fragment's progress bar, but only onResponse then stores a
 * new FragmentLoadTask in the fragment and schedules it on the fragment's timer. Every JSON key,
 * separator, date pattern and message text is decoded from a segment of ENCODED_TABLE.
 */
package the.mod.hub.enki;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ItemListLoader implements RequestListener {

    /**
     * All 203 entries are read by the decode calls in onResponse as back-to-back offset and length
     * segments: 0 to 2, 2 to 13, and so on up to 190 to 203, with no gaps. Changing the length of
     * one segment shifts the offsets of every segment after it.
     */
    private static final short[] ENCODED_TABLE = {1389, 1376, 1317, 1319, 1324, 1313, 1326, 1313, 1325, 1324, 1303, 1321, 1340,
            2806, 2791, 2800, 2804, 2785, 2800, 2801, 2762, 2804, 2785, 1015, 1002, 992, 1000, 998, 1015, 988, 1002,
            999, 2010, 2006, 1987, 2004, 2015, 2024, 1989, 2002, 1988, 1986, 2011, 1987, 2033, 2016, 2020, 2024, 2023,
            2010, 2039, 2016, 2038, 2452, 2437, 2433, 2445, 2433, 2495, 2450, 2437, 2451, 715, 706, 710, 722, 704, 706,
            3268, 3285, 3281, 3293, 3282, 3311, 3289, 3293, 3287, 688, 673, 677, 681, 677, 667, 685, 681, 675, 626, 633,
            633, 622, 2158, 2163, 2154, 2153, 1502, 1487, 1483, 1479, 1480, 2729, 2744, 2748, 2736, 2748, 1116, 1104,
            1093, 1106, 1113, 1134, 1109, 1104, 1093, 1108, 602, 589, 603, 605, 580, 604, 2744, 2724, 2738, 3147, 3182,
            3195, 3182, 312, 319, 293, 290, 291, 1861, 1857, 1862, 1885, 1884, 1869, 1883, 1626, 2101, 1514, 789, 789,
            789, 789, 833, 801, 801, 833, 776, 776, 844, 804, 804, 854, 769, 769, 2082, 2160, 2087, 2087, 2154, 2091,
            2076, 2076, 1344, 1356, 1369, 1358, 1349, 1394, 1369, 1348, 1344, 1352, 3184, 3153, 3102, 3162, 3167, 3146,
            3167, 3102, 3160, 3153, 3147, 3152, 3162, 3088, 2436, 2485, 2470, 2471, 2481, 2548, 2481, 2470, 2470, 2491,
            2470, 2542, 2548};

    /**
     * The fragment whose items, list view, progress bar, timer and refresh task this loader reads
     * and writes. It is set once, in the constructor.
     */
    final ProgressListFragment holder;

    ItemListLoader(ProgressListFragment holder) {
        this.holder = holder;
    }

    /**
     * Each static accessor below casts its Object argument, so a wrong type throws
     * ClassCastException. It returns the value only when its check passes, and null otherwise, and
     * onResponse hands the result straight on.
     */
    public static ProgressListFragment holderOf(Object obj) {
        return StringDecryptor.keyValue() > 0 ? ((ItemListLoader) obj).holder : null;
    }

    public static Timer timerOf(Object obj) {
        return StringDecryptor.keyValue() >= 0 ? ProgressListFragment.getTimer((ProgressListFragment) obj) : null;
    }

    public static short[] getEncodedTable() {
        return UiBridge.checkState() <= 0 ? ENCODED_TABLE : null;
    }

    public static ProgressBar progressBarOf(Object obj) {
        return AppUtils.getFlag() >= 0 ? ProgressListFragment.getProgressBar((ProgressListFragment) obj) : null;
    }

    public static ListView listViewOf(Object obj) {
        return StringDecoder.flagValue() >= 0 ? ProgressListFragment.getListView((ProgressListFragment) obj) : null;
    }

    /**
     * The task is stored only when keyValue() is positive. Otherwise refreshTask keeps its old
     * value, and that old task is what the scheduling step at the end of onResponse then reads.
     */
    public static void setRefreshTask(Object obj, Object obj1) {
        if (StringDecryptor.keyValue() > 0)
            ((ProgressListFragment) obj).refreshTask = (TimerTask) obj1;
    }

    public static ArrayList getItems(Object obj) {
        return StringDecryptor.keyValue() > 0 ? ProgressListFragment.fgetItems((ProgressListFragment) obj) : null;
    }

    public static TimerTask refreshTaskOf(Object obj) {
        return StringDecryptor.keyValue() >= 0 ? ProgressListFragment.getRefreshTask((ProgressListFragment) obj) : null;
    }

    @Override
    public void onErrorResponse(String tag, String reason) {
        // Only the progress bar is hidden. Unlike onResponse, no further task is stored or
        // scheduled here.
        ResourceHelper.setVisibility(progressBarOf(holderOf(this)), View.GONE);
    }

    @Override
    public void onResponse(String tag, String response, HashMap<String, Object> headers) {
        // The keys are decoded once per reply, outside the loop. Each one is used both to read a
        // field from an element and to write it into that element's map.
        String fieldKey1 = ResourceHelper.decodeText(getEncodedTable(), 0, 2, 1284);
        String fieldKey2 = StringDecryptor.decodeSegment(getEncodedTable(), 2, 11, 1352);
        String fieldKey3 = StringDecryptor.decodeSegment(getEncodedTable(), 13, 10, 2709);
        String fieldKey4 = ResourceHelper.decodeText(getEncodedTable(), 23, 9, 899);
        String fieldKey5 = UiBridge.decodeRange(getEncodedTable(), 32, 12, 1975);
        String fieldKey6 = StringDecryptor.decodeSegment(getEncodedTable(), 44, 9, 1925);
        String fieldKey7 = StringDecryptor.decodeSegment(getEncodedTable(), 53, 9, 2528);
        String fieldKey8 = ResourceHelper.decodeText(getEncodedTable(), 62, 6, 679);
        String fieldKey9 = AppUtils.decodeSeg(getEncodedTable(), 68, 9, 3248);
        String fieldKey10 = StringDecryptor.decodeSegment(getEncodedTable(), 77, 9, 708);
        String fieldKey11 = UiBridge.decodeRange(getEncodedTable(), 86, 4, 541);
        String fieldKey12 = UiBridge.decodeRange(getEncodedTable(), 90, 4, 2074);
        String fieldKey13 = AppUtils.decodeSeg(getEncodedTable(), 94, 5, 1450);
        String fieldKey14 = AppUtils.decodeSeg(getEncodedTable(), 99, 5, 2781);
        // This key both supplies the first part of the date text and is copied into every item.
        String leadingPartKey = UiBridge.decodeRange(getEncodedTable(), 104, 10, 1073);

        try {
            JSONObject responseObject = new JSONObject(response);
            String status = StringDecryptor.optString(responseObject, UiBridge.decodeRange(getEncodedTable(), 114, 6, 520));
            // The reply is processed only when the status text matches the text decoded from
            // entries 120 to 123.
            boolean statusMatches = UiBridge.matchesKey(status, AppUtils.decodeSeg(getEncodedTable(), 120, 3, 2785));
            if (!statusMatches) {
                // On a mismatch the old list and adapter stay as they were. Control still falls
                // through to hiding the progress bar and scheduling the next task.
                StringDecryptor.showToast(StringDecryptor.toContext(ResourceHelper.hostActivityOf(holderOf(this))), AppUtils.decodeSeg(getEncodedTable(), 176, 14, 3134));
            } else {
                JSONArray jsonArray = AppUtils.getJsonArray(responseObject, StringDecryptor.decodeSegment(getEncodedTable(), 123, 4, 3087));
                // The list is cleared before it is filled, so each accepted reply replaces the
                // earlier items instead of adding to them.
                StringDecryptor.clearList(getItems(holderOf(this)));
                for (int i = 0; i < AppUtils.lengthOf(jsonArray); i++) {
                    JSONObject jsonObject = UiBridge.itemAt(jsonArray, i);
                    String leadingPart = StringDecryptor.optString(jsonObject, leadingPartKey);
                    String middlePart = StringDecryptor.optString(jsonObject, UiBridge.decodeRange(getEncodedTable(), 127, 5, 336));
                    String trailingPart = StringDecryptor.optString(jsonObject, StringDecryptor.decodeSegment(getEncodedTable(), 132, 7, 1832));
                    String fieldValue14 = StringDecryptor.optString(jsonObject, fieldKey14);
                    String fieldValue13 = StringDecryptor.optString(jsonObject, fieldKey13);
                    String fieldValue12 = StringDecryptor.optString(jsonObject, fieldKey12);
                    String fieldValue11 = StringDecryptor.optString(jsonObject, fieldKey11);
                    String fieldValue10 = StringDecryptor.optString(jsonObject, fieldKey10);
                    String fieldValue9 = StringDecryptor.optString(jsonObject, fieldKey9);
                    String fieldValue8 = StringDecryptor.optString(jsonObject, fieldKey8);
                    String fieldValue7 = StringDecryptor.optString(jsonObject, fieldKey7);
                    String fieldValue6 = StringDecryptor.optString(jsonObject, fieldKey6);
                    String fieldValue5 = StringDecryptor.optString(jsonObject, fieldKey5);
                    String fieldValue4 = StringDecryptor.optString(jsonObject, fieldKey4);
                    String fieldValue3 = StringDecryptor.optString(jsonObject, fieldKey3);
                    String fieldValue2 = StringDecryptor.optString(jsonObject, fieldKey2);
                    String fieldValue1 = StringDecryptor.optString(jsonObject, fieldKey1);
                    // A single-character trailing part gets a prefix before parsing
                    if (AppUtils.textLength(trailingPart) == 1) {
                        // A trailing part such as "5" has the text decoded from entry 139 put in
                        // front of it. Parts of any other length pass through unchanged.
                        StringBuilder sb = new StringBuilder(AppUtils.decodeSeg(getEncodedTable(), 139, 1, 1642));
                        ResourceHelper.appendText(sb, trailingPart);
                        trailingPart = AppUtils.toText(sb);
                    }
                    // Join the three parts into one date text and convert it to the target format
                    StringBuilder builder = new StringBuilder(StringDecryptor.cleanText(leadingPart));
                    // The date text is built as leading part, separator from entry 140, middle
                    // part, separator from entry 141, then trailing part.
                    ResourceHelper.appendText(builder, StringDecryptor.decodeSegment(getEncodedTable(), 140, 1, 2069));
                    ResourceHelper.appendText(builder, middlePart);
                    ResourceHelper.appendText(builder, AppUtils.decodeSeg(getEncodedTable(), 141, 1, 1488));
                    ResourceHelper.appendText(builder, trailingPart);
                    String input = AppUtils.toText(builder);
                    // It is parsed with the pattern in entries 142 to 158 and written out with the
                    // one in entries 158 to 164. Both use the default locale and are rebuilt for
                    // each element.
                    SimpleDateFormat originalFormat = new SimpleDateFormat(StringDecryptor.decodeSegment(getEncodedTable(), 142, 16, 876), AppUtils.defaultLocale());
                    SimpleDateFormat targetFormat = new SimpleDateFormat(StringDecryptor.decodeSegment(getEncodedTable(), 158, 6, 2122), AppUtils.defaultLocale());
                    String filteredDate;
                    try {
                        // Any parse failure is caught here, so the element is still added, with
                        // the text from entries 164 to 166 in place of the date.
                        filteredDate = AppUtils.reformat(targetFormat, UiBridge.parseDate(originalFormat, input));
                    } catch (Exception e) {
                        filteredDate = StringDecryptor.decodeSegment(getEncodedTable(), 164, 2, 2097);
                    }
                    HashMap<String, String> item = new HashMap<String, String>();
                    // Entries go in this order, so if two decoded keys were equal, the later put
                    // would win. The fieldKey1 value is put last.
                    AppUtils.putEntry(item, UiBridge.decodeRange(getEncodedTable(), 166, 10, 1325), filteredDate);
                    AppUtils.putEntry(item, leadingPartKey, leadingPart);
                    AppUtils.putEntry(item, fieldKey14, fieldValue14);
                    AppUtils.putEntry(item, fieldKey13, fieldValue13);
                    AppUtils.putEntry(item, fieldKey12, fieldValue12);
                    AppUtils.putEntry(item, fieldKey11, fieldValue11);
                    AppUtils.putEntry(item, fieldKey10, fieldValue10);
                    AppUtils.putEntry(item, fieldKey9, fieldValue9);
                    AppUtils.putEntry(item, fieldKey8, fieldValue8);
                    AppUtils.putEntry(item, fieldKey7, fieldValue7);
                    AppUtils.putEntry(item, fieldKey6, fieldValue6);
                    AppUtils.putEntry(item, fieldKey5, fieldValue5);
                    AppUtils.putEntry(item, fieldKey4, fieldValue4);
                    AppUtils.putEntry(item, fieldKey3, fieldValue3);
                    AppUtils.putEntry(item, fieldKey2, fieldValue2);
                    AppUtils.putEntry(item, fieldKey1, fieldValue1);
                    // The item is added to the same list the fragment holds, which the new adapter
                    // below is built on.
                    AppUtils.addItem(getItems(holderOf(this)), item);
                }
                ProgressListFragment owner;
                // The holder is read once into owner so that the adapter and its item list come
                // from the same fragment. A new adapter is made for each accepted reply.
                AppUtils.setAdapter(listViewOf(holderOf(this)), new ItemListAdapter3(owner = holderOf(this), getItems(owner)));
                // The adapter is read back from the list view and cast to BaseAdapter before it is
                // notified of the change.
                AppUtils.notifyChanged((BaseAdapter) AppUtils.getAdapter(listViewOf(holderOf(this))));
            }
        } catch (JSONException e) {
            // If a JSONException is thrown partway through the loop, the list keeps the items
            // added so far and no new adapter is set. The toast shows the text from entries 190 to
            // 203 followed by the exception message.
            Context context = StringDecryptor.toContext(ResourceHelper.hostActivityOf(holderOf(this)));
            StringBuilder sb = new StringBuilder(AppUtils.decodeSeg(getEncodedTable(), 190, 13, 2516));
            ResourceHelper.appendText(sb, StringDecryptor.messageOf(e));
            StringDecryptor.showToast(context, AppUtils.toText(sb));
        }
        // This runs after either branch and after a caught JSONException. Any other exception
        // thrown above skips it and the scheduling below.
        ResourceHelper.setVisibility(progressBarOf(holderOf(this)), View.GONE);
        // A new task is made each time because a java.util.TimerTask that has already been
        // scheduled cannot be scheduled again.
        setRefreshTask(holderOf(this), new FragmentLoadTask(this));
        // The task read back from the fragment is passed with a delay value of 300L.
        ResourceHelper.schedule(timerOf(holderOf(this)), refreshTaskOf(holderOf(this)), 300L);
    }
}
