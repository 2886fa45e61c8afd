/*
 * Responds to a tap on the third mode by retitling the screen, marking the tile label and tile
 * icon, setting the other labels and icons of a HomeActivity to white, and showing a new
 * RecordListFragment in R.id.main_frame. The activity comes from getHomeActivity, which reads the
 * listener's field, and feeds static accessors that each return one view from HomeActivity. Every
 * accessor, and getEncodedChars, returns null unless a state value from StringDecryptor,
 * StringDecoder, UiBridge or AppUtils passes its comparison. Calls run in a fixed order: title,
 * label colors, icon fills, then the two fragment commits.
 */
package the.mod.hub.enki;

import android.graphics.Color;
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
     * Seventeen encoded values; onClick decodes them with StringDecryptor.decodeText, passing the
     * arguments 0 and 17, which cover all 17 entries, plus 458 to give the title.
     */
    private static final short[] encodedChars = {399, 434, 446, 440, 427, 490, 410, 440, 431, 430, 419, 425, 446, 419, 421,
            420, 441};
    final HomeActivity activity;

    ModeThreeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    // Each accessor below returns null when its state check fails.
    public static HomeActivity getHomeActivity(Object o) {
        // Requires StringDecoder.getDecodeFlag() strictly above zero; a flag of 0 makes this null,
        // and with it the argument of every accessor in onClick.
        return StringDecoder.getDecodeFlag() > 0 ? ((ModeThreeClickListener) o).activity : null;
    }

    public static ImageView getIconTile(Object o) {
        // Accepts a bridge state of 0 as well as negative values, whereas getIconDrawer and
        // getEncodedChars need it strictly negative.
        return UiBridge.getBridgeState() <= 0 ? HomeActivity.getIconTile(o) : null;
    }

    public static ImageView getIconTile2(Object o) {
        return StringDecoder.getDecodeFlag() >= 0 ? HomeActivity.getIconTile2(o) : null;
    }

    public static ImageView getIconFooter(Object o) {
        return StringDecoder.getDecodeFlag() >= 0 ? HomeActivity.getIconFooter(o) : null;
    }

    public static TextView getTextDrawer(Object o) {
        return StringDecryptor.getKeyState() >= 0 ? HomeActivity.getTextDrawer(o) : null;
    }

    public static ImageView getIconPanel(Object o) {
        return StringDecryptor.getKeyState() >= 0 ? HomeActivity.getIconPanel(o) : null;
    }

    public static TextView getTextFooter(Object o) {
        return StringDecryptor.getKeyState() > 0 ? HomeActivity.getTextFooter(o) : null;
    }

    public static TextView getTextFooter2(Object o) {
        return AppUtils.getAppFlag() > 0 ? HomeActivity.getTextFooter2(o) : null;
    }

    public static TextView getTextTitle(Object o) {
        return StringDecryptor.getKeyState() >= 0 ? HomeActivity.getTextTitle(o) : null;
    }

    public static short[] getEncodedChars() {
        return UiBridge.getBridgeState() < 0 ? encodedChars : null;
    }

    public static ImageView getIconDrawer(Object o) {
        return UiBridge.getBridgeState() < 0 ? HomeActivity.getIconDrawer(o) : null;
    }

    public static ImageView getIconBadge(Object o) {
        return AppUtils.getAppFlag() > 0 ? HomeActivity.getIconBadge(o) : null;
    }

    public static TextView getTextTile(Object o) {
        return AppUtils.getAppFlag() >= 0 ? HomeActivity.getTextTile(o) : null;
    }

    public static TextView getTextBadge(Object o) {
        return AppUtils.getAppFlag() >= 0 ? HomeActivity.getTextBadge(o) : null;
    }

    /**
     * textTile and iconTile get the distinct colors. The rest get white, which undoes the highlight
     * set by the other mode listeners.
     */
    @Override
    public void onClick(View v) {
        // Title decoding here goes through StringDecryptor.decodeText, whereas the first mode's
        // listener uses ResourceHelper.decodeText for the same step.
        AppUtils.setDecodedText(getTextTitle(getHomeActivity(this)),
                StringDecryptor.decodeText(getEncodedChars(), 0, 17, 458));
        StringDecryptor.applyTextColor(getTextDrawer(getHomeActivity(this)), Color.WHITE);
        StringDecryptor.applyTextColor(getTextFooter(getHomeActivity(this)), Color.WHITE);
        StringDecryptor.applyTextColor(getTextFooter2(getHomeActivity(this)), Color.WHITE);
        // The tile label receives -16718218, the same label highlight value the other mode
        // listeners give their own label.
        StringDecryptor.applyTextColor(getTextTile(getHomeActivity(this)), -16718218);
        StringDecryptor.applyTextColor(getTextBadge(getHomeActivity(this)), Color.WHITE);
        ResourceHelper.setFillColor(getIconDrawer(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconFooter(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconBadge(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        // The tile icon fill uses -16725933, the icon highlight value shared with the other mode
        // listeners, with ResourceHelper.getDefaultMode() as the mode.
        ResourceHelper.setFillColor(getIconTile(getHomeActivity(this)), -16725933, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconPanel(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconTile2(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        // The fragment is shared by both transactions on the same container id.
        // Replacing it in only one call would split them.
        RecordListFragment fragment = new RecordListFragment();
        // Chain: support fragment manager, begin a transaction, replace R.id.main_frame with the
        // fragment, pass null as the back-stack name, commit.
        AppUtils.commit(UiBridge.addToBackStack(UiBridge.replace(ResourceHelper.beginTransaction(StringDecryptor.getSupportFragmentManager(getHomeActivity(this))),
                R.id.main_frame, fragment), null));
        // The second commit replaces the same container with the same instance again, with no
        // back-stack call in the chain.
        AppUtils.commit(StringDecryptor.replace(ResourceHelper.beginTransaction(StringDecryptor.getSupportFragmentManager(getHomeActivity(this))),
                R.id.main_frame, fragment));
    }
}
