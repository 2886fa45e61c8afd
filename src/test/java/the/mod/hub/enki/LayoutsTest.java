/*
 * Builds HomeActivity, its exit dialog, ExamplesActivity, several fragments and one row of each
 * list adapter. For each, it checks how many distinct app ids the app's code looked up and that
 * every one is found in the resulting view tree. LookupRecorder fills the static lookedUp set from
 * a Robolectric shadow filter on View.findViewById, and foundIn empties it. Each check therefore
 * covers only the lookups since the previous one, so the order of steps fixes the expected counts.
 */
package the.mod.hub.enki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Filter;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

/**
 * Walks every screen and row. The app's own code casts each view it looks up, so a wrong type
 * throws; the recorder below notes each app id that the app's code looks up, and foundIn checks
 * that every one of them is present.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LayoutsTest.LookupRecorder.class)
public class LayoutsTest {
    /**
     * Static because the shadow method is static; a LinkedHashSet keeps each id once, so an id
     * looked up several times counts once.
     */
    static final Set<Integer> lookedUp = new LinkedHashSet<>();
    /**
     * Holds the single empty row handed to every adapter.
     */
    final ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
    HomeActivity home;

    @Implements(View.class)
    public static class LookupRecorder extends ShadowView {
        @Filter
        protected static void findViewById(int id) {
            // Skips this frame and every findViewById frame, then all framework, JDK and
            // Robolectric classes; the first class left is the caller, or an empty string if there
            // is none.
            String caller = StackWalker.getInstance().walk(frames -> frames.skip(1)
                    .filter(f -> !f.getMethodName().equals("findViewById"))
                    .map(StackWalker.StackFrame::getClassName)
                    .filter(name -> !name.matches("(android|com\\.android|java|jdk|sun|org\\.robolectric)\\..*"))
                    .findFirst().orElse(""));
            // Counts only ids whose top byte is 0x7f, the app's own resources, and only when an
            // app class asked, so foundIn's own lookups add nothing.
            if (id >>> 24 == 0x7f && caller.startsWith("the.mod.hub.enki.") && !caller.startsWith(LayoutsTest.class.getName())) {
                lookedUp.add(id);
            }
        }
    }

    /** Asserts that every id looked up since the last call is in root's tree; returns their number. */
    static int foundIn(View root) {
        for (int id : lookedUp) {
            // The message is the id's entry name, so a failure names the missing view.
            assertNotNull(root.getResources().getResourceEntryName(id), root.findViewById(id));
        }
        int count = lookedUp.size();
        lookedUp.clear();
        return count;
    }

    Fragment show(Fragment fragment, int lookups) {
        // commitNow runs the transaction at once, so the fragment's view exists before counting;
        // it is added with no container and no tag.
        home.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        assertEquals(lookups, foundIn(fragment.getView()));
        return fragment;
    }

    void row(BaseAdapter adapter, int lookups) {
        assertEquals(lookups, foundIn(adapter.getView(0, null, null)));
    }

    void row(RecyclerView.Adapter adapter, int lookups) {
        // A bare FrameLayout as parent and view type 0; binding position 0 reads the single empty
        // row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(home), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(lookups, foundIn(holder.itemView));
    }

    @Test
    public void everyScreenAndRowHasTheViewsItsCodeLooksUp() {
        // The set is static, so ids left by earlier tests in this JVM are dropped first.
        lookedUp.clear();
        // One empty row: every adapter reads a missing key as null.
        rows.add(new HashMap<>());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // initViews' 27 views and the first tab's 3
        assertEquals(30, foundIn(home.getWindow().getDecorView()));
        // Back builds the exit dialog, whose lookups are counted against its own window.
        home.onBackPressed();
        assertEquals(7, foundIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        // ExamplesActivity gets "[]" under the extra it reads.
        Intent intent = new Intent(home, ExamplesActivity.class)
                .putExtra(StringDecoder.decodeChars(ExamplesActivity.getShortTable(), 12, 8, 2274), "[]");
        ExamplesActivity examples = Robolectric.buildActivity(ExamplesActivity.class, intent).setup().get();
        assertEquals(11, foundIn(examples.getWindow().getDecorView()));
        row(new ExamplesAdapter(examples, rows), 9);

        // Adapters that need a fragment get the home's first tab or one just shown; show checks
        // the fragment's own count before the row's count is checked.
        ProgressListFragment first = (ProgressListFragment) home.getSupportFragmentManager().findFragmentById(2131230859);
        row(new HistoryAdapter(first, rows), 4);
        row(new ItemListAdapter3(first, rows), 29);
        row(new PageAdapter((ResultsFragment) show(new ResultsFragment(), 3), rows), 4);
        row(new MapProvider((ColorButtonAction) show(new ColorButtonAction(), 2), rows), 9);
        row(new ItemListAdapter((ItemsFragment) show(new ItemsFragment(), 3), rows), 25);
        row(new ResultListAdapter((RecordListFragment) show(new RecordListFragment(), 2), rows), 7);
        // Runs whatever the screens posted to the main looper before the test ends.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
