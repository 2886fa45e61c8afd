/*
 * List adapter that turns each HashMap in items into one row of an ExamplesActivity list. getView
 * inflates a row only when no recycled view is given, finds its child views by ids built from XOR
 * constants and resourceIdOf values, then fills the name, value, label and icon from the row map
 * using keys decoded from the encoded short table. Fields and helpers are reached through static
 * accessors that return their result only when a guard value from CoreUtils, PrefsUtils or
 * FlagUtils passes, and null or 0 otherwise.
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

public class ExamplesAdapter extends BaseAdapter {
   // encoded string table, decoded by offset, length and key
   private static final short[] encoded = new short[]{2146, 2155, 2150, 2156, 2133, 2174, 2147, 2151, 2159, 2133, 2169, 2153, 2149, 2168, 2159, 1773, 1770, 1791, 1770, 1771, 1773, 2710, 2689, 2711, 2705, 2696, 2704, 1781, 1783, 1764, 1778, 1765, 2373, 2389, 2393, 2372, 2387, 2212, 2216, 2237, 2218, 2209, 423, 432, 422, 416, 441, 417, 469, 436, 435, 417, 432, 423, 469, 435, 444, 423, 422, 417, 469, 445, 436, 441, 435, 2170, 2157, 2171, 2173, 2148, 2172, 2056, 2153, 2158, 2172, 2157, 2170, 2056, 2171, 2157, 2155, 2151, 2150, 2156, 2056, 2144, 2153, 2148, 2158, 2056, 2151, 2150, 2148, 2161, 2472, 2494, 2488, 2484, 2485, 2495, 2436, 2483, 2490, 2487, 2493, 2436, 2472, 2488, 2484, 2473, 2494, 3053, 3059, 3060, 2768, 2771, 2767, 2777, 2053, 2055, 2056, 2056, 2057, 2066, 2118, 2052, 2063, 2056, 2050};
   /**
    * Host activity; getView takes the layout inflater from it, and the error message uses its
    * context.
    */
   final ExamplesActivity activity;
   /**
    * Row data with one map per row; the constructor keeps the caller's list reference, not a copy.
    */
   ArrayList<HashMap<String, Object>> items;

   /**
    * Takes a raw ArrayList; elements are only cast to HashMap when rows are read, so a wrong
    * element type fails at that point rather than here.
    */
   public ExamplesAdapter(ExamplesActivity activity, ArrayList items) {
      super();
      this.activity = activity;
      this.items = items;
   }

   /**
    * Applies radius, stroke and fill to a ThemeShape and returns it when CoreUtils.seedCheck() is
    * non-negative, otherwise null; any argument other than a ThemeShape throws ClassCastException.
    */
   public static GradientDrawable buildBadgeBackground(Object drawable, int radius, int strokeWidth, int strokeColor, int color) {
      return CoreUtils.seedCheck() >= 0 ? ((ThemeShape)drawable).apply(radius, strokeWidth, strokeColor, color) : null;
   }

   public static short[] encodedStrings() {
      return CoreUtils.seedCheck() >= 0 ? encoded : null;
   }

   /**
    * Returns the row list only when PrefsUtils.flagSeed() is zero or negative; otherwise getCount
    * and getView receive null.
    */
   public static ArrayList itemsOf(Object adapter) {
      return PrefsUtils.flagSeed() <= 0 ? ((ExamplesAdapter)adapter).items : null;
   }

   /**
    * Maps a seed object to an int through PrefsUtils.idOf while FlagUtils.flagValue() is
    * non-negative, else 0; a 0 leaves the id constants in getView unchanged by that XOR term.
    */
   public static int resourceIdOf(Object seed) {
      return FlagUtils.flagValue() >= 0 ? PrefsUtils.idOf(seed) : 0;
   }

   /**
    * The guard here is strict > 0, unlike the >= 0 in resourceIdOf, so a flagValue of exactly 0
    * gives ids but a null activity.
    */
   public static ExamplesActivity activityOf(Object adapter) {
      return FlagUtils.flagValue() > 0 ? ((ExamplesAdapter)adapter).activity : null;
   }

   /**
    * Same guarded pattern as buildBadgeBackground, but it builds a LabelBackground and is gated on
    * FlagUtils.flagValue() being non-negative.
    */
   public static GradientDrawable buildLabelBackground(Object drawable, int radius, int strokeWidth, int strokeColor, int color) {
      return FlagUtils.flagValue() >= 0 ? ((LabelBackground)drawable).build(radius, strokeWidth, strokeColor, color) : null;
   }

   /**
    * Casts the element at position to a map; an element that is not a HashMap throws
    * ClassCastException here.
    */
   public HashMap<String, Object> getEntry(int position) {
      return (HashMap<String, Object>)ResourceHelper.getItem(itemsOf(this), position);
   }

   @Override
   public int getCount() {
      // The count is CoreUtils.size of whatever itemsOf returns, so it depends on the same
      // flagSeed guard as the rows.
      return CoreUtils.size(itemsOf(this));
   }

   @Override
   public Object getItem(int position) {
      return PrefsUtils.itemAt(this, position);
   }

   @Override
   public long getItemId(int position) {
      // The id is the position itself, so ids follow list order and change when items move.
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // Reuses the recycled row when one is given; a new row is inflated below only when
      // convertView is null.
      View row = convertView;
      // Keys are decoded again on every bind; each call takes the table, a start offset, a length
      // and a key, for example fallbackKey covers 15 entries starting at offset 0.
      String fallbackKey = CoreUtils.decodeString(encodedStrings(), 0, 15, 2058);
      String typeKey = ViewFinder.decodeString(encodedStrings(), 15, 6, 1694);
      String tertiaryKey = ViewFinder.decodeString(encodedStrings(), 21, 6, 2788);
      String secondaryKey = ViewFinder.decodeString(encodedStrings(), 27, 5, 1686);
      String primaryKey = ResourceHelper.decodeString(encodedStrings(), 32, 5, 2358);
      LayoutInflater inflater = ViewFinder.inflaterOf(activityOf(this));
      // layout and view ids are masked and resolved at runtime
      if (convertView == null) {
         row = ResourceHelper.inflate(inflater, 0x7f0b186a ^ 0xf6b ^ resourceIdOf(CoreUtils.layoutSeed()) ^ resourceIdOf(ViewFinder.inflaterSeed()), null);
      }

      // Each id is a constant XORed with one or two resourceIdOf results, so a change in any seed
      // mapping changes the id that is looked up.
      LinearLayout rootLayout = (LinearLayout)ViewFinder.findView(row, 0x7f12a3a1 ^ 0x2105 ^ 0x606 ^ 0x224e ^ resourceIdOf(CoreUtils.textSeed()));
      LinearLayout contentLayout = (LinearLayout)ViewFinder.findView(row, 0x7f12fd00 ^ 0x22d8 ^ 0x1b55 ^ resourceIdOf(ResourceHelper.contentSeed()));
      LinearLayout sideLayout = (LinearLayout)ViewFinder.findView(row, 0x7f082256 ^ 0x2637 ^ 0xcc2 ^ 0xe79 ^ resourceIdOf(ViewFinder.sideSeed()) ^ resourceIdOf(CoreUtils.buttonSeed()));
      TextView badgeView = (TextView)ViewFinder.findView(row, 0x7f12bd8d ^ 0x1b3 ^ 0x1351 ^ 0x108e ^ resourceIdOf(ViewFinder.labelSeed()));
      TextView nameView = (TextView)ViewFinder.findView(row, 0x7f081266 ^ 0x1b97 ^ 0x2588 ^ 0x2117 ^ resourceIdOf(ViewFinder.listSeed()) ^ resourceIdOf(CoreUtils.arrowSeed()));
      TextView labelView = (TextView)ViewFinder.findView(row, 0x7f0834f0 ^ 0x20de ^ resourceIdOf(CoreUtils.subtitleSeed()) ^ resourceIdOf(PrefsUtils.badgeSeed()));
      TextView valueView = (TextView)ViewFinder.findView(row, 0x7f126f80 ^ 0x18cc ^ 0xa81 ^ resourceIdOf(CoreUtils.iconSeed()) ^ resourceIdOf(PrefsUtils.listenerSeed()));
      ImageView iconView = (ImageView)ViewFinder.findView(row, 0x7f082ae8 ^ 0x25a6 ^ 0xaa6 ^ resourceIdOf(ResourceHelper.fragmentSeed()) ^ resourceIdOf(ViewFinder.tagSeed()));
      TextView noticeView = (TextView)ViewFinder.findView(row, 0x7f08d5c8 ^ 0x18e ^ 0x11be ^ 0x1d32 ^ resourceIdOf(CoreUtils.dividerSeed()) ^ resourceIdOf(ViewFinder.cornerSeed()));

      try {
         // noticeView is hidden and labelView emptied first on every bind so a recycled row keeps
         // neither; only the last icon branch shows noticeView again.
         PrefsUtils.setVisibility(noticeView, View.GONE);
         CoreUtils.setText(labelView, "");
         // Badge and label get fresh drawables on every bind, with radius 5, stroke width 1, and
         // -14575885 as both stroke and fill colour.
         PrefsUtils.setBackground(badgeView, buildBadgeBackground(new ThemeShape(this), 5, 1, -14575885, -14575885));
         PrefsUtils.setBackground(labelView, buildLabelBackground(new LabelBackground(this), 5, 1, -14575885, -14575885));
         // The name text comes from the key at offset 37, length 5, and toStr turns the map value
         // into text.
         CoreUtils.setText(nameView, CoreUtils.toStr(PrefsUtils.valueOf((HashMap)ResourceHelper.getItem(itemsOf(this), position), CoreUtils.decodeString(encodedStrings(), 37, 5, 2249))));
         Object value;
         // The shown value comes from the first key present in the order primaryKey, secondaryKey,
         // tertiaryKey, fallbackKey, and falls back to a fifth decoded key; for example, a map
         // holding both secondaryKey and fallbackKey shows the secondary value with an empty
         // label.
         if (CoreUtils.containsKey((HashMap)ResourceHelper.getItem(itemsOf(this), position), primaryKey)) {
            value = PrefsUtils.valueOf((HashMap)ResourceHelper.getItem(itemsOf(this), position), primaryKey);
         } else if (CoreUtils.containsKey((HashMap)ResourceHelper.getItem(itemsOf(this), position), secondaryKey)) {
            value = PrefsUtils.valueOf((HashMap)ResourceHelper.getItem(itemsOf(this), position), secondaryKey);
         } else if (CoreUtils.containsKey((HashMap)ResourceHelper.getItem(itemsOf(this), position), tertiaryKey)) {
            value = PrefsUtils.valueOf((HashMap)ResourceHelper.getItem(itemsOf(this), position), tertiaryKey);
         } else if (CoreUtils.containsKey((HashMap)ResourceHelper.getItem(itemsOf(this), position), fallbackKey)) {
            // Only the fallback and final branches set labelView text; the first three leave it empty.
            CoreUtils.setText(labelView, CoreUtils.decodeString(encodedStrings(), 42, 23, 501));
            value = PrefsUtils.valueOf((HashMap)ResourceHelper.getItem(itemsOf(this), position), fallbackKey);
         } else {
            // The final branch reads the key at offset 94 without a containsKey check and sets the
            // label from offset 65, length 29.
            CoreUtils.setText(labelView, PrefsUtils.decodeString(encodedStrings(), 65, 29, 2088));
            value = PrefsUtils.valueOf((HashMap)ResourceHelper.getItem(itemsOf(this), position), ResourceHelper.decodeString(encodedStrings(), 94, 17, 2523));
         }

         CoreUtils.setText(valueView, CoreUtils.toStr(value));
         // typeKey picks the icon: one decoded text gives the orange placeholder, a second gives
         // the red one, and any other value gives the blue one and shows noticeView again.
         if (PrefsUtils.equalsText(CoreUtils.toStr(PrefsUtils.valueOf((HashMap)ResourceHelper.getItem(itemsOf(this), position), typeKey)), CoreUtils.decodeString(encodedStrings(), 111, 3, 2970))) {
            ResourceHelper.setImageRes(iconView, R.drawable.placeholder_orange);
         } else if (PrefsUtils.equalsText(CoreUtils.toStr(PrefsUtils.valueOf((HashMap)ResourceHelper.getItem(itemsOf(this), position), typeKey)), CoreUtils.decodeString(encodedStrings(), 114, 4, 2748))) {
            ResourceHelper.setImageRes(iconView, R.drawable.placeholder_red);
         } else {
            ResourceHelper.setImageRes(iconView, R.drawable.placeholder_blue);
            PrefsUtils.setVisibility(noticeView, View.VISIBLE);
         }
      } catch (Exception e) {
         // Any exception while binding only shows a message through the activity's context; the
         // row is still returned and may be partly filled.
         ResourceHelper.showError(ViewFinder.getContext(activityOf(this)), ResourceHelper.decodeString(encodedStrings(), 118, 11, 2150));
      }

      return row;
   }
}
