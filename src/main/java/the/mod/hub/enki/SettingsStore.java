/*
 * Holds per-request state for one Activity: a params map, an extras map and an int mode that
 * starts at 0. update swaps in a caller's map by reference and sets the mode. request hands this
 * store, with the method, URL, tag and callback, to AppUtils.execute using StringDecryptor's
 * default requester. Whatever params and mode are set at that moment travel with the request.
 */
package the.mod.hub.enki;

import android.app.Activity;

import java.util.HashMap;

/**
 * 保存请求参数、附加数据、模式值与所属 Activity，并通过 AppUtils 发起请求
 */
public class SettingsStore {
    private Activity activity;
    private HashMap<String, Object> params = new HashMap<>();
    private HashMap<String, Object> extras = new HashMap<>();
    private int mode = 0;

    public SettingsStore(Activity act) {
        this.activity = act;
    }

    public static Activity activityOf(Object o) {
        return StringDecoder.guard() >= 0 ? ((SettingsStore) o).activity : null;
    }

    public static int modeOf(Object o) {
        return UiBridge.guard() <= 0 ? ((SettingsStore) o).mode : 0;
    }

    public static HashMap paramsOf(Object o) {
        return StringDecryptor.guard() > 0 ? ((SettingsStore) o).params : null;
    }

    public static HashMap extrasOf(Object o) {
        return AppUtils.guard() >= 0 ? ((SettingsStore) o).extras : null;
    }

    public HashMap<String, Object> getParams() {
        return paramsOf(this);
    }

    public void request(String method, String url, String tag, RequestListener callback) {
        AppUtils.execute(
                StringDecryptor.defaultRequester(), this,
                method, url, tag, callback);
    }

    /**
     * Replaces rather than merges. The caller's own map is kept, so later changes to it show
     * through getParams.
     */
    public void update(HashMap<String, Object> p, int mode) {
        this.params = p;
        this.mode = mode;
    }

    public HashMap<String, Object> getExtras() {
        return extrasOf(this);
    }

    public int getMode() {
        return modeOf(this);
    }

    public Activity getActivity() {
        return activityOf(this);
    }
}
