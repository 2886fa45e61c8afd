/*
 * Handles a click on one result row. It stores the row's value and position on the host
 * ResultsFragment, refreshes the list, rebuilds the fragment's header map and starts a request.
 * State passes through the fragment's pageKey, progress and headers fields, and the request uses
 * the fragment's settings store and listener. UiBridge.beginLoading runs first, before any of that
 * state changes, and the headers are filled before settings are configured and the request begins.
 */
package the.mod.hub.enki;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

class PageClickListener2 implements View.OnClickListener {

    /**
     * Character codes for the header names, header values and request arguments used in onClick;
     * each string comes from a slice given by start, length and key.
     */
    private static final short[] encodedData = {2415, 2428, 2410, 2370, 2425, 2428, 2409, 2424, 673, 675, 692, 681, 687, 686,
            1991, 2010, 2000, 2008, 2006, 1991, 1984, 993, 1015, 1022, 1015, 1009, 998, 1015, 1014, 973, 1014, 1011,
            998, 1015, 713, 718, 731, 712, 718, 741, 726, 723, 727, 723, 718, 1951, 2997, 2986, 2998, 2993, 2109, 2081,
            2081, 2085, 2086, 2159, 2170, 2170, 2096, 2107, 2110, 2108, 2171, 2081, 2108, 2085, 2086, 2170, 2082, 2096,
            2103, 2100, 2085, 2108, 2170, 2068, 2085, 2108, 2086, 2083, 2148, 2171, 2085, 2109, 2085};

    /**
     * The adapter position fixed when the row was bound.
     */
    private final int position;
    final PageAdapter adapter;

PageClickListener2 (
        PageAdapter adapter,
        int position) {
        this.adapter = adapter;
        this.position = position;
    }

/**
 * Resolves the adapter's host fragment when StringDecoder.seedValue() is positive, and null
 * otherwise.
 */
public static ResultsFragment fragmentOf(Object o){

            return StringDecoder.seedValue() > 0 ? PageAdapter.hostOf((PageAdapter)o) : null;
        
    }

public static RequestListener requestListenerOf(Object o){

            return StringDecryptor.flagValue() > 0 ? ProgressListFragment.getListener(o) : null;
        
    }

public static short[] encodedTable(){ return StringDecryptor.flagValue() > 0 ? encodedData : null; }

public static int positionOf(Object o){ return UiBridge.flagValue() < 0 ? ((PageClickListener2)o).position : 0; }

public static PageAdapter adapterOf(Object o){ return StringDecryptor.flagValue() >= 0 ? ((PageClickListener2)o).adapter : null; }

public static HashMap extrasOf(Object o){

            return StringDecoder.seedValue() > 0 ? ProgressListFragment.getHeaders(o) : null;
        
    }

/**
 * Each of these setters writes the fragment field only when its flag check passes.
 */
public static void setProgress(Object o, double d){if (UiBridge.flagValue() < 0) ((ResultsFragment)o).progress = d;}

public static void setExtras(Object o, Object o2){if (StringDecoder.seedValue() >= 0) ((ResultsFragment)o).headers = (HashMap)o2;}

public static void setCurrentQuery(Object o, Object o2){if (UiBridge.flagValue() <= 0) ((ResultsFragment)o).pageKey = (String)o2;}

public static RecyclerView recyclerViewOf(Object o){

            return StringDecoder.seedValue() >= 0 ? ProgressListFragment.getRecyclerView(o) : null;
        
    }

public static ArrayList itemsOf(Object o){ return StringDecoder.seedValue() >= 0 ? ((PageAdapter)o).items : null; }

public static SettingsStore settingsOf(Object o){

            return StringDecoder.seedValue() >= 0 ? ProgressListFragment.getSettings(o) : null;
        
    }

@Override
    public void onClick(View v){
        UiBridge.beginLoading(fragmentOf(adapterOf(this)));
        ResultsFragment fragment = fragmentOf(adapterOf(this));
        Object item = StringDecryptor.getItem(itemsOf(adapterOf(this)), positionOf(this));
        // The row's field under this key becomes the fragment's pageKey and later one of the
        // header values.
        String key = UiBridge.decodeString(encodedTable(), 0, 8, 2333);
        Object value = UiBridge.mapGet((HashMap)item, key);
        String encoded = AppUtils.asString(value);
        setCurrentQuery(fragment, encoded);
        // The int position is widened to double and stored as the fragment's progress.
        setProgress(fragmentOf(adapterOf(this)), positionOf(this));
        
        // Rebinds every row so that both the old and the new highlighted rows redraw.
        UiBridge.notifyDataChanged(AppUtils.adapterOf(recyclerViewOf(fragmentOf(adapterOf(this)))));
        // A fresh map replaces the previous headers, so entries from an earlier click do not carry
        // over.
        setExtras(fragmentOf(adapterOf(this)), new HashMap());
        AppUtils.put(extrasOf(fragmentOf(adapterOf(this))), StringDecryptor.decryptText(encodedTable(), 8, 6, 704), StringDecryptor.decryptText(encodedTable(), 14, 7, 1939));
        HashMap updatedExtras = extrasOf(fragmentOf(adapterOf(this)));
        HashMap mapEntry = (HashMap)StringDecryptor.getItem(itemsOf(adapterOf(this)), positionOf(this));
        Object encodedValue = UiBridge.mapGet(mapEntry, key);
        String encodedString = AppUtils.asString(encodedValue);
        // Looks up the same record again by position and stores its value under a second header
        // name.
        AppUtils.put(updatedExtras, UiBridge.decodeString(encodedTable(), 21, 13, 914), encodedString);
        HashMap typedExtrasMap = extrasOf(fragmentOf(adapterOf(this)));
        String extraKey = AppUtils.decodeText(encodedTable(), 34, 11, 698);
        String extraValue = StringDecryptor.decryptText(encodedTable(), 45, 1, 1967);
        AppUtils.put(typedExtrasMap, extraKey, extraValue);
       
        // At this point the header map holds all three entries, and settings are configured with
        // it and 0.
        UiBridge.configure(settingsOf(fragment), extrasOf(fragment), 0);
        SettingsStore __settings = settingsOf(fragment);
        RequestListener callbackListener = requestListenerOf(fragment);
        String requestKey = AppUtils.decodeText(encodedTable(), 46, 4, 3045);
        String requestArgument = ResourceHelper.decodeKey(encodedTable(), 50, 35, 2133);
        String query = UiBridge.emptyText();
        // Starts the request with the settings, two decoded strings and an empty query; the
        // fragment's listener receives the outcome.
        AppUtils.startRequest(__settings, requestKey, requestArgument, query, callbackListener);
    }
}
