/*
 * Binds a list of HashMap records to RecyclerView rows, each with a title, a second text line, an
 * indicator and a clickable container. onCreateViewHolder and onBindViewHolder hand off to
 * UiBridge.createItem and UiBridge.bindItem, while createHolder and bindHolder hold the inflating
 * and binding logic. The row whose position equals the host fragment's progress value is drawn in
 * yellow and the others in white. Each bind attaches a PageClickListener2 that carries the row's
 * position. The static accessors return fields only when their flag check passes.
 */
package the.mod.hub.enki;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class PageAdapter extends RecyclerView.Adapter {

    /**
     * Character codes for the map keys read in bindHolder; each key is decoded from its own slice
     * using a start, a length and a key value.
     */
    private static final short[] encodedData = {3104, 3117, 3118, 3113, 3104, 1367, 1356, 1351, 1346, 1370, 2987, 2990, 2998,
            1746, 1744, 1735, 1750, 1750, 1755, 1789, 1734, 1731, 1750, 1735};

    /**
     * Indexed by adapter position in bindHolder, and its size is the item count.
     */
    ArrayList<HashMap<String, Object>> items;
    /**
     * Supplies the context used for inflating rows and the progress value that picks the
     * highlighted row.
     */
    final ResultsFragment host;

public PageAdapter (
        ResultsFragment host,
        ArrayList items) {
        super();
        this.host = host;
        this.items = items;
    }

/**
 * Gives UiBridge.hashOf(o) when StringDecoder.seedValue() is positive and 0 otherwise; the result
 * is XORed into view ids, so any change to it yields a different id.
 */
public static int hashOf(Object o){

            return StringDecoder.seedValue() > 0 ? UiBridge.hashOf(o) : 0;
	       
	}
	
/**
 * Yields 0.0 unless UiBridge.flagValue() is negative, and in that case row 0 is the one
 * highlighted.
 */
public static double progressOf(Object o){ return UiBridge.flagValue() < 0 ? ProgressListFragment.getProgress(o) : 0.0; }

public static ResultsFragment hostOf(Object o){ return AppUtils.flagValue() >= 0 ? ((PageAdapter)o).host : null; }

public static ArrayList itemsOf(Object o){ return UiBridge.flagValue() <= 0 ? ((PageAdapter)o).items : null; }

public static short[] encodedTable(){ return UiBridge.flagValue() <= 0 ? encodedData : null; }

public PageViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = StringDecryptor.layoutInflater(StringDecryptor.contextOf(hostOf(this)));
        // resource ids are stored masked and unmasked with XOR at runtime
        View view = StringDecryptor.inflate(inflater, 0x7f0bf16f ^ 0xb8b ^ 0x2646 ^ hashOf(UiBridge.idKey()), null);
        // Rows span the parent's width and wrap their content's height.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        ResourceHelper.setLayoutParams(view, params);
        return new PageViewHolder(this, view);
    }

