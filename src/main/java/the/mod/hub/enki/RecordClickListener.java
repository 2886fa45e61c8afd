/*
 * Handles a click on one row of a ResultListAdapter. It reads several fields from that row's
 * HashMap and writes them as extras onto the Intent held by the adapter's owning
 * RecordListFragment. It then points that Intent at ExamplesActivity and launches it through the
 * fragment. The static accessors reach the adapter, its items, the fragment and its Intent, each
 * behind a guard-level check that yields null or 0 when it fails.
 */
package the.mod.hub.enki;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

class RecordClickListener implements View.OnClickListener {

 final ResultListAdapter adapter;
 /**
  * Source of every key and extra name used in onClick, read as offset and length slices: 0+3, 3+3,
  * 6+2, 8+2, 10+17, 27+5, 32+16, 48+4 and 52+8 cover all 60 entries once each, with no gaps or
  * overlap.
  */
 private static final short[] encoded = new short[] {3122, 3132, 3104, 1051, 1030, 1055, 2196, 2205, 1701, 1709, 2165, 2158, 2153, 2164, 2162, 2137, 2146, 2147, 2165, 2149, 2164, 2159, 2166, 2162, 2159, 2153, 2152, 1755, 1728, 1735, 1754, 1756, 2193, 2194, 2195, 2202, 2210, 2201, 2200, 2190, 2206, 2191, 2196, 2189, 2185, 2196, 2194, 2195, 1153, 1154, 1155, 1162, 968, 981, 972, 960, 989, 961, 968, 990};
	
  /**
   * The position is fixed when the listener is created and is used as the row index on every
   * click.
   */
  RecordClickListener(final ResultListAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	private final int position;

public static RecordListFragment fragmentOf(Object adapter) {

		return (AdapterProxies.guardLevel() > 0 ? ResultListAdapter.getOwner((ResultListAdapter) adapter) : null);
	}
	
	/**
	 * Returns the shared static array itself, so callers must not write into it.
	 */
	public static short[] getEncoded() {
		return (GuardProxies.decodeLevel() > 0 ? encoded : null);
	}
	public static Intent intentOf(Object fragment) {
		return (GuardProxies.decodeLevel() > 0 ? RecordListFragment.intentOf((RecordListFragment) fragment) : null);
	}
	public static String toJson(Object gson, Object value) {
		return (AdapterProxies.guardLevel() >= 0 ? ((Gson) gson).toJson(value) : null);
	}
	public static ResultListAdapter ownerOf(Object listener) {
		return (AdapterProxies.guardLevel() >= 0 ? ((RecordClickListener) listener).adapter : null);
	}
	public static ArrayList itemsOf(Object adapter) {
		return (CallProxies.probeLevel() <= 0 ? ((ResultListAdapter) adapter).items : null);
	}
	/**
	 * A failed guard check yields 0, so onClick would then read the first row rather than the
	 * clicked one.
	 */
	public static int positionOf(Object listener) {
		return (AdapterProxies.guardLevel() >= 0 ? ((RecordClickListener) listener).position : 0);
	}
    
    @Override
    public void onClick(View v) {
		// All intentOf calls here return the same fragment Intent, so every putExtra below lands
		// on the one Intent that is launched at the end.
		// The row is looked up again by position on every access. If the adapter's list changes
		// between clicks, a stale position can reach a different row or go out of range.
		String s = AdapterProxies.toText(CallProxies.getValue(((HashMap<String, Object>) TextProxies.getRow(itemsOf(ownerOf(this)), positionOf(this))), AdapterProxies.decodeKey(getEncoded(), 0, 3, 3161)));
		HashMap<String, Object> item = (HashMap<String, Object>) TextProxies.getRow(itemsOf(ownerOf(this)), positionOf(this));
		String key = TextProxies.decodeText(getEncoded(), 3, 3, 1135);
		// The same key is used both to read this row field and to name the extra written next.
		String suffix = TextProxies.concat(AdapterProxies.toText(CallProxies.getValue(item, key)), AdapterProxies.decodeKey(getEncoded(), 6, 2, 2228));
		// The extra named by key joins two row fields: the value read under the first decoded key,
		// a decoded separator, then this row's key value with a decoded ending.
		ViewProxies.putExtra(intentOf(fragmentOf(ownerOf(this))), key, TextProxies.concat(s, TextProxies.concat(ViewProxies.decodeSlice(getEncoded(), 8, 2, 1669), suffix)));
		String s3 = AdapterProxies.toText(CallProxies.getValue(((HashMap<String, Object>) TextProxies.getRow(itemsOf(ownerOf(this)), positionOf(this))), TextProxies.decodeText(getEncoded(), 10, 17, 2054)));
		ViewProxies.putExtra(intentOf(fragmentOf(ownerOf(this))), CallProxies.decodeName(getEncoded(), 27, 5, 1704), s3);
		String s4 = AdapterProxies.toText(CallProxies.getValue(((HashMap<String, Object>) TextProxies.getRow(itemsOf(ownerOf(this)), positionOf(this))), CallProxies.decodeName(getEncoded(), 32, 16, 2301)));
		ViewProxies.putExtra(intentOf(fragmentOf(ownerOf(this))), TextProxies.decodeText(getEncoded(), 48, 4, 1261), s4);
		Gson gson = new Gson();
		HashMap<String, Object> item2 = (HashMap<String, Object>) TextProxies.getRow(itemsOf(ownerOf(this)), positionOf(this));
		// One decoded name serves as both the row key and the extra name.
		String jsonKey = CallProxies.decodeName(getEncoded(), 52, 8, 941);
		// The value is serialized with Gson, so a nested map or list travels as one JSON string.
		ViewProxies.putExtra(intentOf(fragmentOf(ownerOf(this))), jsonKey, toJson(gson, CallProxies.getValue(item2, jsonKey)));
		// The target class is set last, on the same Intent that already carries the extras, using
		// the fragment's application context.
		AdapterProxies.setClass(intentOf(fragmentOf(ownerOf(this))), TextProxies.getApplicationContext(ViewProxies.getSource(fragmentOf(ownerOf(this)))), ExamplesActivity.class);
		CallProxies.launchIntent(fragmentOf(ownerOf(this)), intentOf(fragmentOf(ownerOf(this))));
	}
}
