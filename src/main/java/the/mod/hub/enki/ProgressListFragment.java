/*
 * Builds the screen from a horizontal RecyclerView for dates, a ProgressBar and a ListView.
 * onCreateView puts request headers into a SettingsStore before sending the first request. That
 * request's reply goes to a HistoryLoader. An ItemListLoader is kept in requestListener for the
 * requests that follow. The static getters accept Object and cast it to this class, which lets
 * helper classes reach its package state. A ResultsFragment instance passes the same casts.
 */
package the.mod.hub.enki;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Tab 1: a bar of dates and the chosen date's items. HistoryLoader fills the dates and asks for
 * today's items, which ItemListLoader shows.
 */
public class ProgressListFragment extends Fragment {
    /**
     * Assigned in onCreateView, so it stays null until the view has been created.
     */
    SettingsStore settingsStore;
    HashMap<String, Object> headers = new HashMap<>();
    /**
     * Starts at -1.0. getProgress returns the value unchanged.
     */
    double progress = -1.0;
    /**
     * Starts null, and getPageKey hands back null until something assigns it.
     */
    String pageKey;
    RecyclerView recyclerView;
    RequestListener requestListener;
    /**
     * java.util.Timer starts its own background thread when constructed, so this one lives for as
     * long as the fragment object does.
     */
    private final Timer timer = new Timer();
    private ProgressBar progressBar;
    private ListView listView;
    /**
     * Backs the dates adapter built by datesAdapter. dayItems is a separate list, reached only
     * through fgetItems.
     */
    private final ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> dayItems = new ArrayList<>();
    /**
     * Null until assigned, so getRefreshTask can return null.
     */
    TimerTask refreshTask;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.progress_list, container, false);
        recyclerView = view.findViewById(R.id.dates);
        // A horizontal, non-reversed layout, so the dates run left to right in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        progressBar = view.findViewById(R.id.progress_bar);
        listView = view.findViewById(R.id.items);
        settingsStore = new SettingsStore(getActivity());
        // Kept for the item requests that follow. The request sent below uses its own
        // HistoryLoader instead.
        requestListener = new ItemListLoader(this);
        // The first request is the one HistoryLoader sends, without a day: it answers with the dates.
        short[] table = HistoryLoader.encodedTable();
        // The decoded key and value segments sit end to end in one table: 91+8=99, 99+10=109,
        // 109+6=115, 115+13=128, 128+11=139, 139+1=140. The request on the next lines continues at
        // 140+4=144 and ends at 144+35=179.
        headers.put(StringDecoder.decodeChars(table, 91, 8, 2628), StringDecoder.decodeChars(table, 99, 10, 2182));
        headers.put(StringDecoder.decodeChars(table, 109, 6, 505), StringDecoder.decodeChars(table, 115, 13, 2762));
        headers.put(StringDecoder.decodeChars(table, 128, 11, 1216), StringDecoder.decodeChars(table, 139, 1, 2859));
        // The headers go to the store with mode 0 before the request is issued below.
        settingsStore.update(headers, 0);
        // The empty third argument is passed as the request's tag.
        settingsStore.request(StringDecoder.decodeChars(table, 140, 4, 3040), StringDecoder.decodeChars(table, 144, 35, 3163), "", new HistoryLoader(this));
        return view;
    }

    /**
     * ResultsFragment overrides this to return a PageAdapter over the same items list. Each call
     * builds a new adapter.
     */
    RecyclerView.Adapter datesAdapter() {
        return new HistoryAdapter(this, items);
    }

    /**
     * Passing anything that is not a ProgressListFragment throws ClassCastException. The other
     * getters follow the same rule.
     */
    public static SettingsStore getSettings(Object o) {
        return ((ProgressListFragment) o).settingsStore;
    }

    public static HashMap getHeaders(Object o) {
        return ((ProgressListFragment) o).headers;
    }

    public static double getProgress(Object o) {
        return ((ProgressListFragment) o).progress;
    }

    public static String getPageKey(Object o) {
        return ((ProgressListFragment) o).pageKey;
    }

    public static RecyclerView getRecyclerView(Object o) {
        return ((ProgressListFragment) o).recyclerView;
    }

    public static RequestListener getListener(Object o) {
        return ((ProgressListFragment) o).requestListener;
    }

    public static Timer getTimer(Object o) {
        return ((ProgressListFragment) o).timer;
    }

    public static ProgressBar getProgressBar(Object o) {
        return ((ProgressListFragment) o).progressBar;
    }

    public static ListView getListView(Object o) {
        return ((ProgressListFragment) o).listView;
    }

    public static ArrayList getItems(Object o) {
        return ((ProgressListFragment) o).items;
    }

    /**
     * Returns dayItems, not items, even though the name resembles getItems.
     */
    public static ArrayList fgetItems(Object o) {
        return ((ProgressListFragment) o).dayItems;
    }

    public static TimerTask getRefreshTask(Object o) {
        return ((ProgressListFragment) o).refreshTask;
    }
}
