/*
 * Wraps a row view for a RecyclerView and keeps the HistoryAdapter that made it.
 */
package the.mod.hub.enki;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

  final HistoryAdapter owner;
  public ItemViewHolder(HistoryAdapter adapter, View view) {
    super(view);
    owner = adapter;
  }
}
