package the.mod.hub.enki;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;

/**
 * A tap on an item of ItemsFragment shows the one field of its row that the list does not show.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
    final ItemsFragment fragment;

    ItemClickListener(ItemsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are HashMaps. The position includes any list header views.
        HashMap row = (HashMap) parent.getItemAtPosition(position);
        // A missing key shows the text "null". A detached fragment has no activity for the toast.
        Toast.makeText(fragment.getActivity(), String.valueOf(row.get(StringDecoder.decodeChars(JsonListParser.getTable(), 68, 7, 3092))), Toast.LENGTH_SHORT).show();
    }
}
