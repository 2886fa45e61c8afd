/*
 * Backs a list view whose rows are string-keyed maps, filling one inflated row layout per position
 * from that row's map. getView inflates the layout only when no recycled view is passed. It then
 * finds each child view by an id built from XORed literals and idOf results, writes row values
 * into text views and gives two of them GradientDrawable backgrounds. Text keys and labels are
 * read as slices of encodedTable through tableOf and the decodeText helpers, and row data is
 * reached through itemsOf and hostOf. Each of these static accessors returns its value only when
 * its stateCode() check passes, and null or 0 otherwise.
 */
package the.mod.hub.enki;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps no per-row cache: each getView call looks up every child view again and re-reads the row
 * map from the list for each field it shows.
 */
public class ItemListAdapter extends BaseAdapter {

  /**
   * Fragment whose context supplies the LayoutInflater in getView; getView reads it through
   * hostOf.
   */
  final ItemsFragment host;

  /**
   * The caller's own list, stored by reference in the constructor, so later changes the caller
   * makes to it appear in getCount and getView.
   */
  ArrayList<HashMap<String, Object>> items;

  // Encoded string table read through the decode helpers
  private static final short[] encodedTable = {
    2410, 2415, 2426, 2411, 2537,
    2548, 2544, 2552, 1047, 1025,
    1046, 1049, 1025, 1049, 1046,
    1044, 1049, 1034, 640, 661,
    668, 665, 669, 666, 2847,
    2818, 2833, 2846, 2382, 2337,
    2314, 2314, 2333, 1374, 2404,
    523, 556, 558, 550, 611,
    567, 556, 611, 532, 554,
    557, 1716, 2747, 2701, 2715,
    2691, 2778, 2702, 2709, 2778,
    2733, 2707, 2708, 2469, 2540,
    2478, 2441, 2443, 2435, 2502,
    2441, 2452, 2502, 2466, 2452,
    2439, 2449, 1098, 1024, 1653,
    1603, 1621, 1613, 1556, 1627,
    1606, 1556, 1648, 1606, 1621,
    1603, 1348, 1373, 1358, 1369,
    1306, 1285, 1310, 2974, 2983,
    2996, 2979, 3057, 3040, 3071,
    3044, 3057, 2966, 3006, 2992,
    3005, 2978, 2722, 2792, 2722,
    311, 282, 257, 285, 341,
    289, 272, 276, 280, 262,
    341, 257, 282, 341, 294,
    278, 282, 263, 272, 2084,
    2093, 2080, 2090, 2104, 2085,
    2081, 2089, 2173, 1776, 1751,
    1749, 1757, 1688, 1740, 1751,
    1688, 1775, 1745, 1750, 1688,
    1753, 1740, 1688, 1776, 1753,
    1748, 1758, 1740, 1745, 1749,
    1757, 2129, 2136, 2133, 2143,
    2125, 2128, 2132, 2140, 2059,
    1002, 988, 970, 978, 907,
    991, 964, 907, 1020, 962,
    965, 907, 970, 991, 907,
    995, 970, 967, 973, 991,
    962, 966, 974, 3158, 3151,
    3164, 3147, 3083, 3095, 3084,
    1688, 1697, 1714, 1701, 1783,
    1765, 1785, 1762, 1783, 1680,
    1720, 1718, 1723, 1700, 1938,
    1931, 1944, 1935, 1998, 2003,
    1992, 2711, 2734, 2749, 2730,
    2808, 2795, 2806, 2797, 2808,
    2719, 2743, 2745, 2740, 2731,
    2488, 2467, 2473, 2472, 2495,
    2559, 2531, 2552, 1362, 1386,
    1379, 1378, 1397, 1319, 1333,
    1321, 1330, 1319, 1344, 1384,
    1382, 1387, 1396, 595, 584,
    578, 579, 596, 533, 520,
    531, 2995, 2952, 2946, 2947,
    2964, 3014, 3029, 3016, 3027,
    3014, 2977, 2953, 2951, 2954,
    2965, 394, 401, 411, 410,
    397, 459, 465, 458, 1148,
    1095, 1101, 1100, 1115, 1033,
    1053, 1031, 1052, 1033, 1134,
    1094, 1096, 1093, 1114, 3191,
    3182, 3197, 3178, 3116, 3126,
    3117, 2605, 2580, 2567, 2576,
    2626, 2646, 2636, 2647, 2626,
    2597, 2573, 2563, 2574, 2577,
    760, 763, 1320, 1295, 1293,
    1285, 1344, 1295, 1298, 1344,
    1313, 1303, 1281, 1305};

