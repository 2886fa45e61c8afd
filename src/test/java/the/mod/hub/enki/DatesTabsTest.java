/*
 * Robolectric tests for both tabs of HomeActivity, run against ApiStandIn. Each tab test opens a
 * tab, waits for its list fragment to load five items, checks the state for the selected day, taps
 * the first date row and checks that the items change. Further tests check that a reused item row
 * resets its status visibility, and that bad loader answers show their messages and hide the
 * progress bar. showTab, await and tapDateAndCheckItsItems are the shared steps, and the Before
 * and After hooks give each test a fresh server.
 */
package the.mod.hub.enki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DatesTabsTest {
    @Before
    public void startApi() throws Exception {
        ApiStandIn.start();
    }

    @After
    public void stopApi() throws Exception {
        ApiStandIn.stop();
    }

    /**
     * Polls up to 1000 times at 10 ms, running main-looper tasks so loader callbacks land, then
     * asserts the exact size, so a list that never reaches size fails here.
     */
    static void await(Object list, int size) throws InterruptedException {
        for (int i = 0; i < 1000 && ((ArrayList) list).size() != size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(size, ((ArrayList) list).size());
    }

    static ProgressListFragment showTab(boolean second) throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A click on the first footer layout switches to the second tab, whose fragment must be a
        // ResultsFragment.
        if (second) HomeActivity.getLayoutFooter1(activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProgressListFragment fragment = (ProgressListFragment) activity.getSupportFragmentManager().findFragmentById(2131230859);
        assertEquals(second, fragment instanceof ResultsFragment);
        await(ProgressListFragment.getItems(fragment), 5);
        // The adapter is set after loading, so this waits for it separately from the item count.
        for (int i = 0; i < 1000 && ProgressListFragment.getListView(fragment).getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    static void tapDateAndCheckItsItems(ProgressListFragment fragment) throws Exception {
        String today = new SimpleDateFormat(StringDecoder.decodeChars(HistoryLoader.encodedTable(), 4, 10, 1685), Locale.getDefault()).format(new Date());
        // Before any tap, progress is 2.0, the page key equals today's formatted date, three items
        // are shown and the progress bar is gone.
        assertEquals(2.0, ProgressListFragment.getProgress(fragment), 0);
        assertEquals(today, ProgressListFragment.getPageKey(fragment));
        assertEquals(3, ProgressListFragment.getListView(fragment).getAdapter().getCount());
        assertEquals(View.GONE, ProgressListFragment.getProgressBar(fragment).getVisibility());
        Object shownToday = ProgressListFragment.getListView(fragment).getAdapter().getItem(0);

        RecyclerView.Adapter dates = ProgressListFragment.getRecyclerView(fragment).getAdapter();
        // The date row is built and bound by hand with a FrameLayout parent, so clicking it acts
        // like tapping the date at position 0.
        RecyclerView.ViewHolder row = dates.onCreateViewHolder(new FrameLayout(fragment.getActivity()), 0);
        dates.onBindViewHolder(row, 0);
        row.itemView.performClick();
        // Waits until the first shown item differs from the one that was shown for today.
        for (int i = 0; i < 1000 && ProgressListFragment.getListView(fragment).getAdapter().getItem(0).equals(shownToday); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the tap, progress drops to 0.0 while the list still holds three items.
        assertEquals(0.0, ProgressListFragment.getProgress(fragment), 0);
        assertNotEquals(shownToday, ProgressListFragment.getListView(fragment).getAdapter().getItem(0));
        assertEquals(3, ProgressListFragment.getListView(fragment).getAdapter().getCount());
    }

    @Test
    public void firstTabShowsDatesWithTodayMarkedAndTheTappedDatesItems() throws Exception {
        ProgressListFragment fragment = showTab(false);
        assertTrue(ProgressListFragment.getRecyclerView(fragment).getAdapter() instanceof HistoryAdapter);
        tapDateAndCheckItsItems(fragment);
    }

    @Test
    public void secondTabShowsDatesWithTodayMarkedAndTheTappedDatesItems() throws Exception {
        ProgressListFragment fragment = showTab(true);
        assertTrue(ProgressListFragment.getRecyclerView(fragment).getAdapter() instanceof PageAdapter);
        tapDateAndCheckItsItems(fragment);
    }

    @Test
    public void aReusedItemRowShowsItsStatusAgain() throws Exception {
        ProgressListFragment fragment = showTab(false);
        short[] t = ItemListAdapter3.getEncodedData();
        String statusKey = StringDecoder.decodeChars(t, 58, 12, 1480);
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        for (String status : new String[]{"other", StringDecoder.decodeChars(t, 70, 2, 2887)}) {
            // Each row copies the first shown item, so changing its status leaves the displayed
            // list untouched.
            HashMap<String, Object> row = new HashMap<>((HashMap<String, Object>) ProgressListFragment.getListView(fragment).getAdapter().getItem(0));
            row.put(statusKey, status);
            rows.add(row);
        }
        ItemListAdapter3 adapter = new ItemListAdapter3(fragment, rows);
        // Row 0 has status other and hides status_text; row 1 reuses that same view as
        // convertView, so VISIBLE there proves getView resets the visibility instead of keeping
        // the old state.
        View view = adapter.getView(0, null, ProgressListFragment.getListView(fragment));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.status_text).getVisibility());
        assertEquals(View.VISIBLE, adapter.getView(1, view, ProgressListFragment.getListView(fragment)).findViewById(R.id.status_text).getVisibility());
    }

    @Test
    public void badAnswersShowTheirMessagesAndHideTheProgressBar() throws Exception {
        ProgressListFragment fragment = showTab(false);
        short[] t = ItemListLoader.getEncodedTable();
        ItemListLoader items = new ItemListLoader(fragment);
        // The bar is set VISIBLE before each answer so that GONE afterwards shows the handler hid
        // it.
        ProgressListFragment.getProgressBar(fragment).setVisibility(View.VISIBLE);
        // A JSON object whose decoded key is set to no must produce the decoded toast text, and a
        // body that is not JSON must produce a toast that starts with another decoded prefix.
        items.onResponse("", "{\"" + StringDecoder.decodeChars(t, 114, 6, 520) + "\":\"no\"}", new HashMap<>());
        assertTrue(StringDecoder.decodeChars(t, 176, 14, 3134).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, ProgressListFragment.getProgressBar(fragment).getVisibility());

        ProgressListFragment.getProgressBar(fragment).setVisibility(View.VISIBLE);
        items.onResponse("", "not json", new HashMap<>());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(StringDecoder.decodeChars(t, 190, 13, 2516)));
        assertEquals(View.GONE, ProgressListFragment.getProgressBar(fragment).getVisibility());

        ProgressListFragment.getProgressBar(fragment).setVisibility(View.VISIBLE);
        items.onErrorResponse("", "offline");
        assertEquals(View.GONE, ProgressListFragment.getProgressBar(fragment).getVisibility());

        // HistoryLoader has its own toast for a body that is not JSON.
        new HistoryLoader(fragment).onResponse("", "not json", new HashMap<>());
        assertTrue(StringDecoder.decodeChars(HistoryLoader.encodedTable(), 66, 13, 2425).equals(ShadowToast.getTextOfLatestToast()));
    }
}
