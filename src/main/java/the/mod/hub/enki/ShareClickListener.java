/*
 * Starts the activity's main intent with an action and a URI assembled from two stored settings.
 * onClick sets the action, reads both preference values, joins them with decoded prefix, separator
 * and suffix pieces, sets the parsed result as the intent data and starts it; the activity is not
 * finished afterwards. All strings come from slices of one shared table, and every static getter
 * yields null when its gate fails.
 */
package the.mod.hub.enki;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

// Starts the activity's intent with data built from stored preferences
class ShareClickListener implements View.OnClickListener {
    /**
     * Holds 57 entries read as six back-to-back slices: 0–25 action, 26–30 and 31–36 preference
     * keys, 37–47 suffix, 48 separator, 49–56 prefix.
     */
    private static final short[] ENCODED_TABLE = {1891, 1900, 1894, 1904, 1901,
            1899, 1894, 1836, 1899, 1900,
            1910, 1895, 1900, 1910, 1836,
            1891, 1889, 1910, 1899, 1901,
            1900, 1836, 1876, 1867, 1863,
            1877, 1226, 1221, 1246, 1247,
            1240, 1075, 1061, 1059, 1071,
            1070, 1060, 1041, 1036, 1051,
            1046, 1055, 1055, 1040, 1050,
            1040, 1048, 1045, 2881, 1145,
            1125, 1125, 1121, 1122, 1067,
            1086, 1086};
    final HomeActivity activity;
    ShareClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    public static HomeActivity getActivity(Object shareListener) {
        if (AppUtils.getState() > 0) return ((ShareClickListener) shareListener).activity;
        return null;
    }
    @Override
    public void onClick(View view) {
        // The action must be set before the URI is built and the activity started. The
        // launched intent has to carry both.
        ViewFinder.setAction(getIntent(getActivity(this)), UiBridge.decode(getEncodedTable(), 0, 26, 1794));
        Intent intent = getIntent(getActivity(this));
        SharedPreferences preferences = getPreferences(getActivity(this));
        String firstKey = StringDecryptor.decode(getEncodedTable(), 26, 5, 1196);
        // If either preference is missing, it falls back to this same default value.
        String defaultValue = UiBridge.getDefault();
        String firstValue = UiBridge.getPrefString(preferences, firstKey, defaultValue);
        String tail = StringDecryptor.concat(UiBridge.getPrefString(getPreferences(getActivity(this)),
                UiBridge.decode(getEncodedTable(), 31, 6, 1088), defaultValue),
                AppUtils.decode(getEncodedTable(), 37, 11, 1145));
        // The final string is prefix + firstValue + separator + secondValue + suffix; for stored
        // values "a" and "b" it reads prefix, "a", separator, "b", suffix in that order.
        String combined = StringDecryptor.concat(firstValue,
                StringDecryptor.concat(AppUtils.decode(getEncodedTable(), 48, 1, 2926), tail));
        AppUtils.setIntentData(intent,
                UiBridge.parseUri(StringDecryptor.concat(AppUtils.decode(getEncodedTable(), 49, 8, 1041), combined)));
        HomeActivity homeActivity = getActivity(this);
        StringDecryptor.startActivity(homeActivity, getIntent(homeActivity));
    }
    public static Intent getIntent(Object activity) {
        if (AppUtils.getState() > 0) return HomeActivity.getIntentMain((HomeActivity) activity);
        return null;
    }
    public static SharedPreferences getPreferences(Object activity) {
        if (StringDecryptor.getVersion() > 0) return HomeActivity.getPrefsSettings((HomeActivity) activity);
        return null;
    }
    public static short[] getEncodedTable() {
        if (UiBridge.getStatus() < 0) return ENCODED_TABLE;
        return null;
    }
}
