/*
 * Exercises the tabs after the first. The third tab loads its list through ApiStandIn and shows a
 * toast on a tap, and JsonListParser is fed answers directly. The fourth and fifth tabs must show
 * their fragments, and the sixth button a record list with its day and an error toast. show clicks
 * a tab and returns whatever fragment then sits under the numeric id. awaitRows polls until a list
 * has the expected row count, since answers come back on other threads and reach the list through
 * the main looper.
 */
package the.mod.hub.enki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtherTabsTest {
    static String d(short[] table, int start, int length, int key) {
        return StringDecoder.decodeChars(table, start, length, key);
    }

    static Fragment show(View tab) {
        // Idling lets a fragment change posted by the click run before the lookup.
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((HomeActivity) tab.getContext()).getSupportFragmentManager().findFragmentById(2131230859);
    }

    /**
     * Up to about ten seconds (1000 times 10 ms), idling each time; a null adapter counts as not
     * ready, and if none is ever set the final line throws a NullPointerException.
     */
    static void awaitRows(ListView list, int rows) throws InterruptedException {
        for (int i = 0; i < 1000 && (list.getAdapter() == null || list.getAdapter().getCount() != rows); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, list.getAdapter().getCount());
    }

    @Test
    public void thirdTabListsItemsAndATapShowsTheHiddenField() throws Exception {
        // Must be running before the tab opens, because the list request goes out then.
        ApiStandIn.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ItemsFragment fragment = (ItemsFragment) show(HomeActivity.getLayoutFooter2(home));
        ListView list = ItemsFragment.listViewOf(fragment);
        awaitRows(list, 5);
        ApiStandIn.stop();
        short[] t = JsonListParser.getTable();
        Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(0);
        // ApiStandIn sends each row's first field as A<n> and B<n> joined by a separator; the
        // parsed row must hold them apart, here A1 and B1.
        assertTrue(row.get(d(t, 44, 4, 409)).equals("A1") && row.get(d(t, 48, 4, 1809)).equals("B1"));
        assertEquals(View.GONE, ItemsFragment.progressBarOf(fragment).getVisibility());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Tapping the first row must toast the value of another field of that row.
        assertTrue(row.get(d(t, 68, 7, 3092)).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listParserKeepsRowsWithBothFirstFieldsAndSplitsTheFirst() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ItemsFragment fragment = (ItemsFragment) show(HomeActivity.getLayoutFooter2(home));
        short[] t = JsonListParser.getTable();
        String prefix = d(t, 1, 8, 2289), first = d(t, 9, 8, 1742), second = d(t, 17, 10, 1689);
        // Four groups keyed by the prefix plus 1 to 4, each an array of objects: a separated first
        // field, a blank first field, plain fields, and an empty array.
        String answer = "{\"" + prefix + "1\":[{\"" + first + "\":\"x" + d(t, 0, 1, 564) + "y\",\"" + second + "\":\"z\"}],"
                + "\"" + prefix + "2\":[{\"" + first + "\":\" \",\"" + second + "\":\"z\"}],"
                + "\"" + prefix + "3\":[{\"" + first + "\":\"w\",\"" + second + "\":\"v\"}],\"" + prefix + "4\":[]}";
        // Called directly on the test thread, with empty values for the other arguments.
        new JsonListParser(fragment).onResponse("", answer, new HashMap<>());
        ListView list = ItemsFragment.listViewOf(fragment);
        // Two rows must survive: the first split into x and y on the separator, the second with
        // both halves empty.
        assertEquals(2, list.getAdapter().getCount());
        Map<?, ?> split = (Map<?, ?>) list.getAdapter().getItem(0), whole = (Map<?, ?>) list.getAdapter().getItem(1);
        assertTrue(split.get(d(t, 44, 4, 409)).equals("x") && split.get(d(t, 48, 4, 1809)).equals("y"));
        assertTrue(whole.get(d(t, 44, 4, 409)).equals("") && whole.get(d(t, 48, 4, 1809)).equals(""));

        // An answer that is not JSON must leave an empty list and hide the progress bar.
        new JsonListParser(fragment).onResponse("", "not json", new HashMap<>());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.GONE, ItemsFragment.progressBarOf(fragment).getVisibility());
    }

    @Test
    public void fourthTabListsTheCatalogue() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fourth tab lists three entries with no server running; the fifth tab must show a
        // NightFragment.
        RecordListFragment fragment = (RecordListFragment) show(HomeActivity.getLayoutDrawer2(home));
        assertEquals(3, RecordListFragment.listOf(fragment).getAdapter().getCount());
        assertTrue(show(HomeActivity.getLayoutDrawer(home)) instanceof NightFragment);
    }

    @Test
    public void sixthButtonListsRecordsWithTheirDayAndABadAnswerShowsItsMessage() throws Exception {
        ApiStandIn.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The panel icon is the sixth button; ApiStandIn answers its request with four records.
        ColorButtonAction fragment = (ColorButtonAction) show(HomeActivity.getIconPanel(home));
        awaitRows(ColorButtonAction.listViewOf(fragment), 4);
        ApiStandIn.stop();
        Map<?, ?> record = (Map<?, ?>) ColorButtonAction.itemsOf(fragment).get(0);
        // ApiStandIn dates every record today, so the first record's day field must equal today in
        // the format decoded from HistoryLoader's table.
        String today = new SimpleDateFormat(d(HistoryLoader.encodedTable(), 14, 12, 2210), Locale.getDefault()).format(new Date());
        assertTrue(today.equals(record.get(d(MapProvider.encodedTableOf(), 4, 4, 2088))));
        assertEquals(View.GONE, ColorButtonAction.progressBarOf(fragment).getVisibility());

        // RecordsCallback's table is read by reflection; an answer that is not JSON must toast the
        // message decoded from it.
        Field table = RecordsCallback.class.getDeclaredField("encodedTable");
        table.setAccessible(true);
        new RecordsCallback(fragment).onResponse("", "not json", new HashMap<>());
        assertTrue(d((short[]) table.get(null), 60, 13, 608).equals(ShadowToast.getTextOfLatestToast()));
    }
}
