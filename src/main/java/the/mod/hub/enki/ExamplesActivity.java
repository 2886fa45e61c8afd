/*
 * Shows a list screen filled from launching-intent extras. onCreate sets the layout, binds views
 * by computed ids, and then loads data. That order matters because loadData writes to the views
 * that bindViews found. loadData copies three string extras into text views, parses a fourth extra
 * as JSON into a list of string-to-object maps, and hands that list to an ExamplesAdapter. Static
 * accessors reach private fields and methods; each is guarded by a state check from another class
 * and yields null, zero or no call when the check fails.
 */
package the.mod.hub.enki;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ExamplesActivity extends AppCompatActivity {

	private static final short[] shortTable = {750, 755, 746, 2999, 2988, 2987, 2998, 2992, 2957, 2958, 2959, 2950, 2183, 2202, 2179, 2191, 2194, 2190, 2183, 2193, 986, 984, 983, 983, 982, 973, 921, 984, 989, 989, 921, 973, 982, 921, 981, 976, 970, 973, 980, 984, 969};
	/**
	 * Starts as an empty list, so the adapter still gets this list when parsing throws. Each map
	 * is one row for ExamplesAdapter.
	 */
	private ArrayList<HashMap<String, Object>> items = new ArrayList<>();
	private LinearLayout containerLayout;
	private LinearLayout headerLayout;
	private LinearLayout toolbarLayout;
	private LinearLayout footerLayout;
	private LinearLayout listLayout;
	private ListView listView;
	private TextView titleView;
	private TextView subtitleView;
	private TextView headerTitle;
	private TextView statusView;
	private TextView emptyView;

	public static ArrayList getItems(Object o) {
		if (UiBridge.getStateFlag() <= 0) {
			return ((ExamplesActivity) o).items;
		} else {
			return null;
		}
	}

	/**
	 * Returns 0 when the check fails. In the id expressions, XOR with 0 leaves the other terms
	 * unchanged, so the id then rests only on the constants and the remaining terms.
	 */
	public static int idOf(Object o) {
		if (AppUtils.checkFlag() >= 0) {
			return UiBridge.resolveId(o);
		} else {
			return 0;
		}
	}

	private void loadData() {
		// The list is disabled before its data is replaced, and nothing in loadData enables it
		// again.
		UiBridge.setEnabled(getListView(this), false);
		AppUtils.setText(getTitleView(this), ResourceHelper.getStringExtra(ResourceHelper.getIntent(this), StringDecryptor.decodeString(getShortTable(), 0, 3, 666)));
		AppUtils.setText(getStatusView(this), ResourceHelper.getStringExtra(ResourceHelper.getIntent(this), AppUtils.decodeString(getShortTable(), 3, 5, 3012)));
		AppUtils.setText(getEmptyView(this), ResourceHelper.getStringExtra(ResourceHelper.getIntent(this), AppUtils.decodeString(getShortTable(), 8, 4, 3041)));

		try {
			// A malformed JSON string makes Gson throw. The catch then leaves items as it was and
			// shows an error through the app context. A null from fromJson, when its check fails,
			// replaces items with null.
			items = (ArrayList) fromJson(new Gson(), ResourceHelper.getStringExtra(ResourceHelper.getIntent(this), ResourceHelper.decodeString(getShortTable(), 12, 8, 2274)), getType(new ExamplesListType(this)));
		} catch (Exception e) {
			StringDecryptor.showError(ResourceHelper.getAppContext(this), AppUtils.decodeString(getShortTable(), 20, 21, 953));
		}
		// The adapter receives whatever getItems returns here, which is null when that accessor's
		// state check fails.
		AppUtils.setAdapter(getListView(this), new ExamplesAdapter(this, getItems(this)));
		// Tells the list that the adapter's data changed, so the rows are redrawn.
		AppUtils.notifyChanged(AppUtils.getAdapter(getListView(this)));
	}

	// View ids are built from masked constants combined with runtime values
	private void bindViews(Bundle savedInstanceState) {
		// Each id is a constant XORed with one or two resolved values. Changing any mask call
		// changes the final id, so findViewById then finds no view or a view of another type, and
		// the cast fails.
		containerLayout = (LinearLayout) AppUtils.findViewById(this, 0x7f12a566 ^ 0x1c13 ^ 0x5d3 ^ 0xb13 ^ idOf(AppUtils.containerIdMask()));
		headerLayout = (LinearLayout) AppUtils.findViewById(this, 0x7f126fb2 ^ 0xcce ^ 0x8e4 ^ 0xc6 ^ idOf(AppUtils.headerIdMask()) ^ idOf(AppUtils.headerIdSalt()));
		toolbarLayout = (LinearLayout) AppUtils.findViewById(this, 0x7f12dd2b ^ 0xde1 ^ 0x555 ^ 0x1dea ^ idOf(StringDecryptor.toolbarIdMask()));
		listView = (ListView) AppUtils.findViewById(this, 0x7f12cd4d ^ 0xa66 ^ idOf(UiBridge.listViewIdMask()));
		footerLayout = (LinearLayout) AppUtils.findViewById(this, 0x7f082f63 ^ 0x261d ^ 0x1a27 ^ idOf(StringDecryptor.footerIdMask()) ^ idOf(AppUtils.footerIdSalt()));
		listLayout = (LinearLayout) AppUtils.findViewById(this, 0x7f081557 ^ 0x148d ^ idOf(UiBridge.listLayoutIdMask()) ^ idOf(AppUtils.listLayoutIdSalt()));
		headerTitle = (TextView) AppUtils.findViewById(this, 0x7f12c74f ^ 0x88 ^ idOf(AppUtils.headerTitleIdMask()));
		subtitleView = (TextView) AppUtils.findViewById(this, 0x7f126e35 ^ 0x1ff3 ^ idOf(AppUtils.subtitleIdMask()) ^ idOf(StringDecryptor.subtitleIdSalt()));
		titleView = (TextView) AppUtils.findViewById(this, 0x7f128eee ^ 0xbfb ^ 0x205d ^ idOf(StringDecryptor.titleIdMask()));
		statusView = (TextView) AppUtils.findViewById(this, 0x7f12de58 ^ 0x1cb ^ 0xe93 ^ 0x160f ^ idOf(AppUtils.statusIdMask()));
		emptyView = (TextView) AppUtils.findViewById(this, 0x7f1269c8 ^ 0xa7f ^ 0x1694 ^ idOf(ResourceHelper.emptyIdMask()) ^ idOf(AppUtils.emptyIdSalt()));
	}

	public static TextView getEmptyView(Object o) {
		if (UiBridge.getStateFlag() < 0) {
			return ((ExamplesActivity) o).emptyView;
		} else {
			return null;
		}
	}

	public static short[] getShortTable() {
		if (StringDecryptor.getFlag() > 0) {
			return shortTable;
		} else {
			return null;
		}
	}

	/**
	 * bindViews runs only when checkFlag is positive. Otherwise every view field stays null and
	 * loadData passes null views on.
	 */
	public static void callBindViews(Object o, Object o1) {
		if (AppUtils.checkFlag() > 0) {
			((ExamplesActivity) o).bindViews((Bundle) o1);
		}
	}

	public static TextView getTitleView(Object o) {
		if (StringDecryptor.getFlag() >= 0) {
			return ((ExamplesActivity) o).titleView;
		} else {
			return null;
		}
	}

	/**
	 * Parses through the given Gson with the list type from ExamplesListType. It returns null
	 * instead of parsing when the state flag is positive.
	 */
	public static Object fromJson(Object o, Object o1, Object o2) {
		if (UiBridge.getStateFlag() <= 0) {
			return ((Gson) o).fromJson((String) o1, (Type) o2);
		} else {
			return null;
		}
	}

	public static Type getType(Object o) {
		if (StringDecoder.getState() > 0) {
			return ((ExamplesListType) o).getType();
		} else {
			return null;
		}
	}

	public static TextView getStatusView(Object o) {
		if (StringDecryptor.getFlag() >= 0) {
			return ((ExamplesActivity) o).statusView;
		} else {
			return null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before binding, since findViewById searches the layout
		// installed here.
		AppUtils.setContentView(this, 0x7f0b0643 ^ 0x1bed ^ idOf(ResourceHelper.layoutIdMask()) ^ idOf(StringDecryptor.layoutIdSalt()));
		callBindViews(this, savedInstanceState);

		callLoadData(this);
	}

	/**
	 * loadData runs only when the state is zero or above; otherwise the list is never filled.
	 */
	public static void callLoadData(Object o) {
		if (StringDecoder.getState() >= 0) {
			((ExamplesActivity) o).loadData();
		}
	}

	public static ListView getListView(Object o) {
		if (StringDecryptor.getFlag() >= 0) {
			return ((ExamplesActivity) o).listView;
		} else {
			return null;
		}
	}
}