  /**
   * Fetches the map at position from the list that itemsOf yields for this adapter, the same
   * lookup getView repeats for each field.
   */
  public HashMap<String, Object> getRow(int position) {
    return (HashMap<String, Object>)
      StringDecryptor.itemAt(itemsOf(this), position);
  }

  /**
   * Neither argument is checked here; both are stored as given.
   */
  public ItemListAdapter(ItemsFragment host, ArrayList<HashMap<String, Object>> items) {
    super();
    this.host = host;
    this.items = items;
  }

  /**
   * The count is the size of the list from itemsOf, so the list view requests positions 0 through
   * size minus 1.
   */
  @Override
  public int getCount() {
    return AppUtils.sizeOf(itemsOf(this));
  }

  /**
   * Delegates to AppUtils.rowOf with this adapter and the position instead of indexing items here.
   */
  @Override
  public Object getItem(int position) {
    return AppUtils.rowOf(this, position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so an id names a slot rather than a particular row and
    // shifts when rows are inserted or removed ahead of it.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup viewGroup) {
    // mView is either the recycled view or, below, a newly inflated one; every later lookup runs
    // against it.
    View mView = convertView;
    LayoutInflater layoutInflater = StringDecryptor
      .layoutInflater(ResourceHelper.contextOf(hostOf(this)));
    // A recycled convertView already holds the row layout, so inflation happens only for a new
    // row. The lookups and writes below run in both cases, which is why each shown field is set
    // again on every call.
    if (convertView == null) {
      // The layout id is the XOR of three literals and idOf(layoutKey()); when
      // UiBridge.stateCode() is zero or more, idOf yields 0 and only the literals decide the id.
      mView = StringDecryptor.inflate(layoutInflater,
        0x7f11d587 ^ 0x111a ^ 0xd16 ^ idOf(StringDecryptor.layoutKey()), null);
    }
    // Every child id below follows one pattern: literals XORed with one or two idOf results.
    // Because 0 leaves a XOR unchanged, an idOf that returns 0 drops out of the id.
    LinearLayout seedView = (LinearLayout) ResourceHelper.findView(mView,
      0x7f12d12f ^ 0x18d3 ^ idOf(ResourceHelper.seedViewKey()));
    LinearLayout llTag = (LinearLayout) ResourceHelper.findView(mView,
      0x7f080d2b ^ 0x898 ^ 0x528 ^ idOf(UiBridge.tagKey())
        ^ idOf(StringDecryptor.tagSalt()));
    LinearLayout llFerm = (LinearLayout) ResourceHelper.findView(mView,
      0x7f080240 ^ 0x1378 ^ 0x1391 ^ 0x40b ^ idOf(ResourceHelper.fermKey())
        ^ idOf(UiBridge.fermSalt()));
    LinearLayout llDivider = (LinearLayout) ResourceHelper.findView(mView,
      0x7f087fb4 ^ 0x1e6 ^ idOf(ResourceHelper.dividerKey())
        ^ idOf(AppUtils.dividerSalt()));
    LinearLayout llLitrage = (LinearLayout) ResourceHelper.findView(mView,
      0x7f12af18 ^ 0x794 ^ 0x1069 ^ idOf(StringDecryptor.litrageKey()));
    LinearLayout llStatique = (LinearLayout) ResourceHelper.findView(mView,
      0x7f086ca7 ^ 0x459 ^ idOf(UiBridge.statiqueKey())
        ^ idOf(StringDecryptor.statiqueSalt()));
    LinearLayout llIncorp = (LinearLayout) ResourceHelper.findView(mView,
      0x7f12b314 ^ 0x1349 ^ 0x16ce ^ 0x18e2 ^ idOf(StringDecryptor.incorpLayoutKey()));
    LinearLayout llPrice = (LinearLayout) ResourceHelper.findView(mView,
      0x7f12afd5 ^ 0x1b2f ^ 0x9b6 ^ 0x2f8 ^ idOf(ResourceHelper.priceLayoutKey()));
    LinearLayout llBeer = (LinearLayout) ResourceHelper.findView(mView,
      0x7f12aa7e ^ 0x7ba ^ 0xb4f ^ idOf(StringDecryptor.beerKey()));
    TextView tvStatus = (TextView) ResourceHelper.findView(mView,
      0x7f129fdf ^ 0x2596 ^ idOf(StringDecryptor.statusKey()));
    // Worked case: with idOf returning 0 for typeKey(), the id is 0x7f12a9dd ^ 0x45e = 0x7f12ad83.
    TextView tvType = (TextView) ResourceHelper.findView(mView,
      0x7f12a9dd ^ 0x45e ^ idOf(ResourceHelper.typeKey()));
    ImageView ivAuto = (ImageView) ResourceHelper.findView(mView,
      0x7f0848dd ^ 0x25ed ^ 0x8e8 ^ 0x1926 ^ idOf(ResourceHelper.autoKey())
        ^ idOf(StringDecryptor.autoSalt()));
    TextView tvVol = (TextView) ResourceHelper.findView(mView,
      0x7f126ab5 ^ 0x1403 ^ 0x1595 ^ 0x370 ^ idOf(AppUtils.volKey())
        ^ idOf(AppUtils.volSalt()));
    TextView tvIncorp = (TextView) ResourceHelper.findView(mView,
      0x7f08400f ^ 0x2017 ^ 0x12f9 ^ 0x560 ^ idOf(UiBridge.incorpTextKey())
        ^ idOf(UiBridge.incorpTextSalt()));
    TextView tvNbrText = (TextView) ResourceHelper.findView(mView,
      0x7f08338f ^ 0xb6 ^ 0x1700 ^ 0x255e ^ idOf(StringDecryptor.nbrKey())
        ^ idOf(ResourceHelper.nbrSalt()));
    ImageView ivFerm = (ImageView) ResourceHelper.findView(mView,
      0x7f12a6a8 ^ 0x15ae ^ 0x13eb ^ 0x1e79 ^ idOf(ResourceHelper.fermImageKey()));
    TextView tvFermLabel = (TextView) ResourceHelper.findView(mView,
      0x7f12a853 ^ 0x6cc ^ idOf(ResourceHelper.fermLabelKey()));
    LinearLayout llPda = (LinearLayout) ResourceHelper.findView(mView,
      0x7f083459 ^ 0x125b ^ 0xd39 ^ 0x2624 ^ idOf(UiBridge.pdaKey())
        ^ idOf(UiBridge.pdaSalt()));
    LinearLayout llSanitair = (LinearLayout) ResourceHelper.findView(mView,
      0x7f087971 ^ 0x10ad ^ idOf(AppUtils.sanitairKey())
        ^ idOf(StringDecryptor.sanitairSalt()));
    LinearLayout llBeerbox = (LinearLayout) ResourceHelper.findView(mView,
      0x7f12631f ^ 0x933 ^ 0x1303 ^ 0x86b ^ idOf(ResourceHelper.beerboxKey())
        ^ idOf(StringDecryptor.beerboxSalt()));
    TextView tvPriceLabel = (TextView) ResourceHelper.findView(mView,
      0x7f12b062 ^ 0x60a ^ idOf(ResourceHelper.priceLabelKey()));
    TextView tvStat = (TextView) ResourceHelper.findView(mView,
      0x7f085d4d ^ 0x1ea4 ^ 0x2694 ^ 0x184a ^ idOf(StringDecryptor.statKey())
        ^ idOf(AppUtils.statSalt()));
    TextView tvLatence = (TextView) ResourceHelper.findView(mView,
      0x7f087cdd ^ 0xa7b ^ 0xcf3 ^ idOf(StringDecryptor.latenceKey())
        ^ idOf(UiBridge.latenceSalt()));
    ImageView ivTag = (ImageView) ResourceHelper.findView(mView,
      0x7f12a735 ^ 0x916 ^ 0x4ea ^ 0x1d1a ^ idOf(ResourceHelper.tagImageKey()));
    TextView tvTags = (TextView) ResourceHelper.findView(mView,
      0x7f081f4b ^ 0x1275 ^ 0x103b ^ 0x1883 ^ idOf(UiBridge.tagsKey())
        ^ idOf(StringDecryptor.tagsSalt()));
    // The divider, the ferm label and the ferm image are hidden on every row, recycled or new.
    UiBridge.setLayoutVisibility(llDivider, View.GONE);
    // GONE rather than INVISIBLE also gives up the space these views would take in the row.
    UiBridge.setTextVisibility(tvFermLabel, View.GONE);
    // Outline for tvIncorp with radius 10, stroke width 1, fill 0 (fully transparent in ARGB) and
    // an opaque stroke colour, since the top byte is FF.
    UiBridge.setBackground(tvIncorp, outline(new OutlineShape(this), 10, 1, 0, 0xFF2196F3));
    ResourceHelper.setImageVisibility(ivFerm, View.GONE);
    // Status, volume and count text come straight from the row map under keys decoded from the
    // first three table slices: offsets 0, 4 and 8, lengths 4, 4 and 10.
    AppUtils.setText(tvStatus, AppUtils.asText(UiBridge.getValue(
      (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position),
      StringDecryptor.decodeText(tableOf(), 0, 4, 2318))));
    AppUtils.setText(tvVol, AppUtils.asText(UiBridge.getValue(
      (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position),
      StringDecryptor.decodeText(tableOf(), 4, 4, 2461))));
    AppUtils.setText(tvNbrText, AppUtils.asText(UiBridge.getValue(
      (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position),
      AppUtils.decodeText(tableOf(), 8, 10, 1144))));
    // row and statKey are fetched once here, yet the label chain below still re-reads the row from
    // the list for each of its tests.
    HashMap row = (HashMap) StringDecryptor.itemAt(itemsOf(this), position);
    String statKey = UiBridge.decodeText(tableOf(), 18, 6, 756);
    // This raw value stays on tvStat only until the label chain below sets the text again; the
    // background set after it is kept.
    AppUtils.setText(tvStat, AppUtils.asText(UiBridge.getValue(row, statKey)));
    // The price label joins the row's value under the slice at offset 24 with the five-entry
    // suffix slice at offset 28.
    AppUtils.setText(tvPriceLabel, StringDecryptor.concat(
      AppUtils.asText(UiBridge.getValue(
        (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position),
        ResourceHelper.decodeText(tableOf(), 24, 4, 2928))),
      AppUtils.decodeText(tableOf(), 28, 5, 2414)));
    // Radius 100, stroke width 1, and the same colour for fill and stroke, so the border does not
    // stand out from the fill.
    UiBridge.setBackground(tvStat, altShape(new AltThemeShape(this), 100, 1, 0xFF223366, 0xFF223366));
    // Normalized stat value tested by the first branch; the later branches normalize the value
    // again from a fresh row lookup.
    String tagNorm = UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
      (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey)));
    // sep and defaultTag are passed to every combine call in the chain, so each test searches the
    // same combined string.
    String sep = ResourceHelper.decodeText(tableOf(), 33, 1, 1406);
    // Fifteen key and label pairs are tried in table order, with keys from offset 34 to 325. Each
    // test looks for the key inside combine(normalized value, sep, defaultTag). The first hit
    // takes the label stored right after its key, and with no hit tvStat gets the raw value.
    // Because the test is contains, a value that contains an earlier key matches that earlier
    // branch even if a later key equals it exactly, so the order of the pairs matters.
    String defaultTag = UiBridge.separator();
    // Each known value of the row's stat field gets its own display label; others are shown as they are
    AppUtils.setText(tvStat,
      UiBridge.contains(UiBridge.combine(tagNorm, sep, defaultTag),
        ResourceHelper.decodeText(tableOf(), 34, 1, 2389))
        ? ResourceHelper.decodeText(tableOf(), 35, 11, 579)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        StringDecryptor.decodeText(tableOf(), 46, 1, 1670))
        ? ResourceHelper.decodeText(tableOf(), 47, 11, 2810)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        UiBridge.decodeText(tableOf(), 58, 2, 2452))
        ? UiBridge.decodeText(tableOf(), 60, 12, 2534)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        ResourceHelper.decodeText(tableOf(), 72, 2, 1144))
        ? StringDecryptor.decodeText(tableOf(), 74, 12, 1588)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        ResourceHelper.decodeText(tableOf(), 86, 7, 1323))
        ? AppUtils.decodeText(tableOf(), 93, 14, 3025)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        ResourceHelper.decodeText(tableOf(), 107, 3, 2757))
        ? ResourceHelper.decodeText(tableOf(), 110, 19, 373)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        UiBridge.decodeText(tableOf(), 129, 9, 2124))
        ? UiBridge.decodeText(tableOf(), 138, 23, 1720)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        ResourceHelper.decodeText(tableOf(), 161, 9, 2105))
        ? StringDecryptor.decodeText(tableOf(), 170, 23, 939)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        UiBridge.decodeText(tableOf(), 193, 7, 3129))
        ? StringDecryptor.decodeText(tableOf(), 200, 14, 1751)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        AppUtils.decodeText(tableOf(), 214, 7, 2045))
        ? AppUtils.decodeText(tableOf(), 221, 14, 2776)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        StringDecryptor.decodeText(tableOf(), 235, 8, 2509))
        ? StringDecryptor.decodeText(tableOf(), 243, 15, 1287)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        StringDecryptor.decodeText(tableOf(), 258, 8, 550))
        ? StringDecryptor.decodeText(tableOf(), 266, 15, 3046)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        AppUtils.decodeText(tableOf(), 281, 8, 511))
        ? UiBridge.decodeText(tableOf(), 289, 15, 1065)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        AppUtils.decodeText(tableOf(), 304, 7, 3096))
        ? AppUtils.decodeText(tableOf(), 311, 14, 2658)
      : UiBridge.contains(UiBridge.combine(UiBridge.normalize(AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey))), sep, defaultTag),
        ResourceHelper.decodeText(tableOf(), 325, 2, 713))
        ? AppUtils.decodeText(tableOf(), 327, 12, 1376)
      : AppUtils.asText(UiBridge.getValue(
          (HashMap<String, Object>) StringDecryptor.itemAt(itemsOf(this), position), statKey)));

    // Returns the same view it filled, recycled or new, so the list view can hand it back as
    // convertView later.
    return mView;
  }

  /**
   * The slices that getView reads tile this table exactly: offsets run from 0 through 327 plus 12,
   * covering all 339 entries with no gap or overlap. The table is returned only when
   * StringDecryptor.stateCode() is zero or more; callers get null otherwise.
   */
  public static short[] tableOf() {
    if (StringDecryptor.stateCode() >= 0) { return encodedTable; }
    return null;
  }

  /**
   * Casts shape to AltThemeShape and forwards the four ints when StringDecoder.stateCode() is zero
   * or more, else returns null; a shape of another type throws ClassCastException.
   */
  public static GradientDrawable altShape(Object shape, int radius, int strokeWidth, int fillColor, int strokeColor) {
    if (StringDecoder.stateCode() >= 0) { return ((AltThemeShape) shape)
          .apply(radius, strokeWidth, fillColor, strokeColor); }
    return null;
  }

  /**
   * Same as altShape but for OutlineShape, gated on StringDecryptor.stateCode() instead.
   */
  public static GradientDrawable outline(Object shape, int radius, int strokeWidth, int fillColor, int strokeColor) {
    if (StringDecryptor.stateCode() >= 0) { return ((OutlineShape) shape)
          .apply(radius, strokeWidth, fillColor, strokeColor); }
    return null;
  }

  /**
   * The test runs the other way from the other accessors: the value is converted only when
   * UiBridge.stateCode() is negative, and 0 is returned otherwise, which leaves the XORed literals
   * in getView as they are.
   */
  public static int idOf(Object value) {
    if (UiBridge.stateCode() < 0) { return UiBridge.intValue(value); }
    return 0;
  }

  /**
   * Returns the adapter's items when UiBridge.stateCode() is zero or less, else null; an argument
   * that is not an ItemListAdapter throws ClassCastException.
   */
  public static ArrayList itemsOf(Object adapter) {
    if (UiBridge.stateCode() <= 0) { return ((ItemListAdapter) adapter)
        .items; }
    return null;
  }

  /**
   * Gated like itemsOf on UiBridge.stateCode() being zero or less, returning the host fragment or
   * null.
   */
  public static ItemsFragment hostOf(Object adapter) {
    if (UiBridge.stateCode() <= 0) { return ((ItemListAdapter) adapter).host; }
    return null;
  }

}
