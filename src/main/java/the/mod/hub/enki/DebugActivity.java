/*
 * Shows a dialog that explains a string passed in the launching intent. On creation it reads one
 * extra, splits it, and matches the first piece against the keys array. On a match, the message
 * becomes the value at the same index, then the rest of that piece, then the whole extra. The
 * result goes into an alert dialog whose message text can be selected. Each static accessor guards
 * a field behind a state check from another class and returns null when the check fails.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class DebugActivity extends Activity {
	/**
	 * keys and values are parallel arrays: the key at index i selects the value at index i in
	 * onCreate, so both must keep the same length and order. Each entry comes from a decode call
	 * given this class's table, an offset, a length and a key, and the offset ranges follow on
	 * from each other through the table.
	 */
	private String[] keys = {AppUtils.decodeString(getShortTable(), 0, 31, 697), AppUtils.decodeString(getShortTable(), 31, 25, 2046), StringDecryptor.decodeString(getShortTable(), 56, 19, 2407), StringDecryptor.decodeString(getShortTable(), 75, 21, 391), UiBridge.decodeString(getShortTable(), 96, 25, 363)};
	private String[] values = {ResourceHelper.decodeString(getShortTable(), 121, 25, 2913), StringDecryptor.decodeString(getShortTable(), 146, 23, 911), UiBridge.decodeString(getShortTable(), 169, 31, 2689), StringDecryptor.decodeString(getShortTable(), 200, 33, 1642), AppUtils.decodeString(getShortTable(), 233, 24, 2122)};

	/**
	 * Read only through getShortTable. The instance field initializers above call it, so its state
	 * check must already hold when an instance is built, or they receive null.
	 */
	private static final short[] shortTable = {746, 717, 715, 720, 727, 734, 752, 727, 733, 732, 705, 758, 716, 717, 758, 735, 763, 726, 716, 727, 733, 714, 764, 705, 730, 732, 713, 717, 720, 726, 727, 1975, 1936, 1946, 1947, 1926, 1969, 1931, 1930, 1969, 1944, 1980, 1937, 1931, 1936, 1946, 1933, 1979, 1926, 1949, 1947, 1934, 1930, 1943, 1937, 1936, 2342, 2325, 2318, 2323, 2319, 2314, 2306, 2323, 2318, 2308, 2338, 2335, 2308, 2306, 2327, 2323, 2318, 2312, 2313, 457, 498, 490, 485, 482, 501, 449, 488, 501, 490, 486, 499, 450, 511, 484, 482, 503, 499, 494, 488, 489, 298, 264, 287, 258, 285, 258, 287, 274, 293, 260, 287, 301, 260, 286, 261, 271, 302, 275, 264, 270, 283, 287, 258, 260, 261, 2856, 2831, 2839, 2816, 2829, 2824, 2821, 2881, 2834, 2837, 2835, 2824, 2831, 2822, 2881, 2830, 2833, 2820, 2835, 2816, 2837, 2824, 2830, 2831, 2923, 966, 993, 1017, 1006, 995, 998, 1003, 943, 995, 998, 1020, 1019, 943, 992, 1023, 1002, 1021, 1006, 1019, 998, 992, 993, 901, 2760, 2799, 2807, 2784, 2797, 2792, 2789, 2721, 2784, 2803, 2792, 2805, 2793, 2796, 2788, 2805, 2792, 2786, 2784, 2797, 2721, 2798, 2801, 2788, 2803, 2784, 2805, 2792, 2798, 2799, 2699, 1571, 1540, 1564, 1547, 1542, 1539, 1550, 1610, 1566, 1541, 1572, 1567, 1543, 1544, 1551, 1560, 1610, 1544, 1542, 1541, 1545, 1537, 1610, 1541, 1562, 1551, 1560, 1547, 1566, 1539, 1541, 1540, 1632, 2051, 2084, 2108, 2091, 2086, 2083, 2094, 2154, 2083, 2084, 2110, 2095, 2084, 2110, 2154, 2085, 2106, 2095, 2104, 2091, 2110, 2083, 2085, 2084, 2837, 2818, 2818, 2847, 2818, 1899, 2530, 2530, 2476, 2445, 2460, 2441, 2433, 2436, 2445, 2444, 2504, 2445, 2458, 2458, 2439, 2458, 2504, 2437, 2445, 2459, 2459, 2441, 2447, 2445, 2514, 2530, 2157, 2157, 2082, 2069, 2069, 2056, 2069, 2119, 2064, 2063, 2062, 2059, 2050, 2119, 2048, 2050, 2067, 2067, 2062, 2057, 2048, 2119, 2050, 2069, 2069, 2056, 2069, 2141, 2119, 1107, 1148, 1074, 1143, 1120, 1120, 1149, 1120, 1074, 1149, 1137, 1137, 1127, 1120, 1120, 1143, 1142, 2289, 2266, 2256, 2196, 2293, 2244, 2244, 2264, 2269, 2263, 2261, 2240, 2269, 2267, 2266};

	public static short[] getShortTable() {
		if (StringDecoder.getState() > 0) {
			return shortTable;
		} else {
			return null;
		}
	}

	/**
	 * Casts its argument, so an object that is not a DebugActivity throws ClassCastException.
	 */
	public static String[] getKeys(Object o) {
		if (StringDecoder.getState() >= 0) {
			return ((DebugActivity) o).keys;
		} else {
			return null;
		}
	}

	public static String[] getValues(Object o) {
		if (AppUtils.checkFlag() >= 0) {
			return ((DebugActivity) o).values;
		} else {
			return null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlertDialog alertDialog;
		Intent intent = ResourceHelper.findIntent(this);
		// Stays as the message when no intent is found, or when no key matches and this default is
		// non-empty.
		String message = UiBridge.getDefaultTitle();
		if (intent != null) {
			String extra = ResourceHelper.getStringExtra(intent, StringDecryptor.decodeString(getShortTable(), 257, 5, 2928));
			// Only the first element of the split result is matched. Indexing it sits inside the
			// try, so an empty result is reported through the catch below.
			String[] split = AppUtils.split(extra, UiBridge.decodeString(getShortTable(), 262, 1, 1889));
			try {
				int i = 0;
				while (true) {
					// The length is read again through getKeys on each pass. A null return throws
					// NullPointerException, which the catch below handles.
					if (i >= getKeys(this).length) {
						break;
					}
					if (StringDecryptor.contains(split[0], getKeys(this)[i])) {
						message = getValues(this)[i];
						// index points just past the first occurrence of the key. For example, a
						// 4-character key found at position 2 of a 10-character piece gives index
						// 6, so characters 6 to 9 are appended after the value.
						int index = UiBridge.indexOf(split[0], getKeys(this)[i]) + AppUtils.lengthOf(getKeys(this)[i]);
						StringBuilder stringBuilder = new StringBuilder(StringDecryptor.copyOf(message));
						String str = split[0];
						ResourceHelper.append(stringBuilder, AppUtils.substring(str, index, AppUtils.lengthOf(str)));
						message = AppUtils.toText(stringBuilder);
						StringBuilder stringBuilder2 = new StringBuilder(StringDecryptor.copyOf(message));
						// A fixed separator and the whole unsplit extra follow, so the dialog
						// shows both the mapped value and the raw input.
						ResourceHelper.append(stringBuilder2, ResourceHelper.decodeString(getShortTable(), 263, 26, 2536));
						ResourceHelper.append(stringBuilder2, extra);
						message = AppUtils.toText(stringBuilder2);
						// Stops at the first matching key, so earlier keys win when several occur
						// in the piece.
						break;
					}
					i++;
				}
				// Reached with an empty message when nothing matched and the default was empty;
				// the raw extra is then shown instead.
				if (UiBridge.isEmpty(message)) {
					message = extra;
				}
			} catch (Exception e) {
				// The message built so far is kept, and a fixed label and the exception's
				// description are added after it.
				StringBuilder stringBuilder3 = new StringBuilder(StringDecryptor.copyOf(message));
				ResourceHelper.append(stringBuilder3, AppUtils.decodeString(getShortTable(), 289, 29, 2151));
				ResourceHelper.append(stringBuilder3, StringDecryptor.describe(e));
				message = AppUtils.toText(stringBuilder3);
			}
		}
		AlertDialog.Builder builder = AppUtils.setTitle(new AlertDialog.Builder(this), UiBridge.decodeString(getShortTable(), 318, 17, 1042));
		alertDialog = AppUtils.create(ResourceHelper.setPositiveButton(ResourceHelper.setMessage(builder, message), UiBridge.decodeString(getShortTable(), 335, 15, 2228), new DebugDialogClickListener(this)));
		UiBridge.show(alertDialog);
		// The message view is looked up only after show, once the dialog has built its content.
		// Making it selectable lets the text be copied.
		TextView textView = (TextView) UiBridge.findById(alertDialog, android.R.id.message);
		UiBridge.setTextSelectable(textView, true);
	}
}
