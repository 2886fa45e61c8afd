package the.mod.hub.enki;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Click listener for Mode Three.
 * Highlights the third mode's label and icon, sets the decoded title text
 * and shows a ModeThreeFragment.
 */
class ModeThreeClickListener implements View.OnClickListener {
    /**
     * Encoded title for this mode. The decode call reads offset 0 through length 17 with key 458,
     * so keep both in step with this array.
     */
    private static final short[] encodedChars = {399, 434, 446, 440, 427, 490, 410, 440, 431, 430, 419, 425, 446, 419, 421,
            420, 441};
    final HomeActivity activity;

    ModeThreeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    // Each accessor below returns null when its state check fails.
    public static HomeActivity getHomeActivity(Object o) {
        return StringDecoder.getDecodeFlag() > 0 ? ((ModeThreeClickListener) o).activity : null;
    }

    public static ImageView getIconTwo(Object o) {
        return UiBridge.getBridgeState() <= 0 ? HomeActivity.getIconTile(o) : null;
    }

    public static ImageView getIconOne(Object o) {
        return StringDecoder.getDecodeFlag() >= 0 ? HomeActivity.getIconTile2(o) : null;
    }

    public static ImageView getIconThree(Object o) {
        return StringDecoder.getDecodeFlag() >= 0 ? HomeActivity.getIconFooter(o) : null;
    }

    public static TextView getValueOne(Object o) {
        return StringDecryptor.getKeyState() >= 0 ? HomeActivity.getTextDrawer(o) : null;
    }

    public static ImageView getIconFive(Object o) {
        return StringDecryptor.getKeyState() >= 0 ? HomeActivity.getIconPanel(o) : null;
    }

    public static TextView getLabelOne(Object o) {
        return StringDecryptor.getKeyState() > 0 ? HomeActivity.getTextFooter(o) : null;
    }

    public static TextView getTitleText(Object o) {
        return AppUtils.getAppFlag() > 0 ? HomeActivity.getTextFooter2(o) : null;
    }

    public static TextView getValueTwo(Object o) {
        return StringDecryptor.getKeyState() >= 0 ? HomeActivity.getTextTitle(o) : null;
    }

    public static short[] getEncodedChars() {
        return UiBridge.getBridgeState() < 0 ? encodedChars : null;
    }

    public static ImageView getIconSix(Object o) {
        return UiBridge.getBridgeState() < 0 ? HomeActivity.getIconDrawer(o) : null;
    }

    public static ImageView getIconFour(Object o) {
        return AppUtils.getAppFlag() > 0 ? HomeActivity.getIconBadge(o) : null;
    }

    public static TextView getLabelThree(Object o) {
        return AppUtils.getAppFlag() >= 0 ? HomeActivity.getTextTile(o) : null;
    }

    public static TextView getLabelTwo(Object o) {
        return AppUtils.getAppFlag() >= 0 ? HomeActivity.getTextBadge(o) : null;
    }

    /**
     * labelThree and iconTwo get the distinct colors. The rest get -1, which undoes the highlight
     * set by the other mode listeners.
     */
    @Override
    public void onClick(View v) {
        // The length 17 equals the array size. A shorter value would decode only part of the
        // title.
        AppUtils.setDecodedText(getValueTwo(getHomeActivity(this)),
                StringDecryptor.decodeText(getEncodedChars(), 0, 17, 458));
        StringDecryptor.applyTextColor(getValueOne(getHomeActivity(this)), -1);
        StringDecryptor.applyTextColor(getLabelOne(getHomeActivity(this)), -1);
        StringDecryptor.applyTextColor(getTitleText(getHomeActivity(this)), -1);
        StringDecryptor.applyTextColor(getLabelThree(getHomeActivity(this)), -16718218);
        StringDecryptor.applyTextColor(getLabelTwo(getHomeActivity(this)), -1);
        ResourceHelper.setFillColor(getIconSix(getHomeActivity(this)), -1, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconThree(getHomeActivity(this)), -1, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconFour(getHomeActivity(this)), -1, ResourceHelper.getDefaultMode());
        // The icons are reset in the same fixed order in all three listeners. Only the highlighted
        // one differs per mode.
        ResourceHelper.setFillColor(getIconTwo(getHomeActivity(this)), -16725933, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconFive(getHomeActivity(this)), -1, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconOne(getHomeActivity(this)), -1, ResourceHelper.getDefaultMode());
        // The fragment is shared by both transactions on the same container id.
        // Replacing it in only one call would split them.
        RecordListFragment fragment = new RecordListFragment();
        AppUtils.commit(UiBridge.addToBackStack(UiBridge.replace(ResourceHelper.beginTransaction(StringDecryptor.getSupportFragmentManager(getHomeActivity(this))),
                R.id.main_frame, fragment), null));
        AppUtils.commit(StringDecryptor.replace(ResourceHelper.beginTransaction(StringDecryptor.getSupportFragmentManager(getHomeActivity(this))),
                R.id.main_frame, fragment));
    }
}
