/*
 * Fragment that inflates a list layout, finds its ProgressBar and ListView, and starts a data
 * request when its view is created. onCreateView runs bindViews before initData because initData
 * reads the SettingsStore and RequestListener that bindViews creates. initData puts a one-entry
 * parameter map into the store with mode 0, then issues the request with strings decoded from
 * encodedTable. Results go to a RecordsCallback that holds this fragment. The static xxxOf
 * accessors expose fields to other classes and return the field only when their guard check
 * passes, otherwise null.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 列表页 Fragment：创建布局、绑定 ListView 与 ProgressBar，并通过 SettingsStore 发起请求
 */
public class ColorButtonAction extends Fragment {
    /**
     * Packed values read by decode helpers, each given an offset, a length and a key. For example,
     * offset 0 with length 6 yields the parameter key and offset 6 with length 17 its value.
     */
    private static final short[] encodedTable = {2057, 2059, 2076, 2049, 2055, 2054,
            1694, 1692, 1677, 1670, 1687, 1686, 1677, 1680, 1695, 1680, 1690, 1688, 1677, 1680, 1686, 1687, 1674,
            435, 428, 432, 439,
            704, 732, 732, 728, 731, 658, 647, 647,
            717, 710, 707, 705, 646, 732, 705, 728, 731, 647, 735, 717, 714, 713,
            728, 705, 647,
            745, 728, 705, 731, 734, 665, 646, 728, 704, 728};
    private ListView listView;
    private ProgressBar progressBar;
    private SettingsStore settingsStore;
    /**
     * Replaced with a fresh map on each initData call, so entries from an earlier call are
     * dropped.
     */
    private HashMap<String, Object> params = new HashMap<>();
    private ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    private RequestListener requestListener;

    private void initData() {
        AppUtils.mapPut(params = new HashMap<>(),
                UiBridge.decode(encodedTableOf(), 0, 6, 2152),
                StringDecryptor.decode(encodedTableOf(), 6, 17, 1753));
        // Hands the new params to the store with mode 0 before the request is issued on that same
        // store.
        UiBridge.updateStore(settingsStoreOf(this), paramsOf(this), 0);
        SettingsStore store = settingsStoreOf(this);
        RequestListener listener = requestListenerOf(this);
        AppUtils.request(store, ResourceHelper.decode(
                        encodedTableOf(), 23, 4, 483),
                AppUtils.decode(encodedTableOf(), 27, 35, 680), UiBridge.defaultTag(),
                listener);
    }

    private void bindViews(Bundle savedInstanceState, View view) {
        // When idOf's guard fails it returns 0, and the ID then comes from the XOR of the fixed
        // constants alone.
        progressBar = (ProgressBar) ResourceHelper.findViewById(view,
                0x7f12df6c ^ 0x1d74 ^ 0xef6 ^ 0xf42 ^ idOf(UiBridge.progressBarIdKey()));
        listView = (ListView) ResourceHelper.findViewById(view,
                0x7f12af29 ^ 0x6e3 ^ 0x1ff9 ^ idOf(AppUtils.listViewIdKey()));
        // The cast requires the host to be an Activity. The store keeps that Activity for the
        // requests made through it.
        settingsStore = new SettingsStore((Activity) AppUtils.activityOf(this));
        requestListener = new RecordsCallback(this);
    }

    public static ListView listViewOf(Object o) {
        return StringDecoder.guard() >= 0 ? ((ColorButtonAction) o).listView : null;
    }

    public static void initDataOf(Object o) {
        if (StringDecoder.guard() > 0) {
            ((ColorButtonAction) o).initData();
        }
    }

    public static ProgressBar progressBarOf(Object o) {
        return AppUtils.guard() >= 0 ? ((ColorButtonAction) o).progressBar : null;
    }

    public static void bindViewsOf(Object o, Object savedInstanceState, Object view) {
        if (AppUtils.guard() > 0) {
            ((ColorButtonAction) o).bindViews((Bundle) savedInstanceState, (android.view.View) view);
        }
    }

    public static SettingsStore settingsStoreOf(Object o) {
        return UiBridge.guard() <= 0 ? ((ColorButtonAction) o).settingsStore : null;
    }

    public static HashMap paramsOf(Object o) {
        return StringDecoder.guard() > 0 ? ((ColorButtonAction) o).params : null;
    }

    public static RequestListener requestListenerOf(Object o) {
        return StringDecryptor.guard() > 0 ? ((ColorButtonAction) o).requestListener : null;
    }

    public static short[] encodedTableOf() {
        return StringDecryptor.guard() >= 0 ? encodedTable : null;
    }

    public static ArrayList itemsOf(Object o) {
        return StringDecryptor.guard() >= 0 ? ((ColorButtonAction) o).items : null;
    }

    // 资源 ID 由常量与此处返回的值异或得出
    public static int idOf(Object o) {
        return StringDecryptor.guard() > 0 ? UiBridge.toInt(o) : 0;
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = ResourceHelper.inflate(inflater,
                0x7f0b0c09 ^ 0x863 ^ idOf(AppUtils.fragmentLayoutIdKey()) ^ idOf(AppUtils.fragmentLayoutIdSalt()),
                container, false);
        bindViewsOf(this, savedInstanceState, view);
        initDataOf(this);
        return view;
    }
}
