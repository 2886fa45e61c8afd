/*
 * Holds one inflated row view for PageAdapter and keeps a reference to the adapter that created
 * it.
 */
package the.mod.hub.enki;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PageViewHolder extends RecyclerView.ViewHolder {

    final PageAdapter adapter;

public PageViewHolder (
        PageAdapter adapter,
        View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