public void bindHolder(PageViewHolder holder, int position){
        View itemView = UiBridge.itemView(holder);
        // Each of the four child ids is formed by XORing constants with hashOf results before the
        // lookup.
        Object pageContainerRaw = ResourceHelper.findViewById(itemView,
                0x7f081540 ^ 0x1b9c ^ 0x11ac ^ 0x141d ^ hashOf(ResourceHelper.rowKey())
                ^ hashOf(UiBridge.rowKeyPart()));
        LinearLayout pageContainer = (LinearLayout) pageContainerRaw;
        Object titleText = ResourceHelper.findViewById(itemView,
                0x7f12bcb7 ^ 0x449 ^ 0x107a ^ hashOf(StringDecryptor.titleKey()));
        TextView title = (TextView) titleText;
        Object artistText = ResourceHelper.findViewById(itemView,
                0x7f08cf84 ^ 0x13ae ^ hashOf(UiBridge.idKey()));
        TextView artist = (TextView) artistText;
        Object indicatorObj = ResourceHelper.findViewById(itemView,
                0x7f0870c3 ^ 0xd2a ^ hashOf(ResourceHelper.colorKeyPart())
                ^ hashOf(UiBridge.colorKey()));
        LinearLayout indicator = (LinearLayout) indicatorObj;
        RecyclerView.LayoutParams pageContainerParams = new RecyclerView.LayoutParams(-2, -2);
        // Every bind replaces the params set in createHolder with wrap-content in both directions.
        ResourceHelper.setLayoutParams(itemView, pageContainerParams);
        Object item = StringDecryptor.getItem(itemsOf(this), position);
        HashMap record = (HashMap) item;
        
        // The title depends on a comparison: when the record's field under lookupKey equals a
        // second decoded string, that field's own value is shown; otherwise the field under
        // fallbackKey is shown.
        String lookupKey = UiBridge.decodeString(encodedTable(), 0, 5, 3148);
	String recordValue = AppUtils.asString(UiBridge.mapGet(record, lookupKey));
	String expectedValue = ResourceHelper.decodeKey(encodedTable(), 5, 5, 1283);
	boolean equals = UiBridge.equalsText(recordValue, expectedValue);
	if(equals){
	    // Looks up the same record again by position, so value is the same element as record.
	    Object value = StringDecryptor.getItem(itemsOf(this), position);
	    HashMap map = (HashMap)value;
	    Object mapValue = UiBridge.mapGet(map, lookupKey);
	    AppUtils.setText(title, AppUtils.asString(mapValue));
	} else {
	    Object item2 = StringDecryptor.getItem(itemsOf(this), position);
	    HashMap map2 = (HashMap)item2;
	    String fallbackKey = UiBridge.decodeString(encodedTable(), 10, 3, 3023);
	    Object mapValue2 = UiBridge.mapGet(map2, fallbackKey);
	    String textValue = AppUtils.asString(mapValue2);
	    AppUtils.setText(title, textValue);
	}
	
	Object item3 = StringDecryptor.getItem(itemsOf(this), position);
	HashMap map3 = (HashMap)item3;
	// The second text line always shows the field stored under a separate key.
	String secondKey = ResourceHelper.decodeKey(encodedTable(), 13, 11, 1698);
	Object mapValue3 = UiBridge.mapGet(map3, secondKey);
	String textValue3 = AppUtils.asString(mapValue3);
        AppUtils.setText(artist, textValue3);
	int selectionColor;
	int textColor;
	// An int position compared with a double, so only a progress value that is exactly that whole
	// number highlights the row.
	if(position == progressOf(hostOf(this))){
	    // For the highlighted row the indicator and title use 0xfffdd835 and the second line uses
	    // 0xffffeb3b.
	    AppUtils.setBackgroundColor(indicator, 0xfffdd835);
	    StringDecryptor.setTextColor(title, 0xfffdd835);
	    selectionColor = 0xffffeb3b;
	    textColor = selectionColor;
	} else {
	    // Other rows clear the indicator to 0 and show both lines in opaque white.
	    AppUtils.setBackgroundColor(indicator, 0);
	    StringDecryptor.setTextColor(title, 0xffffffff);
	    selectionColor = 0xffffffff;
	    textColor = selectionColor;
	}
	
	StringDecryptor.setTextColor(artist, textColor);
	 // A new listener is made on every bind, so a recycled row's clicks follow the position it was
	 // most recently bound to.
	 View.OnClickListener clickListener = new PageClickListener2(this, position);
	StringDecryptor.setClickListener(pageContainer, clickListener);
    }

@Override
	public int getItemCount() {
		return AppUtils.sizeOf(itemsOf(this));
	}

@Override
    public void onBindViewHolder(RecyclerView.ViewHolder pHolder, int i){
        // Holders are cast to PageViewHolder, which createHolder is the method that produces.
        UiBridge.bindItem(this, (PageViewHolder) pHolder, i);
    }

@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return (RecyclerView.ViewHolder)UiBridge.createItem(this, parent, viewType);
    }

}
