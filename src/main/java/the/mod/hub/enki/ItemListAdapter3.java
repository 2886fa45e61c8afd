/*
 * Binds rows from a list of string-keyed maps to a row layout for a list view owned by a
 * ProgressListFragment. getView inflates the layout only when no recycled view is passed in, looks
 * up each child view by an id computed at runtime, then fills the text fields and two Glide-loaded
 * images from the row at the given position. The map keys and display strings come from the static
 * short table, each sliced by an offset, length and key triple. A status value in the row picks
 * one of several colour and icon states, and a final tag check on the icon can override that
 * choice. Each static helper does its cast-and-call only after a status check, and otherwise
 * returns null or zero.
 */
package the.mod.hub.enki;

import android.graphics.Color;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemListAdapter3 extends BaseAdapter {
	
	// Encoded string table, decoded by offset, length and key
	private static final short[] encodedData = {1517, 1508, 1504, 1524, 1510, 1508, 2940, 2913, 2936, 2939, 906, 923, 927,
			915, 927, 297, 312, 316, 304, 319, 559, 548, 548, 563, 1670, 1677, 1677, 1690, 1779, 1769, 1129, 1144, 1148,
			1136, 1148, 1090, 1140, 1136, 1146, 710, 727, 723, 735, 720, 749, 731, 735, 725, 2118, 2122, 2143, 2120,
			2115, 2164, 2143, 2114, 2118, 2126, 1445, 1449, 1468, 1451, 1440, 1431, 1466, 1453, 1467, 1469, 1444, 1468,
			2922, 2922, 2251, 2246, 2246, 2244, 824, 806, 801, 909, 920, 915, 921, 916, 915, 922, 1959, 1956, 1976,
			1966};
	
	/**
	 * Holds the caller's list by reference rather than a copy, so changes the caller makes to that
	 * list are seen by getCount and getView; each element is one row map.
	 */
	ArrayList<HashMap<String, Object>> rows;
	/**
	 * Provides the context for the inflater and the activity used to start Glide requests.
	 */
	final ProgressListFragment source;
	
	/**
	 * The raw ArrayList is stored unchecked, so an element that is not a HashMap only fails when
	 * getView casts it.
	 */
	public ItemListAdapter3(ProgressListFragment fragment, ArrayList list) {
		source = fragment;
		rows = list;
	}
	
	/**
	 * Returns null only when StringDecoder.status() is negative; a status of zero still yields the
	 * table.
	 */
	public static short[] getEncodedData(){
		if (StringDecoder.status() < 0) return null;
		return encodedData;
	}
	/**
	 * Fetches the row through getRows and itemAt; getView does not call this and repeats the
	 * lookup inline.
	 */
	public HashMap<String, Object> getRow(int index){
		return (HashMap) StringDecryptor.itemAt(getRows(this), index);
	}
	
	/**
	 * Casts objA to BorderDrawable and returns what its setStyle gives back; returns null only
	 * when AppUtils.getStatus() is negative.
	 */
	public static GradientDrawable createBackground(Object objA, int radius, int strokeWidth, int strokeColor, int fillColor){
		if (AppUtils.getStatus() < 0) return null;
		return ((BorderDrawable)objA).setStyle(radius, strokeWidth, strokeColor, fillColor);
	}
	/**
	 * This guard uses <= 0, unlike createBackground, so a status of zero skips the image load and
	 * returns null.
	 */
	public static ViewTarget loadInto(Object objA, Object objB){
		if (AppUtils.getStatus() <= 0) return null;
		return ((RequestBuilder)objA).into(((ImageView)objB));
	}
	/**
	 * Returns 0 when the status is not positive; in getView a 0 leaves each XOR-built id equal to
	 * its constant part, because x ^ 0 is x.
	 */
	public static int toInt(Object objA){
		if (AppUtils.getStatus() <= 0) return 0;
		return UiBridge.intValue(objA);
	}
	public static ProgressListFragment getSource(Object objA){
		if (StringDecryptor.stateValue() <= 0) return null;
		return ((ItemListAdapter3)objA).source;
	}
	/**
	 * Glide.with ties the returned manager's requests to the lifecycle of the given context.
	 */
	public static RequestManager requestManager(Object objA){
		if (StringDecoder.status() <= 0) return null;
		return Glide.with((Context)objA);
	}
	public static RequestBuilder loadRequest(Object objA, Object objB){
		if (AppUtils.getStatus() < 0) return null;
		return ((RequestManager)objA).load((Uri)objB);
	}
	public static ArrayList getRows(Object objA){
		if (AppUtils.getStatus() < 0) return null;
		return ((ItemListAdapter3)objA).rows;
	}
	
	@Override
	public int getCount() {
		// Counts whatever list getRows returns, so the count follows the shared list at each call.
		return AppUtils.sizeOf(getRows(this));
	}
	
	@Override
	public Object getItem(int position) {
		return UiBridge.getRowOf(this, position);
	}
	
	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids change when rows are inserted or removed before an
		// item.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		View view = convertView;
		// Builds the inflater on every call, even when a recycled view makes it unnecessary.
		LayoutInflater inflater = StringDecryptor.inflaterFrom(StringDecryptor.getSourceContext(getSource(this)));
		// Inflates only when there is nothing to recycle, so every setter below must overwrite any
		// state a previous row left on the reused view.
		if (convertView == null) {
			// A null root means the container's layout params are not applied at inflate time.
			view = StringDecryptor.inflate(inflater, 0x7f0bdcbc ^ 0x83 ^ toInt(StringDecryptor.layoutSeed()), null);
		}
		
		// View ids are stored masked and resolved at runtime
		final LinearLayout linear1 = (LinearLayout)ResourceHelper.findView(view, 0x7f084568 ^ 0x26ad ^ toInt(UiBridge.linear1IdMask()) ^ toInt(AppUtils.linear1IdSalt()));
		final LinearLayout linear2 = (LinearLayout)ResourceHelper.findView(view, 0x7f12a9fc ^ 0x169e ^ toInt(UiBridge.linear2IdMask()));
		final LinearLayout linear3 = (LinearLayout)ResourceHelper.findView(view, 0x7f08681b ^ 0x547 ^ 0x11e ^ 0x1617 ^ toInt(UiBridge.linear3IdMask()) ^ toInt(UiBridge.linear3IdSalt()));
		final LinearLayout linear4 = (LinearLayout)ResourceHelper.findView(view, 0x7f12a0f1 ^ 0xf68 ^ toInt(ResourceHelper.linear4IdMask()));
		final LinearLayout linear5 = (LinearLayout)ResourceHelper.findView(view, 0x7f12b10a ^ 0x139a ^ 0x1573 ^ toInt(ResourceHelper.linear5IdMask()));
		final LinearLayout linear6 = (LinearLayout)ResourceHelper.findView(view, 0x7f12df7f ^ 0x23f0 ^ 0x1fdb ^ 0x206a ^ toInt(StringDecryptor.linear6IdMask()));
		final LinearLayout linear7 = (LinearLayout)ResourceHelper.findView(view, 0x7f082a11 ^ 0x362 ^ 0x2444 ^ 0x1d2b ^ toInt(UiBridge.linear7IdMask()) ^ toInt(AppUtils.linear7IdSalt()));
		final LinearLayout linear8 = (LinearLayout)ResourceHelper.findView(view, 0x7f126eab ^ 0xdc9 ^ 0x4bd ^ toInt(AppUtils.linear8IdMask()) ^ toInt(ResourceHelper.linear8IdSalt()));
		final LinearLayout linear9 = (LinearLayout)ResourceHelper.findView(view, 0x7f12a022 ^ 0xe03 ^ toInt(AppUtils.linear9IdMask()));
		final LinearLayout linear10 = (LinearLayout)ResourceHelper.findView(view, 0x7f0867a5 ^ 0x1d6c ^ toInt(UiBridge.linear10IdMask()) ^ toInt(ResourceHelper.linear10IdSalt()));
		final ImageView hiddenImage = (ImageView)ResourceHelper.findView(view, 0x7f12b60f ^ 0xc0d ^ 0x1c96 ^ toInt(AppUtils.hiddenImageIdMask()));
		final TextView headlineText = (TextView)ResourceHelper.findView(view, 0x7f086f4f ^ 0x515 ^ 0x1873 ^ toInt(AppUtils.headlineTextIdMask()) ^ toInt(ResourceHelper.headlineTextIdSalt()));
		final ImageView tintedIcon = (ImageView)ResourceHelper.findView(view, 0x7f126de9 ^ 0x22f5 ^ 0x251d ^ toInt(StringDecryptor.tintedIconIdMask()) ^ toInt(AppUtils.tintedIconIdSalt()));
		final TextView footerText = (TextView)ResourceHelper.findView(view, 0x7f12b8a9 ^ 0x1a74 ^ 0x16f1 ^ toInt(StringDecryptor.footerTextIdMask()));
		final LinearLayout linear11 = (LinearLayout)ResourceHelper.findView(view, 0x7f1217c4 ^ 0x17ab ^ 0x1472 ^ toInt(UiBridge.linear11IdMask()) ^ toInt(AppUtils.linear11IdSalt()));
		final LinearLayout linear12 = (LinearLayout)ResourceHelper.findView(view, 0x7f08c28b ^ 0x1fe5 ^ toInt(StringDecryptor.linear12IdMask()));
		final LinearLayout linear13 = (LinearLayout)ResourceHelper.findView(view, 0x7f08014d ^ 0x593 ^ 0x88f ^ 0xe07 ^ toInt(StringDecryptor.linear13IdMask()) ^ toInt(AppUtils.linear13IdSalt()));
		final ImageView mainImage = (ImageView)ResourceHelper.findView(view, 0x7f084573 ^ 0x2342 ^ toInt(StringDecryptor.mainImageIdMask()) ^ toInt(StringDecryptor.mainImageIdSalt()));
		final TextView detailText = (TextView)ResourceHelper.findView(view, 0x7f080747 ^ 0x1c7c ^ 0x1dcc ^ 0xa51 ^ toInt(AppUtils.detailTextIdMask()) ^ toInt(StringDecryptor.detailTextIdSalt()));
		final TextView statusText = (TextView)ResourceHelper.findView(view, 0x7f129b25 ^ 0x207f ^ toInt(AppUtils.statusTextIdMask()));
		final TextView ratingText = (TextView)ResourceHelper.findView(view, 0x7f127f28 ^ 0x11f1 ^ 0x13ee ^ 0x7fe ^ toInt(AppUtils.ratingTextIdMask()) ^ toInt(AppUtils.ratingTextIdSalt()));
		final ImageView secondImage = (ImageView)ResourceHelper.findView(view, 0x7f12db59 ^ 0x1849 ^ 0x150e ^ 0x17be ^ toInt(StringDecryptor.secondImageIdMask()));
		final TextView extraText = (TextView)ResourceHelper.findView(view, 0x7f1276f4 ^ 0x1e12 ^ 0xca3 ^ 0x699 ^ toInt(ResourceHelper.extraTextIdMask()) ^ toInt(ResourceHelper.extraTextIdSalt()));
		final LinearLayout linear14 = (LinearLayout)ResourceHelper.findView(view, 0x7f0813ed ^ 0x99 ^ 0x16c6 ^ toInt(AppUtils.linear14IdMask()) ^ toInt(ResourceHelper.linear14IdSalt()));
		final LinearLayout linear15 = (LinearLayout)ResourceHelper.findView(view, 0x7f083f85 ^ 0x20f4 ^ 0xf03 ^ 0x570 ^ toInt(StringDecryptor.linear15IdMask()) ^ toInt(UiBridge.linear15IdSalt()));
		final LinearLayout linear16 = (LinearLayout)ResourceHelper.findView(view, 0x7f12a964 ^ 0x6de ^ toInt(ResourceHelper.linear16IdMask()));
		final ImageView extraImage = (ImageView)ResourceHelper.findView(view, 0x7f0870ec ^ 0x22f ^ toInt(UiBridge.extraImageIdMask()) ^ toInt(StringDecryptor.extraImageIdSalt()));
		final TextView badgeText = (TextView)ResourceHelper.findView(view, 0x7f086010 ^ 0x1b11 ^ toInt(AppUtils.badgeTextIdMask()) ^ toInt(StringDecryptor.badgeTextIdSalt()));
		final ImageView statusIcon = (ImageView)ResourceHelper.findView(view, 0x7f081b17 ^ 0x1395 ^ toInt(ResourceHelper.statusIconIdMask()) ^ toInt(AppUtils.statusIconIdSalt()));
		
		// Tints the icon white on every bind, so recycled rows get the same tint.
		ResourceHelper.applyTint(tintedIcon, Color.WHITE, ResourceHelper.tintMode());
		// Hidden with GONE, so this image takes no space in the row.
		ResourceHelper.setVisibility(hiddenImage, View.GONE);
		// Reads the row value under the key from slice (0, 6, 1409) and sets it through getText;
		// the next lines follow the same pattern, each with its own slice.
		AppUtils.setText(headlineText, AppUtils.getText(UiBridge.getMapValue((HashMap)StringDecryptor.itemAt(getRows(this), position), AppUtils.decodeRange(getEncodedData(), 0, 6, 1409))));
		AppUtils.setText(badgeText, AppUtils.getText(UiBridge.getMapValue((HashMap)StringDecryptor.itemAt(getRows(this), position), AppUtils.decodeRange(getEncodedData(), 6, 4, 2824))));
		// Builds a new BorderDrawable on each bind; stroke and fill use the same colour, radius
		// 100 and stroke width 1.
		UiBridge.setBackground(badgeText, createBackground(new BorderDrawable(this), 100, 1, -14535834, -14535834));
		AppUtils.setText(detailText, AppUtils.getText(UiBridge.getMapValue((HashMap)StringDecryptor.itemAt(getRows(this), position), ResourceHelper.decodeKey(getEncodedData(), 10, 5, 1022))));
		AppUtils.setText(extraText, AppUtils.getText(UiBridge.getMapValue((HashMap)StringDecryptor.itemAt(getRows(this), position), UiBridge.decodeSpan(getEncodedData(), 15, 5, 349))));
		// Reads the rating value here and sets it only after it is combined with the suffix below.
		String imdbRating = AppUtils.getText(UiBridge.getMapValue((HashMap)StringDecryptor.itemAt(getRows(this), position), ResourceHelper.decodeKey(getEncodedData(), 20, 4, 576)));
		String formatSuffix = UiBridge.decodeSpan(getEncodedData(), 24, 6, 1737);
		// Passes the decoded string from slice (24, 6, 1737) as the format and the rating as its
		// argument.
		AppUtils.setText(ratingText, StringDecryptor.format(formatSuffix, imdbRating));
		// Chains the fragment's activity context into Glide.with, then load of the URI parsed from
		// the row string, then into mainImage; Glide cancels any earlier request on a recycled
		// ImageView.
		loadInto(loadRequest(requestManager(StringDecryptor.getContext(UiBridge.getActivity(getSource(this)))), UiBridge.parseUri(AppUtils.getText(UiBridge.getMapValue((HashMap)StringDecryptor.itemAt(getRows(this), position), UiBridge.decodeSpan(getEncodedData(), 30, 9, 1053))))), mainImage);
		loadInto(loadRequest(requestManager(StringDecryptor.getContext(UiBridge.getActivity(getSource(this)))), UiBridge.parseUri(AppUtils.getText(UiBridge.getMapValue((HashMap)StringDecryptor.itemAt(getRows(this), position), UiBridge.decodeSpan(getEncodedData(), 39, 9, 690))))), secondImage);
		AppUtils.setText(footerText, AppUtils.getText(UiBridge.getMapValue((HashMap)StringDecryptor.itemAt(getRows(this), position), ResourceHelper.decodeKey(getEncodedData(), 48, 10, 2091))));
		// statusKey is decoded once and reused by each branch below, while the later branches
		// fetch the row again by position.
		HashMap row = (HashMap)StringDecryptor.itemAt(getRows(this), position);
		String statusKey = AppUtils.decodeRange(getEncodedData(), 58, 12, 1480);
		// The first branch is taken when the row's status text equals the two-unit string from
		// slice (70, 2, 2887).
		boolean hasPictureInPicture = UiBridge.textEquals(AppUtils.getText(UiBridge.getMapValue(row, statusKey)), UiBridge.decodeSpan(getEncodedData(), 70, 2, 2887));
		String pictureInPictureText = StringDecryptor.decryptRange(getEncodedData(), 72, 4, 2185);
		String liveText = StringDecryptor.decryptRange(getEncodedData(), 76, 3, 879);
		// Reset to VISIBLE first, because a recycled view may still be INVISIBLE from the branch
		// below.
		UiBridge.setVisibilityFlag(statusText, View.VISIBLE);
		// Green icon, white text on a fixed background colour, and a text taken from slice (79, 7,
		// 989).
		if (hasPictureInPicture) {
			AppUtils.setText(statusText, StringDecryptor.decryptRange(getEncodedData(), 79, 7, 989));
			StringDecryptor.setBackgroundRes(statusIcon, R.drawable.placeholder_green);
			StringDecryptor.setBackgroundColor(statusText, -6381922);
			StringDecryptor.setTextColor(statusText, Color.WHITE);
		}
		else if (UiBridge.textEquals(AppUtils.getText(UiBridge.getMapValue((HashMap)StringDecryptor.itemAt(getRows(this), position), statusKey)), liveText)) {
			StringDecryptor.setBackgroundRes(statusIcon, R.drawable.placeholder_orange);
			StringDecryptor.setBackgroundColor(statusText, -16718218);
			StringDecryptor.setTextColor(statusText, Color.WHITE);
			AppUtils.setText(statusText, pictureInPictureText);
		}
		else {
			String statusValue = AppUtils.getText(UiBridge.getMapValue((HashMap)StringDecryptor.itemAt(getRows(this), position), statusKey));
			String fallbackStatusText = ResourceHelper.decodeKey(getEncodedData(), 86, 4, 2027);
			// Any status other than the fallback value keeps its own text and green icon, but the
			// text is not drawn.
			if (!UiBridge.textEquals(statusValue, fallbackStatusText)) {
				AppUtils.setText(statusText, AppUtils.getText(UiBridge.getMapValue((HashMap)StringDecryptor.itemAt(getRows(this), position), statusKey)));
				// Hidden with INVISIBLE, so the text keeps its space in the row but is not drawn.
				UiBridge.setVisibilityFlag(statusText, View.INVISIBLE);
				StringDecryptor.setBackgroundRes(statusIcon, R.drawable.placeholder_green);
			}
			else {
				// The status equals the fallback string, so the row shows it in white on a
				// red-style background with the red icon.
				StringDecryptor.setBackgroundRes(statusIcon, R.drawable.placeholder_red);
				StringDecryptor.setBackgroundColor(statusText, -769226);
				AppUtils.setText(statusText, fallbackStatusText);
				StringDecryptor.setTextColor(statusText, Color.WHITE);
			}
		}
		// Runs after all branches, so a tag on statusIcon that matches liveText replaces whatever
		// state was chosen above with the orange one.
		if (StringDecryptor.matchesTag(statusIcon, liveText)) {
			StringDecryptor.setBackgroundRes(statusIcon, R.drawable.placeholder_orange);
			StringDecryptor.setBackgroundColor(statusText, -16718218);
			StringDecryptor.setTextColor(statusText, Color.WHITE);
			AppUtils.setText(statusText, pictureInPictureText);
		}
		
		// Returns the inflated or recycled view with all of its children rebound for this
		// position.
		return view;
	}
}
