package the.mod.hub.enki;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

// Dialog button listener that starts the activity's intent with data from a stored preference
class DialogShareListener implements DialogInterface.OnClickListener {
    private static final short[] ENCODED_TABLE = {1771, 1764, 1774, 1784, 1765,
            1763, 1774, 1700, 1763, 1764,
            1790, 1775, 1764, 1790, 1700,
            1771, 1769, 1790, 1763, 1765,
            1764, 1700, 1756, 1731, 1743,
            1757, 1608, 1613, 1610, 1615};
    final HomeActivity activity;
    DialogShareListener(HomeActivity activity) {
        this.activity = activity;
    }
    public static HomeActivity getActivity(Object listener) {
        if (AppUtils.getState() > 0) return ((DialogShareListener) listener).activity;
        return null;
    }
    @Override
    public void onClick(DialogInterface di, int i) {
        // The action is set before the URI is read from preferences. The intent must be
        // complete before it is started.
        ViewFinder.setAction(getIntent(getActivity(this)), StringDecryptor.decode(getEncodedTable(), 0, 26, 1674));
        // The URI comes only from the stored preference under a 4-entry key, with UiBridge's
        // default when the key is missing.
        AppUtils.setIntentData(getIntent(getActivity(this)), UiBridge.parseUri(UiBridge.getPrefString(getPreferences(getActivity(this)), AppUtils.decode(getEncodedTable(), 26, 4, 1572), UiBridge.getDefault())));
        HomeActivity homeActivity = getActivity(this);
        // finishActivity runs only after startActivity returns. If starting the activity throws,
        // the home screen stays open.
        StringDecryptor.startActivity(homeActivity, getIntent(homeActivity));
        StringDecryptor.finishActivity(getActivity(this));
    }
    public static Intent getIntent(Object listener) {
        if (StringDecryptor.getVersion() >= 0) return HomeActivity.getIntentSecondary((HomeActivity) listener);
        return null;
    }
    public static SharedPreferences getPreferences(Object listener) {
        if (UiBridge.getStatus() < 0) return HomeActivity.getPrefsMain((HomeActivity) listener);
        return null;
    }
    /**
     * The slices 0+26 and 26+4 cover all 30 entries of this table.
     */
    public static short[] getEncodedTable() {
        if (StringDecoder.getMode() > 0) return ENCODED_TABLE;
        return null;
    }
}
