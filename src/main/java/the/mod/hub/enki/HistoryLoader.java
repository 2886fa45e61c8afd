/*
 * Handles the reply to a history request: it rebuilds the fragment's item list from a JSON array
 * of dated entries, marks the entry whose date equals today's, binds the adapter and scrolls to
 * that entry. After any reply, including one that fails to parse, the progress bar is hidden. A
 * refresh task is then scheduled on the fragment's timer, the request headers are rebuilt around
 * the current page key, and the next request is bound with the fragment's listener. All fragment
 * state is reached through static getters and setters that act only when a guard check passes.
 */
package the.mod.hub.enki;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

class HistoryLoader implements RequestListener {

    /**
     * Fragment whose list, progress, page key, headers, timer and settings this loader reads and
     * writes.
     */
    final ProgressListFragment state;

    HistoryLoader(ProgressListFragment fragment) {
        this.state = fragment;
    }

    @Override
    public void onErrorResponse(String tag, String error) {
        // An error reply only hides the progress bar: no refresh task is scheduled here and no new
        // request is bound.
        ResourceHelper.setVisibility(progressBarOf(stateOf(this)), View.GONE);
    }

    @Override
    public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
        try {
            // A reply that is not a JSON object throws here before the list is cleared, so the old
            // items stay in place.
            JSONArray array = AppUtils.getArray(new JSONObject(response), UiBridge.decodeString(encodedTable(), 0, 4, 331));
            // The list is cleared in place rather than replaced, so the adapter that holds the
            // same list sees the new entries.
            StringDecryptor.clearList(itemsOf(stateOf(this)));
            // Three formats share one locale. The first parses each raw date and also formats
            // today's date, so the two texts can be compared directly.
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decodeString(encodedTable(), 4, 10, 1685), AppUtils.locale());
            SimpleDateFormat displayFormat = new SimpleDateFormat(AppUtils.decodeString(encodedTable(), 14, 12, 2210), AppUtils.locale());
            SimpleDateFormat todayFormat = new SimpleDateFormat(ResourceHelper.decodeString(encodedTable(), 26, 4, 1555), AppUtils.locale());
            String today = AppUtils.formatDate(dateFormat, new Date());
            // Progress starts at -1.0, meaning no entry is today's. It stays there unless the loop
            // finds a match, in which case the scroll below is skipped and the adapter highlights
            // no row.
            setProgress(stateOf(this), -1.0);
            for (int i = 0; i < AppUtils.lengthOf(array); i++) {
                // Each array element is read as an object, and one of its string fields is taken
                // as the raw date.
                String date = StringDecryptor.asString(UiBridge.jsonAt(array, i), ResourceHelper.decodeString(encodedTable(), 30, 4, 656));
                Date parsed = UiBridge.parseDate(dateFormat, date);
                String dateText = AppUtils.formatDate(displayFormat, parsed);
                String dayText = AppUtils.formatDate(todayFormat, parsed);
                HashMap<String, Object> item = new HashMap<>();
                // Each item keeps the raw date, the display text and the day text under three
                // keys, plus a label added below.
                AppUtils.putEntry(item, AppUtils.decodeString(encodedTable(), 34, 8, 2185), date);
                AppUtils.putEntry(item, ResourceHelper.decodeString(encodedTable(), 42, 11, 2178), dateText);
                AppUtils.putEntry(item, AppUtils.decodeString(encodedTable(), 53, 3, 1371), dayText);
                // The match is by exact text against today's date in the same format, so a raw
                // value with any extra characters does not match.
                boolean isToday = UiBridge.sameText(date, today);
                String textKey = StringDecryptor.decodeString(encodedTable(), 56, 5, 1833);
                // For today's entry the label is a fixed string, progress becomes its index and
                // the page key becomes its raw date; if several entries match, the last one wins.
                // Example: with five entries where the third is today, progress becomes 2.
                if (isToday) {
                    AppUtils.putEntry(item, textKey, UiBridge.decodeString(encodedTable(), 61, 5, 763));
                    setProgress(stateOf(this), i);
                    setPageKey(stateOf(this), date);
                } else {
                    // Every other entry uses its display text as the label.
                    AppUtils.putEntry(item, textKey, dateText);
                }
                AppUtils.addItem(itemsOf(stateOf(this)), item);
            }
            // Binding happens after the loop so the adapter sees the complete list.
            AppUtils.bindAdapter(recyclerOf(stateOf(this)), stateOf(this).datesAdapter());
            if (progressOf(stateOf(this)) != -1.0) {
                // The double progress is cast to the int scroll position, so 2.0 becomes 2.
                AppUtils.scrollTo(ResourceHelper.getLayoutManager(recyclerOf(stateOf(this))), (int) progressOf(stateOf(this)));
            }
        } catch (Exception ex) {
            // Any exception during parsing or building shows a message. Entries added before the
            // failure stay in the list, and execution continues with the steps below.
            StringDecryptor.putMessage(StringDecryptor.getContext(ResourceHelper.rootOf(stateOf(this))), StringDecryptor.decodeString(encodedTable(), 66, 13, 2425));
        }

        // From here on the steps run after both the normal path and the catch block.
        ResourceHelper.setVisibility(progressBarOf(stateOf(this)), View.GONE);
        // A fresh task is created for each schedule, because a java.util.TimerTask can be
        // scheduled only once; it is then scheduled on the fragment's timer with the value 300L.
        setRefreshTask(stateOf(this), new ListRefreshTask(this));
        ResourceHelper.schedule(timerOf(stateOf(this)), refreshTaskOf(stateOf(this)), 300L);
        // A new map replaces the old headers so that entries from an earlier request do not carry
        // over.
        setHeaders(stateOf(this), new HashMap<>());
        HashMap headers = headersOf(stateOf(this));
        // The page key is the last today date found; when no entry matched, it keeps its value
        // from before this reply.
        String pageKey = pageKeyOf(stateOf(this));
        AppUtils.putEntry(headers, AppUtils.decodeString(encodedTable(), 79, 12, 1076), pageKey);
        AppUtils.putEntry(
                headersOf(stateOf(this)),
                UiBridge.decodeString(encodedTable(), 91, 8, 2628),
                AppUtils.decodeString(encodedTable(), 99, 10, 2182)
        );
        AppUtils.putEntry(
                headersOf(stateOf(this)),
                AppUtils.decodeString(encodedTable(), 109, 6, 505),
                AppUtils.decodeString(encodedTable(), 115, 13, 2762)
        );
        AppUtils.putEntry(
                headersOf(stateOf(this)),
                ResourceHelper.decodeString(encodedTable(), 128, 11, 1216),
                UiBridge.decodeString(encodedTable(), 139, 1, 2859)
        );
        // The headers are applied to the settings before the request is bound, so they are in
        // place when the request is issued.
        UiBridge.configure(settingsOf(stateOf(this)), headersOf(stateOf(this)), 0);
        SettingsStore settings = settingsOf(stateOf(this));
        RequestListener listener = listenerOf(stateOf(this));
        // Binds the next request to the fragment's settings, two decoded strings, a tag and the
        // listener stored on the fragment.
        AppUtils.bindRequest(
                settings,
                ResourceHelper.decodeString(encodedTable(), 140, 4, 3040),
                AppUtils.decodeString(encodedTable(), 144, 35, 3163),
                UiBridge.requestTag(),
                listener
        );
    }

    // Encoded string data, read by offset, length and key.
    private static final short[] encodedData = {271, 298, 319, 298, 1772, 1772, 1772, 1772, 1720, 1752, 1752, 1720, 1777,
            1777, 2287, 2287, 2287, 2287, 2178, 2246, 2190, 2178, 2267, 2267, 2267, 2267, 1622, 1622, 1622, 1622, 756,
            753, 740, 757, 2299, 2280, 2302, 2262, 2285, 2280, 2301, 2284, 2290, 2288, 2279, 2294, 2294, 2299, 2269,
            2278, 2275, 2294, 2279, 1343, 1338, 1314, 1861, 1864, 1867, 1868, 1861, 687, 692, 703, 698, 674, 2364, 2315,
            2315, 2326, 2315, 2393, 2313, 2328, 2315, 2314, 2320, 2327, 2334, 1092, 1089, 1110, 1112, 1117, 1095, 1116,
            1131, 1104, 1109, 1088, 1105, 2603, 2614, 2592, 2593, 2614, 2587, 2598, 2621, 2283, 2279, 2290, 2277, 2286,
            2265, 2274, 2279, 2290, 2275, 408, 410, 397, 400, 406, 407, 2699, 2712, 2697, 2690, 2691, 2716, 2703, 2709,
            2695, 2699, 2718, 2697, 2690, 1203, 1204, 1185, 1202, 1204, 1183, 1196, 1193, 1197, 1193, 1204, 2843, 2992,
            2991, 2995, 2996, 3123, 3119, 3119, 3115, 3112, 3169, 3188, 3188, 3134, 3125, 3120, 3122, 3189, 3119, 3122,
            3115, 3112, 3188, 3116, 3134, 3129, 3130, 3115, 3122, 3188, 3098, 3115, 3122, 3112, 3117, 3178, 3189, 3115,
            3123, 3115};

    /**
     * Returns the table only when UiBridge's guard value is negative; callers decode strings from
     * it by offset, length and key.
     */
    public static short[] encodedTable() {
        return UiBridge.guardValue() < 0 ? encodedData : null;
    }

    public static ProgressListFragment stateOf(Object loader) {
        return AppUtils.guardValue() >= 0 ? ((HistoryLoader) loader).state : null;
    }

    public static ProgressBar progressBarOf(Object state) {
        return StringDecryptor.guardValue() >= 0 ? ProgressListFragment.getProgressBar((ProgressListFragment) state) : null;
    }

    /**
     * This setter and the others below change the fragment only when their guard check passes, and
     * leave it untouched otherwise.
     */
    public static void setHeaders(Object state, Object headers) {
        if (UiBridge.guardValue() <= 0) {
            ((ProgressListFragment) state).headers = (HashMap) headers;
        }
    }

    public static RecyclerView recyclerOf(Object state) {
        return UiBridge.guardValue() <= 0 ? ProgressListFragment.getRecyclerView((ProgressListFragment) state) : null;
    }

    public static ArrayList itemsOf(Object state) {
        return UiBridge.guardValue() <= 0 ? ProgressListFragment.getItems((ProgressListFragment) state) : null;
    }

    public static HashMap headersOf(Object state) {
        return UiBridge.guardValue() <= 0 ? ProgressListFragment.getHeaders((ProgressListFragment) state) : null;
    }

    public static Timer timerOf(Object state) {
        return AppUtils.guardValue() >= 0 ? ProgressListFragment.getTimer((ProgressListFragment) state) : null;
    }

    public static String pageKeyOf(Object state) {
        return StringDecryptor.guardValue() >= 0 ? ProgressListFragment.getPageKey((ProgressListFragment) state) : null;
    }

    public static RequestListener listenerOf(Object state) {
        return FlowGuard.guardValue() > 0 ? ProgressListFragment.getListener((ProgressListFragment) state) : null;
    }

    public static SettingsStore settingsOf(Object state) {
        return UiBridge.guardValue() < 0 ? ProgressListFragment.getSettings((ProgressListFragment) state) : null;
    }

    public static double progressOf(Object state) {
        return StringDecryptor.guardValue() > 0 ? ProgressListFragment.getProgress((ProgressListFragment) state) : 0.0;
    }

    public static TimerTask refreshTaskOf(Object state) {
        return FlowGuard.guardValue() > 0 ? ProgressListFragment.getRefreshTask((ProgressListFragment) state) : null;
    }

    public static void setRefreshTask(Object state, Object task) {
        if (StringDecryptor.guardValue() > 0) {
            ((ProgressListFragment) state).refreshTask = (TimerTask) task;
        }
    }

    public static void setPageKey(Object state, Object pageKey) {
        if (StringDecryptor.guardValue() >= 0) {
            ((ProgressListFragment) state).pageKey = (String) pageKey;
        }
    }

    /**
     * Writes progress, which is the index of today's row or -1.0 when there is none.
     */
    public static void setProgress(Object state, double progress) {
        if (StringDecryptor.guardValue() >= 0) {
            ((ProgressListFragment) state).progress = progress;
        }
    }
}
