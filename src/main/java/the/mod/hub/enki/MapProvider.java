/*
 * ListView adapter over a list of HashMap rows, created with the ColorButtonAction fragment. The
 * constructor stores the list by reference, so getCount and itemAt report whatever that list holds
 * at call time. getView reuses a recycled row view when one is passed and otherwise inflates the
 * row layout, then finds its views by XOR-derived IDs. It fills four TextViews from four keys
 * decoded from encodedTable and gives the row a fresh rounded, stroked background.
 */
package the.mod.hub.enki;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ListView 适配器：把每条 HashMap 数据填入行布局的四个 TextView，并为行设置圆角描边背景
 */
public class MapProvider extends BaseAdapter {
    /**
     * Holds the four row-map keys back to back: offsets 0, 4, 8 and 26 with lengths 4, 4, 18 and
     * 20. That covers all 46 values, and each key is decoded with its own key value.
     */
    private static final short[] encodedTable = {620, 625, 629, 637, 2124, 2121,
            2140, 2125, 2693, 2692, 2719, 2690, 2701, 2690, 2696, 2698,
            2719, 2690, 2692, 2693, 2740, 2719, 2690, 2719, 2695, 2702,
            1987, 1986, 2009, 1988, 1995, 1988,
            1998, 1996, 2009, 1988, 1986, 1987, 2034, 1998, 1986, 1987, 2009, 1992, 1987, 2009};
    final ColorButtonAction fragment;
    /**
     * Shared row data; each element maps the decoded keys to the values shown in one row.
     */
    ArrayList<HashMap<String, Object>> items;

    public MapProvider(ColorButtonAction f, ArrayList list) {
        super();
        fragment = f;
        items = list;
    }

    public static short[] encodedTableOf() {
        return AppUtils.guard() > 0 ? encodedTable : null;
    }

    public static ColorButtonAction fragmentOf(Object o) {
        return UiBridge.guard() < 0 ? ((MapProvider) o).fragment : null;
    }

    public static ArrayList itemsOf(Object o) {
        return AppUtils.guard() > 0 ? ((MapProvider) o).items : null;
    }

    // 资源 ID 由常量与此处返回的值异或得出
    public static int idOf(Object o) {
        // Yields 0 when the guard fails, so the XOR then reduces to the constants alone.
        return AppUtils.guard() > 0 ? UiBridge.toInt(o) : 0;
    }

    /**
     * When the guard check fails it returns null without styling, and the row then gets null as
     * its background.
     */
    public static GradientDrawable applyStyleOf(Object o, int cornerRadius, int strokeWidth, int strokeColor, int fillColor) {
        return UiBridge.guard() < 0 ? ((ButtonGradientDrawable) o).applyStyle(cornerRadius, strokeWidth, strokeColor, fillColor) : null;
    }

    public HashMap<String, Object> itemAt(int idx) {
        return (HashMap<String, Object>) StringDecryptor.listGet(itemsOf(this), idx);
    }

    @Override
    public int getCount() {
        return AppUtils.sizeOf(itemsOf(this));
    }

    @Override
    public Object getItem(int idx) {
        // Delegates to StringDecryptor with this adapter and the position rather than reading the
        // list here.
        return StringDecryptor.adapterItem(this, idx);
    }

    @Override
    public long getItemId(int idx) {
        // Rows have no stable IDs, so the position itself serves as the ID.
        return idx;
    }

    @Override
    public View getView(int idx, View convertView, ViewGroup parent) {
        View view = convertView;
        LayoutInflater inflater = StringDecryptor.layoutInflaterOf(StringDecryptor.activityOf(fragmentOf(this)));
        // Only a null convertView triggers inflation. A recycled view keeps its children, which
        // are looked up again by ID below.
        if (convertView == null) {
            view = StringDecryptor.inflate(inflater,
                    0x7f0bcad4 ^ 0x11df ^ 0x79f ^ idOf(UiBridge.itemLayoutIdKey()), null);
        }
        LinearLayout rowLayout = (LinearLayout) ResourceHelper.findViewById(view,
                0x7f12b8aa ^ 0x1fd0 ^ 0x102c ^ idOf(AppUtils.rowLayoutIdKey()));
        LinearLayout sideBar = (LinearLayout) ResourceHelper.findViewById(view,
                0x7f084d74 ^ 0x10bf ^ 0x226b ^ 0x1fd ^ idOf(ResourceHelper.sideBarIdKey())
                ^ idOf(StringDecryptor.sideBarIdSalt()));
        LinearLayout badgeLayout = (LinearLayout) ResourceHelper.findViewById(view,
                0x7f12a866 ^ 0x1947 ^ 0x14f2 ^ 0x12aa ^ idOf(StringDecryptor.badgeLayoutIdKey()));
        LinearLayout labelLayout = (LinearLayout) ResourceHelper.findViewById(view,
                0x7f08d476 ^ 0x96a ^ idOf(StringDecryptor.labelLayoutIdKey()));
        TextView line1 = (TextView) ResourceHelper.findViewById(view,
                0x7f08712b ^ 0x787 ^ idOf(ResourceHelper.line1IdKey()) ^ idOf(AppUtils.line1IdSalt()));
        LinearLayout subLayout = (LinearLayout) ResourceHelper.findViewById(view,
                0x7f0809c6 ^ 0x281 ^ 0x4a0 ^ 0xe34 ^ idOf(AppUtils.subLayoutIdKey())
                ^ idOf(ResourceHelper.subLayoutIdSalt()));
        TextView line2 = (TextView) ResourceHelper.findViewById(view,
                0x7f1298aa ^ 0x267d ^ idOf(UiBridge.line2IdKey()));
        TextView line3 = (TextView) ResourceHelper.findViewById(view,
                0x7f08fde7 ^ 0xe7f ^ 0xa97 ^ 0x2703 ^ idOf(AppUtils.line3IdKey()));
        TextView line4 = (TextView) ResourceHelper.findViewById(view,
                0x7f12d147 ^ 0x196b ^ 0x183e ^ 0x12be ^ idOf(UiBridge.line4IdKey()));

        // TextView k shows the value stored under the k-th decoded key; for example, line3 uses
        // offset 8 and length 18. The row map is fetched again for each of the four lookups.
        AppUtils.setText(line1, AppUtils.stringOf(UiBridge.mapGet((HashMap) StringDecryptor.listGet(itemsOf(this), idx),
                StringDecryptor.decode(encodedTableOf(), 0, 4, 536))));
        AppUtils.setText(line2, AppUtils.stringOf(UiBridge.mapGet((HashMap) StringDecryptor.listGet(itemsOf(this), idx),
                AppUtils.decode(encodedTableOf(), 4, 4, 2088))));
        AppUtils.setText(line3, AppUtils.stringOf(UiBridge.mapGet((HashMap) StringDecryptor.listGet(itemsOf(this), idx),
                AppUtils.decode(encodedTableOf(), 8, 18, 2795))));
        AppUtils.setText(line4, AppUtils.stringOf(UiBridge.mapGet((HashMap) StringDecryptor.listGet(itemsOf(this), idx),
                StringDecryptor.decode(encodedTableOf(), 26, 20, 1965))));

        // A new drawable is built for every row, with corner radius 25, a 1 px stroke in color
        // -14535834 and a white fill.
        StringDecryptor.setBackground(rowLayout, applyStyleOf(new ButtonGradientDrawable(this), 25, 1, -14535834, Color.WHITE));
        return view;
    }
}
