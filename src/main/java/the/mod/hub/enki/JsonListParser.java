/*
 * Turns a JSON response into rows for the holder fragment's list. onResponse probes up to fifteen
 * numbered keys and reads five fields from the first object of each array. It builds one HashMap
 * per usable entry, then binds a new ItemListAdapter, refreshes it and hides the progress bar.
 * Keys and field names are rebuilt at runtime from keyTable through the decodeSegment helpers,
 * each taking a start index, a length and a number. A failed request leaves the list and the
 * progress bar as they were, while a JSON error only ends the scan early, so the list is still
 * bound with the rows built so far.
 */
package the.mod.hub.enki;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonListParser implements RequestListener {
    /**
     * Source of every key and field name used here. Each decode call reads the slice given by its
     * start index and length, for example (1, 8) for the prefix of the numbered keys.
     */
    private static final short[] keyTable = {532, 2236, 2180, 2178, 2192, 2195, 2192, 2202, 2192, 1664, 1707, 1721, 1684, 1711, 1699, 1711, 1696, 1750, 1760, 1783, 1784, 1760, 1784, 1783, 1781, 1784, 1771, 2508, 2553, 2544, 2549, 2545, 2550, 705, 756, 765, 760, 764, 763, 679, 294, 283, 264, 263, 509, 504, 493, 508, 1893, 1912, 1916, 1908, 2686, 2664, 2687, 2672, 2664, 2672, 2687, 2685, 2672, 2659, 3013, 3024, 3033, 3036, 3032, 3039, 3168, 3189, 3196, 3193, 3197, 3194, 3110, 2716, 2689, 2706, 2717};
    final ItemsFragment holder;

    /**
     * Returns keyTable only when guardLevel is non-negative; otherwise every decode call in
     * onResponse receives null.
     */
    public static short[] getTable() {
        if (AppUtils.guardLevel() >= 0) {
            return keyTable;
        }
        return null;
    }

    JsonListParser(ItemsFragment recordListFragment) {
        this.holder = recordListFragment;
    }

    @Override
    public void onErrorResponse(String tag, String message) {
    }

    public static ItemsFragment getHolder(Object obj) {
        if (AppUtils.guardLevel() >= 0) {
            return ((JsonListParser) obj).holder;
        }
        return null;
    }

    public static ProgressBar getProgressBar(Object obj) {
        if (StringDecoder.flagValue() >= 0) {
            return ItemsFragment.progressBarOf(obj);
        }
        return null;
    }

    /**
     * The check is the reverse of its neighbours: the list view comes back only when guardCount is
     * zero or below.
     */
    public static ListView getListView(Object obj) {
        if (UiBridge.guardCount() > 0) {
            return null;
        }
        return ItemsFragment.listViewOf(obj);
    }

    @Override
    public void onResponse(String tag, String response, HashMap<String, Object> headers) {
        // Separator used later to split the first field into two parts, decoded from the single
        // table entry at index 0.
        String separator = ResourceHelper.decodeSegment(getTable(), 0, 1, 564);
        ArrayList rows = new ArrayList();
        try {
            JSONObject json = new JSONObject(response);
            // Keys are probed as the decoded prefix followed by the numbers 1 to 15, for example
            // prefix + "3" on the third pass. Missing keys and empty arrays are skipped without
            // leaving placeholders, so rows keep key order but not key numbers.
            for (int i = 1; i <= 15; i++) {
                StringBuilder sb = new StringBuilder(AppUtils.decodeSegment(getTable(), 1, 8, 2289));
                StringDecryptor.appendInt(sb, i);
                String text = AppUtils.toText(sb);
                if (ResourceHelper.hasKey(json, text)) {
                    JSONArray array = AppUtils.getArray(json, text);
                    if (AppUtils.lengthOf(array) != 0) {
                        // Only the first element of each array is read; any further elements are
                        // ignored.
                        JSONObject jsonObject = UiBridge.getJsonObject(array, 0);
                        String normalize = AppUtils.normalize(StringDecryptor.readValue(jsonObject, ResourceHelper.decodeSegment(getTable(), 9, 8, 1742)));
                        String normalize2 = AppUtils.normalize(StringDecryptor.readValue(jsonObject, UiBridge.decodeSegment(getTable(), 17, 10, 1689)));
                        String normalize3 = AppUtils.normalize(StringDecryptor.readValue(jsonObject, UiBridge.decodeSegment(getTable(), 27, 6, 2456)));
                        String normalize4 = AppUtils.normalize(StringDecryptor.readValue(jsonObject, StringDecryptor.decodeSegment(getTable(), 33, 7, 661)));
                        String normalize5 = AppUtils.normalize(StringDecryptor.readValue(jsonObject, AppUtils.decodeSegment(getTable(), 40, 4, 361)));
                        // An entry becomes a row only when the first two fields are non-blank
                        // after normalizing; the other three fields may be blank.
                        if (!UiBridge.isBlank(normalize) && !UiBridge.isBlank(normalize2)) {
                            String secondPart = normalize;
                            boolean hasSeparator = StringDecryptor.contains(secondPart, separator);
                            String defaultValue = UiBridge.defaultValue();
                            // With the separator present, splitPair yields the part before it and
                            // the part after it, which are stored under the first and second row
                            // keys. Without the separator, both keys get UiBridge.defaultValue().
                            if (hasSeparator) {
                                String[] splitPair = AppUtils.splitPair(secondPart, separator);
                                defaultValue = splitPair[0];
                                secondPart = splitPair[1];
                            } else {
                                secondPart = defaultValue;
                            }
                            HashMap row = new HashMap();
                            AppUtils.putEntry(row, AppUtils.decodeSegment(getTable(), 44, 4, 409), defaultValue);
                            AppUtils.putEntry(row, AppUtils.decodeSegment(getTable(), 48, 4, 1809), secondPart);
                            AppUtils.putEntry(row, UiBridge.decodeSegment(getTable(), 52, 10, 2577), normalize2);
                            AppUtils.putEntry(row, UiBridge.decodeSegment(getTable(), 62, 6, 2993), normalize3);
                            AppUtils.putEntry(row, ResourceHelper.decodeSegment(getTable(), 68, 7, 3092), normalize4);
                            AppUtils.putEntry(row, UiBridge.decodeSegment(getTable(), 75, 4, 2803), normalize5);
                            AppUtils.addRecord(rows, row);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            UiBridge.logError(e);
        }
        // A new adapter is created on every response and replaces whatever the list held. The
        // notify call then goes to the list's current adapter, which is the one just set.
        AppUtils.bindAdapter(getListView(getHolder(this)), new ItemListAdapter(getHolder(this), rows));
        AppUtils.notifyAdapter(AppUtils.getListAdapter(getListView(getHolder(this))));
        // View.GONE also frees the space the bar took up.
        ResourceHelper.setVisibility(getProgressBar(getHolder(this)), View.GONE);
    }
}
