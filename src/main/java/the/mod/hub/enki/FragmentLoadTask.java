package the.mod.hub.enki;

import android.app.Activity;

import java.util.TimerTask;

/**
 * Timer task of ItemListLoader: moves the items list back to its first row on the UI thread.
 */
class FragmentLoadTask extends TimerTask {
    private final ItemListLoader loader;

    FragmentLoadTask(ItemListLoader loader) {
        this.loader = loader;
    }

    public static ItemListLoader getItemListLoader(Object task) {
        return ((FragmentLoadTask) task).loader;
    }

    @Override
    public void run() {
        Activity activity = ItemListLoader.holderOf(loader).getActivity();
        if (activity != null) activity.runOnUiThread(new ListScroller(this));
    }
}
