/*
 * Adapts a list of HashMap rows to row views for a RecordListFragment. getCount and getRow read
 * the shared items list. getView inflates or reuses a row layout, fills three text views from row
 * fields, and attaches a RecordClickListener for the position to a fourth view. Layout and view
 * ids are assembled at runtime by XOR of constants with values passed through idOf, and the row
 * keys and joining text come from keyTable slices.
 */
package the.mod.hub.enki;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ResultListAdapter extends BaseAdapter {
    private static final short[] keyTable = {1756, 1746, 1742, 3145, 3156, 3149, 1717, 1724, 534, 542, 1207, 1196, 1195, 1206, 1200, 1179, 1184, 1185, 1207, 1191, 1206, 1197, 1204, 1200, 1197, 1195, 1194, 1936, 1939, 1938, 1947, 1955, 1944, 1945, 1935, 1951, 1934, 1941, 1932, 1928, 1941, 1939, 1938};
    /**
     * The list given to the constructor; the adapter keeps this reference and reads it on every
     * call, so later changes to the list show after a refresh.
     */
    ArrayList<HashMap<String, Object>> items;
    final RecordListFragment owner;

    public static ArrayList getItems(Object obj) {
        if (StringDecryptor.guardItems() > 0) {
            return ((ResultListAdapter) obj).items;
        }
        return null;
    }

    /**
     * Yields UiBridge.getIdOf(obj) when guardLevel is positive and 0 otherwise; a 0 leaves the
     * other XOR terms of an id unchanged.
     */
    public static int idOf(Object obj) {
        return AppUtils.guardLevel() > 0 ? UiBridge.getIdOf(obj) : 0;
    }

    /**
     * The table is returned only when guardCount is negative; otherwise every decode call in
     * getView receives null.
     */
    public static short[] getTable() {
        if (UiBridge.guardCount() < 0) {
            return keyTable;
        }
        return null;
    }

    public static RecordListFragment getOwner(Object obj) {
        if (AppUtils.guardLevel() >= 0) {
            return ((ResultListAdapter) obj).owner;
        }
        return null;
    }

    public HashMap<String, Object> getRow(int i) {
        return (HashMap) StringDecryptor.getAt(getItems(this), i);
    }

    @Override
    public long getItemId(int i) {
        // Positions serve as ids, so an id stays tied to a row only while the list order is
        // unchanged.
        return (long) i;
    }

    public ResultListAdapter(RecordListFragment recordListFragment, ArrayList arrayList) {
        this.owner = recordListFragment;
        this.items = arrayList;
    }

    @Override
    public int getCount() {
        return AppUtils.countOf(getItems(this));
    }

    @Override
    public Object getItem(int i) {
        return ResourceHelper.getItemAt(this, i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View row = view;
        LayoutInflater inflater = StringDecryptor.inflaterFrom(ResourceHelper.getContext(getOwner(this)));
        // A recycled view is reused as it is; inflation happens only for a null convertView, and
        // no parent is passed.
        if (view == null) {
            row = StringDecryptor.inflateLayout(inflater, 0x7f0bcb64 ^ 0x1708 ^ idOf(UiBridge.idPartL()), null);
        }
        LinearLayout linearLayout = (LinearLayout) ResourceHelper.findViewById(row, idOf(AppUtils.idPartF()) ^ (0x7f12b74c ^ 0xc40 ^ 0x145a ^ 0x17a1));
        LinearLayout linearLayout2 = (LinearLayout) ResourceHelper.findViewById(row, idOf(ResourceHelper.idPartB()) ^ (idOf(AppUtils.idPartG()) ^ (0x7f083360 ^ 0x2449)));
        TextView textView = (TextView) ResourceHelper.findViewById(row, 0x7f126c70 ^ 0x1877 ^ 0x1223 ^ 0x947 ^ idOf(UiBridge.idPartE()) ^ idOf(ResourceHelper.idPartC()));
        TextView textView2 = (TextView) ResourceHelper.findViewById(row, 0x7f12ade6 ^ 0x8cf ^ 0xe8e ^ 0x19d5 ^ idOf(StringDecryptor.idPartD()));
        TextView textView3 = (TextView) ResourceHelper.findViewById(row, 0x7f125285 ^ 0x2010 ^ idOf(ResourceHelper.idPartD2()) ^ idOf(AppUtils.idPartH()));
        TextView textView4 = (TextView) ResourceHelper.findViewById(row, 0x7f12a930 ^ 0x12f1 ^ 0xfa4 ^ idOf(AppUtils.idPartI()));
        TextView textView5 = (TextView) ResourceHelper.findViewById(row, 0x7f0824e8 ^ 0x264c ^ idOf(AppUtils.idPartJ()) ^ idOf(AppUtils.idPartK()));
        String asString = AppUtils.asString(UiBridge.getValue((HashMap) StringDecryptor.getAt(getItems(this), i), UiBridge.decodeSegment(getTable(), 0, 3, 1719)));
        // This text joins the first field, a decoded joiner, the second field and a decoded
        // closing piece. The row is fetched from items again for each field, and each value goes
        // through asString.
        AppUtils.setText(textView5, StringDecryptor.concat(asString, StringDecryptor.concat(ResourceHelper.decodeSegment(getTable(), 8, 2, 566), StringDecryptor.concat(AppUtils.asString(UiBridge.getValue((HashMap) StringDecryptor.getAt(getItems(this), i), StringDecryptor.decodeSegment(getTable(), 3, 3, 3133))), StringDecryptor.decodeSegment(getTable(), 6, 2, 1685)))));
        AppUtils.setText(textView, AppUtils.asString(UiBridge.getValue((HashMap) StringDecryptor.getAt(getItems(this), i), UiBridge.decodeSegment(getTable(), 10, 17, 1220))));
        AppUtils.setText(textView2, AppUtils.asString(UiBridge.getValue((HashMap) StringDecryptor.getAt(getItems(this), i), UiBridge.decodeSegment(getTable(), 27, 16, 2044))));
        // Each bind creates a new listener holding this adapter and the position, so a reused view
        // always reports the position it was last bound to.
        StringDecryptor.setClickListener(textView3, new RecordClickListener(this, i));
        return row;
    }
}
