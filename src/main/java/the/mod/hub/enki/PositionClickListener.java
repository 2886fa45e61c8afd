/*
 * Reacts to a tap on a list row by loading the item at its position into the ProgressListFragment
 * that HistoryAdapter.stateOf returns for the owning adapter. It stores the item's value under a
 * decoded key as the fragment's page key and the position as its progress, and refreshes the
 * list's adapter. It then rebuilds the fragment's header map from that value and three constant
 * pairs, applies it to the fragment's SettingsStore and sends a request whose reply goes to the
 * fragment's requestListener. All fields are read and written through static helpers gated by
 * checkState() tests.
 */
package the.mod.hub.enki;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

class PositionClickListener implements View.OnClickListener {
  final HistoryAdapter owner;
  PositionClickListener(HistoryAdapter adapter, int index) {
    owner = adapter;
    position = index;
  }
  /**
   * Row index fixed at construction; it picks the item and becomes the fragment's progress.
   */
  private final int position;
  // Encoded string table, read through the decodeString helpers
  private static final short[] ENCODED_DATA = {451, 464, 454, 494, 469, 464, 453, 468, 2493, 2488, 2479, 2465, 2468, 2494, 2469, 2450, 2473, 2476, 2489, 2472, 1407, 1378, 1396, 1397, 1378, 1359, 1394, 1385, 1525, 1529, 1516, 1531, 1520, 1479, 1532, 1529, 1516, 1533, 895, 893, 874, 887, 881, 880, 400, 387, 402, 409, 408, 391, 404, 398, 412, 400, 389, 402, 409, 2102, 2097, 2084, 2103, 2097, 2074, 2089, 2092, 2088, 2092, 2097, 3004, 1484, 1491, 1487, 1480, 1362, 1358, 1358, 1354, 1353, 1280, 1301, 1301, 1375, 1364, 1361, 1363, 1300, 1358, 1363, 1354, 1353, 1301, 1357, 1375, 1368, 1371, 1354, 1363, 1301, 1403, 1354, 1363, 1353, 1356, 1291, 1300, 1354, 1362, 1354};

  @Override
  public void onClick(View view) {
    // The loading state is shown first, before the page key and request are set up.
    ResourceHelper.showLoading(getFragment(getOwner(this)));
    // The item at this position is read as a map, and its value under the first decoded key
    // becomes the fragment's page key.
    setPageKey(getFragment(getOwner(this)), AppUtils.stringOf(UiBridge.mapGet(StringDecryptor.listGet(getItems(getOwner(this)), getPosition(this)), AppUtils.decodeString(getEncodedData(), 0, 8, 433))));
    // The int position widens to the double progress field, so row 3 is stored as 3.0.
    setProgress(getFragment(getOwner(this)), getPosition(this));
    UiBridge.notifyDataSetChanged(AppUtils.getAdapter(getRecyclerView(getFragment(getOwner(this)))));
    // A fresh map replaces the previous headers, so no entries carry over from an earlier tap.
    setHeaders(getFragment(getOwner(this)), new HashMap<>());
    // The first header repeats the same item value used as the page key.
    AppUtils.mapPut(getHeaders(getFragment(getOwner(this))), UiBridge.decodeString(getEncodedData(), 8, 12, 2509), AppUtils.stringOf(UiBridge.mapGet(StringDecryptor.listGet(getItems(getOwner(this)), getPosition(this)), AppUtils.decodeString(getEncodedData(), 0, 8, 433))));
    AppUtils.mapPut(getHeaders(getFragment(getOwner(this))), StringDecryptor.decodeString(getEncodedData(), 20, 8, 1296), ResourceHelper.decodeString(getEncodedData(), 28, 10, 1432));
    AppUtils.mapPut(getHeaders(getFragment(getOwner(this))), AppUtils.decodeString(getEncodedData(), 38, 6, 798), AppUtils.decodeString(getEncodedData(), 44, 13, 465));
    AppUtils.mapPut(getHeaders(getFragment(getOwner(this))), UiBridge.decodeString(getEncodedData(), 57, 11, 2117), AppUtils.decodeString(getEncodedData(), 68, 1, 2956));
    // Headers go to the store before sendRequest, so this request is built after they are applied.
    UiBridge.applyHeaders(getSettingsStore(getFragment(getOwner(this))), getHeaders(getFragment(getOwner(this))), 0);
    AppUtils.sendRequest(getSettingsStore(getFragment(getOwner(this))), StringDecryptor.decodeString(getEncodedData(), 69, 4, 1436), StringDecryptor.decodeString(getEncodedData(), 73, 35, 1338), UiBridge.requestTag(), getRequestListener(getFragment(getOwner(this))));
  }
  public static int getPosition(Object v) {
    // When the check fails this returns 0, so the first row's item would be used.
    return (StringDecoder.checkState() >= 0) ?  ((PositionClickListener)v).position : 0;
  }

  public static ArrayList getItems(Object v) {
    // This check passes only on a negative result, the opposite sign from the other getters.
    return (UiBridge.checkState() < 0) ?  ((HistoryAdapter)v).items : null;
  }

  public static short[] getEncodedData() {
    return (StringDecryptor.checkState() >= 0) ?  ENCODED_DATA : null;
  }

  public static SettingsStore getSettingsStore(Object v) {
    return (StringDecryptor.checkState() >= 0) ?  ((ProgressListFragment)v).settingsStore : null;
  }

  public static void setHeaders(Object v, Object headers) {
    // The assignment happens only for a positive check; otherwise the field keeps its previous
    // map.
    if (StringDecryptor.checkState() > 0)
        ((ProgressListFragment)v).headers = (HashMap)headers;
  }

  public static void setProgress(Object v, double progress) {
    if (UiBridge.checkState() <= 0)
        ((ProgressListFragment)v).progress = progress;
  }

  public static void setPageKey(Object v, Object key) {
    if (StringDecryptor.checkState() > 0)
        ((ProgressListFragment)v).pageKey = (String)key;
  }

  public static HashMap getHeaders(Object v) {
    return (AppUtils.checkState() >= 0) ?  ((ProgressListFragment)v).headers : null;
  }

  public static RecyclerView getRecyclerView(Object v) {
    return (UiBridge.checkState() <= 0) ?  ((ProgressListFragment)v).recyclerView : null;
  }

  public static RequestListener getRequestListener(Object v) {
    return (StringDecoder.checkState() >= 0) ?  ((ProgressListFragment)v).requestListener : null;
  }

  public static ProgressListFragment getFragment(Object v) {
    // The fragment is looked up through HistoryAdapter.stateOf rather than read from a field of
    // the adapter.
    return (StringDecryptor.checkState() >= 0) ?  HistoryAdapter.stateOf(v) : null;
  }

  public static HistoryAdapter getOwner(Object v) {
    return (AppUtils.checkState() >= 0) ?  ((PositionClickListener)v).owner : null;
  }
}
