package the.mod.hub.enki;

import android.app.Activity;

import java.util.TimerTask;

/**
 * Timer task of HistoryLoader: redraws the dates list on the UI thread.
 */
class ListRefreshTask extends TimerTask {
    private final HistoryLoader loader;

    ListRefreshTask(HistoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // The fragment is the one HistoryLoader holds.
        ProgressListFragment fragment = HistoryLoader.stateOf(loader);
        Activity activity = fragment.getActivity();
        // Posted because views must change on the UI thread. It is skipped when the fragment has
        // no activity.
        if (activity != null) activity.runOnUiThread(() -> ProgressListFragment.getRecyclerView(fragment).getAdapter().notifyDataSetChanged());
    }
}
