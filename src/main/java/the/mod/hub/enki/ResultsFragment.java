package the.mod.hub.enki;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tab 2: the same screen as tab 1, whose dates are shown by PageAdapter, so a tap loads the date
 * through PageClickListener2's action.
 */
public class ResultsFragment extends ProgressListFragment {
    @Override
    RecyclerView.Adapter datesAdapter() {
        return new PageAdapter(this, getItems(this));
    }
}
