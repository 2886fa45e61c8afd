/*
 * Scrolls a fragment's list back to position 0 by walking from the held task to its loader, then
 * to the loader's fragment and that fragment's ListView; each static getter returns null instead
 * when its gate fails.
 */
package the.mod.hub.enki;

import android.widget.ListView;

// Moves the fragment's list back to the first item
class ListScroller implements Runnable {
    final FragmentLoadTask target;
    ListScroller(FragmentLoadTask target) {
        this.target = target;
    }
    public static ItemListLoader getLoader(Object task) {
        if (UiBridge.getStatus() < 0) return FragmentLoadTask.getItemListLoader((FragmentLoadTask) task);
        return null;
    }
    public static FragmentLoadTask getTarget(Object scroller) {
        if (StringDecoder.getMode() >= 0) return ((ListScroller) scroller).target;
        return null;
    }
    public static ProgressListFragment getFragment(Object loader) {
        if (AppUtils.getState() >= 0) return ItemListLoader.holderOf((ItemListLoader) loader);
        return null;
    }
    public static ListView getListView(Object fragment) {
        if (StringDecryptor.getVersion() >= 0) return ProgressListFragment.getListView((ProgressListFragment) fragment);
        return null;
    }
    @Override
    public void run() {
        // The getters nest inside out, so the target is resolved first and the ListView last; a
        // null from any failed gate is handed to the next step.
        AppUtils.scrollTo(getListView(getFragment(getLoader(getTarget(this)))), 0);
    }
}
