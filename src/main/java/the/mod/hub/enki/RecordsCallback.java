/*
 * Handles a records response for a ColorButtonAction host. The JSON body is parsed, and each
 * object in one array becomes a HashMap holding all of its fields plus a date entry and a time
 * entry, both taken from a single timestamp field. These maps refill the host's item list. The
 * list view then gets a new MapProvider over that list, and the progress bar is hidden. If any
 * step throws, a message is shown instead, and error responses do nothing.
 */
package the.mod.hub.enki;

import android.view.View;
import android.widget.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

class RecordsCallback implements RequestListener {
    final ColorButtonAction host;

    RecordsCallback(ColorButtonAction host){
        this.host = host;
    }
    @Override
    public void onResponse(String tag, String response, HashMap<String,Object> headers) {

        try {
            JSONObject session = new JSONObject(response);

            JSONArray recordsArray = CallRelay.getJSONArray(session, CallRelay.decode(encodedTable, 0, 4, 2950));

            // The host's items are cleared before the loop, so each response replaces the list
            // rather than adding to it. If parsing throws partway through, the list stays partly
            // filled and the adapter is not replaced.
            CallProxy.clear(ColorButtonAction.itemsOf(host));

            // Three patterns come from the table: argSdf parses the incoming timestamp, and
            // dateSdf and timeSdf format it. All three use the locale from CallRelay.locale().
            SimpleDateFormat argSdf = new SimpleDateFormat(CallBridge.decode(encodedTable, 4, 19, 731), CallRelay.locale());
            SimpleDateFormat dateSdf = new SimpleDateFormat(CallBridge.decode(encodedTable, 23, 12, 2140), CallRelay.locale());
            SimpleDateFormat timeSdf = new SimpleDateFormat(CallShim.decode(encodedTable, 35, 7, 1696), CallRelay.locale());

            for(int i = 0; i < CallRelay.length(recordsArray); i++) {
                JSONObject recordObject = CallBridge.getJSONObject(recordsArray,i);

                HashMap<String, Object> recordMap = new HashMap();

                Iterator<String> it = CallRelay.keys(recordObject);

                {
                    while (CallRelay.hasNext(it)) {
                        String key = (String) CallShim.next(it);
                        CallRelay.put(recordMap, key, CallProxy.getString(recordObject, key));
                    }
                }

                // parse the record's time once, then store it in two display formats
                Date date = CallBridge.parse(argSdf, CallProxy.getString(recordObject, CallShim.decode(encodedTable, 42, 10, 414)));

                {
                    // The derived entries are put after the raw fields. If a record already has a
                    // field with either key, the formatted value overwrites it in the map.
                    CallRelay.put(recordMap, CallRelay.decode(encodedTable, 52, 4, 3036), CallRelay.format(dateSdf, date));
                    CallRelay.put(recordMap, CallProxy.decode(encodedTable, 56, 4, 395), CallRelay.format(timeSdf, date));
                }

                CallRelay.add(ColorButtonAction.itemsOf(host), recordMap);
            }

            // A new MapProvider is built on each response, over the same items list that was just
            // refilled.
            CallRelay.setAdapter(ColorButtonAction.listViewOf(host), new MapProvider(host, ColorButtonAction.itemsOf(host)));

            CallRelay.notifyDataSetChanged((BaseAdapter) CallRelay.getAdapter(ColorButtonAction.listViewOf(host)));

            CallShim.setVisibility(ColorButtonAction.progressBarOf(host), View.GONE);

        } catch (Exception e) {
            // A missing array, a non-object element or an unparsable timestamp all end up here. In
            // that case the progress bar stays visible, because hiding it is the last step of the
            // try block.
            CallProxy.showMessage(CallProxy.getContext(CallRelay.getActivity(host)), CallRelay.decode(encodedTable, 60, 13, 608));
        }
    }

    @Override
    public void onErrorResponse(String tag, String errorMsg) {

    }

    private static final short[] encodedTable = {3010, 3047, 3058, 3047, 674, 674, 674, 674, 758, 662, 662, 758, 703, 703, 763, 659, 659, 737, 694, 694, 737, 680, 680, 2065, 2065, 2065, 2065, 2172, 2104, 2160, 2172, 2085, 2085, 2085, 2085, 1736, 1736, 1690, 1741, 1741, 1664, 1729, 509, 492, 507, 511, 490, 507, 506, 449, 511, 490, 3000, 3005, 2984, 3001, 511, 482, 486, 494, 560, 513, 530, 531, 521, 526, 519, 576, 517, 530, 530, 527, 530, };
}
