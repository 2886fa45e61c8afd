/*
 * Robolectric tests for the path from a tapped record to ExamplesActivity, and for how that
 * activity renders its rows. key decodes from ExamplesActivity's table and text from
 * ExamplesAdapter's, so each string matches what those classes read. One test follows the launch
 * intent and checks the header text, row count, icons and notices; another checks that reused rows
 * clear their label; the last one feeds in malformed JSON.
 */
package the.mod.hub.enki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamplesActivityTest {
    private static String key(int start, int length, int seed) {
        return StringDecoder.decodeChars(ExamplesActivity.getShortTable(), start, length, seed);
    }

    private static String text(int start, int length, int seed) {
        return StringDecoder.decodeChars(ExamplesAdapter.encodedStrings(), start, length, seed);
    }

    @Test
    public void recordTapOpensItsExamplesWithHeaderRowsAndIcons() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The second drawer layout shows RecordListFragment in the main container.
        HomeActivity.getLayoutDrawer2(home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordListFragment fragment = (RecordListFragment) home.getSupportFragmentManager().findFragmentById(2131230859);
        ListView records = RecordListFragment.listOf(fragment);
        records.getAdapter().getView(0, null, records).findViewById(R.id.text_view3).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ExamplesActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records started activities, so the captured intent is used to build
        // ExamplesActivity directly.
        ExamplesActivity activity = Robolectric.buildActivity(ExamplesActivity.class, intent).setup().get();
        assertTrue(intent.getStringExtra(key(0, 3, 666)).equals(ExamplesActivity.getTitleView(activity).getText().toString()));
        assertTrue(intent.getStringExtra(key(3, 5, 3012)).equals(ExamplesActivity.getStatusView(activity).getText().toString()));
        assertTrue(intent.getStringExtra(key(8, 4, 3041)).equals(ExamplesActivity.getEmptyView(activity).getText().toString()));
        // The expected rows come from the examples entry of the first record held by the fragment.
        List<?> examples = (List<?>) ((Map<?, ?>) RecordListFragment.recordsOf(fragment).get(0)).get(key(12, 8, 2274));
        ListView list = ExamplesActivity.getListView(activity);
        ListAdapter adapter = list.getAdapter();
        assertEquals(examples.size(), adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            String type = String.valueOf(((Map<?, ?>) examples.get(i)).get(text(15, 6, 1694)));
            // Two decoded type values get their own icons and hide notice_view; any other type
            // gets the third icon and shows the notice.
            boolean first = type.equals(text(111, 3, 2970)), second = type.equals(text(114, 4, 2748));
            ImageView icon = row.findViewById(R.id.icon_view);
            assertEquals(first ? 2131165358 : second ? 2131165302 : 2131165349, shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(first || second ? View.GONE : View.VISIBLE, row.findViewById(R.id.notice_view).getVisibility());
        }
    }

    @Test
    public void aReusedExampleRowDropsTheLabelOfTheLastRow() {
        // An empty JSON array gives an activity with no rows, so the adapter built below holds the
        // only data.
        ExamplesActivity activity = Robolectric.buildActivity(ExamplesActivity.class, new Intent().putExtra(key(12, 8, 2274), "[]")).setup().get();
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        // Each row sets one different field to 1. The first row fills label_view, and passing its
        // view back as convertView for the second row must leave the label empty.
        for (String name : new String[]{text(0, 15, 2058), text(32, 5, 2358)}) {
            HashMap<String, Object> row = new HashMap<>();
            row.put(name, "1");
            rows.add(row);
        }
        ExamplesAdapter adapter = new ExamplesAdapter(activity, rows);
        View row = adapter.getView(0, null, ExamplesActivity.getListView(activity));
        assertTrue(((TextView) row.findViewById(R.id.label_view)).length() > 0);
        assertEquals(0, ((TextView) adapter.getView(1, row, ExamplesActivity.getListView(activity)).findViewById(R.id.label_view)).length());
    }

    @Test
    public void badJsonShowsTheErrorAndKeepsTheListEmpty() {
        // An unterminated array makes parsing fail, which must show the decoded error toast and
        // leave the list with no rows.
        Intent intent = new Intent().putExtra(key(12, 8, 2274), "[{");
        ExamplesActivity activity = Robolectric.buildActivity(ExamplesActivity.class, intent).setup().get();
        assertTrue(key(20, 21, 953).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ExamplesActivity.getListView(activity).getAdapter().getCount());
    }
}
