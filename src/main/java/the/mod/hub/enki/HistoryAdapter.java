/*
 * Shows a list of history entries, each a string-keyed map, as RecyclerView rows and highlights
 * the row whose index equals the owning fragment's progress value. The adapter keeps the list it
 * is given rather than a copy, so it and the fragment work on the same entries. onCreateViewHolder
 * and onBindViewHolder pass the work to helper methods, while createRow and bindRow do the
 * inflating and filling. Field and resource reads go through static accessors that return the
 * value only when a guard check passes, and otherwise return null, 0.0 or 0.
 */
package the.mod.hub.enki;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Fragment that owns the list; its progress value picks the highlighted row, and its context
     * is used to inflate rows.
     */
    final ProgressListFragment state;
    /**
     * Row data held by reference, so entries the fragment clears or adds are what getItemCount and
     * bindRow read.
     */
    ArrayList<HashMap<String, Object>> items;

    public HistoryAdapter(ProgressListFragment fragment, ArrayList list) {
        this.state = fragment;
        this.items = list;
    }

    /**
     * Inflates one row with a null parent and then sets full-width, wrap-content params, because
     * inflating without a parent does not apply the layout root's params.
     */
    public ItemViewHolder createRow(ViewGroup parent, int type) {
        // The layout id is XORed with a constant and the int from idOf, and that combined value is
        // what gets inflated.
        View row = StringDecryptor.inflate(StringDecryptor.layoutInflater(StringDecryptor.contextOf(stateOf(this))), R.layout.item_history ^ 0x1e4f ^ idOf(AppUtils.layoutKey()), null);
        ResourceHelper.setLayoutParams(row, new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(this, row);
    }

    @Override
    public int getItemCount() {
        return AppUtils.sizeOf(itemsOf(this));
    }

    public void bindRow(ItemViewHolder holder, int position) {
        View row = AppUtils.itemViewOf(holder);
        // Each view id is XORed with constants and idOf values before the lookup, in the same way
        // as the layout id in createRow.
        LinearLayout container = (LinearLayout) ResourceHelper.findView(row, R.id.container ^ 0xd8d ^ 0x1a25 ^ 0x1512 ^ idOf(ResourceHelper.rowKey()));
        TextView dateView = (TextView) ResourceHelper.findView(row, R.id.date ^ 0x2258 ^ 0x89e ^ 0xbdc ^ idOf(ResourceHelper.dateKey()));
        TextView valueView = (TextView) ResourceHelper.findView(row, R.id.textview ^ 0x6af ^ idOf(StringDecryptor.countKey()) ^ idOf(ResourceHelper.valueKey()));
        LinearLayout background = (LinearLayout) ResourceHelper.findView(row, R.id.linear2 ^ 0x1bf ^ 0x23d1 ^ idOf(StringDecryptor.badgeKey()));
        // Width is reset to wrap-content on every bind, which replaces the match-parent width set
        // when the row was created.
        ResourceHelper.setLayoutParams(row, new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        HashMap<String, Object> item = (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position);
        // First field key; the entry's value under it decides which key feeds the date view.
        String key = UiBridge.decodeString(encodedTable(), 0, 5, 1626);
        HashMap<String, Object> entry;
        // When the value under the first key equals the second decoded string, the date view shows
        // that same field; otherwise the key switches to a third decoded string. Both branches
        // read the entry at this position.
        if (UiBridge.sameText(AppUtils.textOf(UiBridge.mapGet(item, key)), AppUtils.decodeString(encodedTable(), 5, 5, 1373))) {
            entry = (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position);
        } else {
            entry = (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position);
            key = AppUtils.decodeString(encodedTable(), 10, 3, 2351);
        }
        AppUtils.setText(dateView, AppUtils.textOf(UiBridge.mapGet(entry, key)));
        // The value view reads one fixed field of the entry, whichever branch ran above.
        AppUtils.setText(valueView, AppUtils.textOf(UiBridge.mapGet(((HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position)), StringDecryptor.decodeString(encodedTable(), 13, 11, 2600))));

        int textColor;
        // The int position is widened to double for this test. With progress 2.0 the third row is
        // highlighted, and with the loader's -1.0 no row matches.
        if (position == progressOf(stateOf(this))) {
            // The highlighted row uses one colour for both the background and the date text, and
            // the value text gets a second colour below.
            AppUtils.setBackgroundColor(background, 0xFFFDD835);
            StringDecryptor.setTextColor(dateView, 0xFFFDD835);
            textColor = 0xFFFFEB3B;
        } else {
            // The background is cleared and the text made white; views are recycled, so both
            // branches must reset every colour.
            AppUtils.setBackgroundColor(background, Color.TRANSPARENT);
            textColor = Color.WHITE;
            StringDecryptor.setTextColor(dateView, Color.WHITE);
        }
        StringDecryptor.setTextColor(valueView, textColor);

        // A new listener that holds this position is attached on each bind, so a recycled row does
        // not keep an earlier item's position.
        StringDecryptor.setClickListener(container, new PositionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creation and binding are handed to helpers that receive this adapter along with the
        // parent or holder.
        return StringDecryptor.createRow(this, parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResourceHelper.bindRow(this, (ItemViewHolder) holder, position);
    }

    // Encoded string data, read by offset, length and key.
    private static final short[] encodedData = {1590, 1595, 1592, 1599, 1590, 1289, 1298, 1305, 1308, 1284, 2379, 2382, 2390,
            2648, 2650, 2637, 2652, 2652, 2641, 2679, 2636, 2633, 2652, 2637};

    /**
     * Each accessor below returns its value only when its guard check passes; otherwise it returns
     * null, 0.0 or 0, and the caller passes that on.
     */
    public static ProgressListFragment stateOf(Object adapter) {
        return AppUtils.guardValue() >= 0 ? ((HistoryAdapter) adapter).state : null;
    }

    public static ArrayList itemsOf(Object adapter) {
        return FlowGuard.guardValue() > 0 ? ((HistoryAdapter) adapter).items : null;
    }

    public static short[] encodedTable() {
        return AppUtils.guardValue() >= 0 ? encodedData : null;
    }

    /**
     * Reads the fragment's progress, the index of the row to highlight, or 0.0 when the guard
     * fails.
     */
    public static double progressOf(Object state) {
        return StringDecryptor.guardValue() > 0 ? ProgressListFragment.getProgress((ProgressListFragment) state) : 0.0;
    }

    public static int idOf(Object value) {
        return StringDecryptor.guardValue() >= 0 ? UiBridge.toInt(value) : 0;
    }
}
