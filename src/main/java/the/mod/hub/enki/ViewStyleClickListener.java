/*
 * Handles a tap by swapping a new ColorButtonAction into the main frame, then restyling the home
 * screen: five icons are tinted white, one green, five labels turn white and the title gets
 * decoded text. Every view comes from a static getter that delegates to HomeActivity and yields
 * null when its own gate on AppUtils, UiBridge, StringDecoder or StringDecryptor fails; the gates
 * differ per getter, so some views can resolve while others come back null.
 */
package the.mod.hub.enki;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// Shows the fragment and sets icon tints and text colors
class ViewStyleClickListener implements View.OnClickListener {
    /**
     * Thirteen entries, decoded in full with key 3252 to give the title text; getEncodedTable
     * returns null unless AppUtils.getState() is positive.
     */
    private static final short[] ENCODED_TABLE = {3322, 3323, 3296, 3325, 3314,
            3325, 3319, 3317, 3296, 3325,
            3323, 3322, 3303};
    final HomeActivity activity;
    ViewStyleClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    /**
     * Returns the held activity only while UiBridge.getStatus() is negative; every step in onClick
     * calls this again rather than caching the result.
     */
    public static HomeActivity getActivity(Object listener) {
        if (UiBridge.getStatus() < 0) return ((ViewStyleClickListener) listener).activity;
        return null;
    }
    @Override
    public void onClick(View view) {
        ColorButtonAction action = new ColorButtonAction();
        // Puts the action in R.id.main_frame, adds the transaction to the back stack with a null
        // name, and then commits it.
        AppUtils.commit(UiBridge.addToBackStack(UiBridge.replace(ViewFinder.beginTransaction(StringDecryptor.getSupportFragmentManager(getActivity(this))), R.id.main_frame, action), null));
        // Repeats the replace on the same container without adding to the back stack. Both
        // transactions share the single action created above.
        AppUtils.commit(StringDecryptor.replace(ViewFinder.beginTransaction(StringDecryptor.getSupportFragmentManager(getActivity(this))), R.id.main_frame, action));
        ViewFinder.setTint(getIconTile2(getActivity(this)), Color.WHITE, ViewFinder.getTintMode());
        ViewFinder.setTint(getIconFooter(getActivity(this)), Color.WHITE, ViewFinder.getTintMode());
        ViewFinder.setTint(getIconTile(getActivity(this)), Color.WHITE, ViewFinder.getTintMode());
        ViewFinder.setTint(getIconDrawer(getActivity(this)), Color.WHITE, ViewFinder.getTintMode());
        ViewFinder.setTint(getIconBadge(getActivity(this)), Color.WHITE, ViewFinder.getTintMode());
        // 0xFF00C853 is ARGB: alpha 0xFF is fully opaque, red 0, green 0xC8 (200), blue 0x53 (83),
        // so the panel icon alone differs from the white ones.
        ViewFinder.setTint(getIconPanel(getActivity(this)), 0xFF00C853, ViewFinder.getTintMode());
        // Five labels are set to white. The title is not recoloured here; it gets new text
        // instead.
        StringDecryptor.setTextColor(getTextDrawer(getActivity(this)), Color.WHITE);
        StringDecryptor.setTextColor(getTextFooter(getActivity(this)), Color.WHITE);
        StringDecryptor.setTextColor(getTextBadge(getActivity(this)), Color.WHITE);
        StringDecryptor.setTextColor(getTextFooter2(getActivity(this)), Color.WHITE);
        StringDecryptor.setTextColor(getTextTile(getActivity(this)), Color.WHITE);
        // Decodes all 13 table entries (offset 0, length 13) as the new title, so the table length
        // and this count must change together.
        AppUtils.setText(getTextTitle(getActivity(this)), ViewFinder.decode(getEncodedTable(), 0, 13, 3252));
    }
    /**
     * Like the other view getters, this reads a HomeActivity view through the static accessor of
     * the same name; here the gate requires StringDecryptor.getVersion() to be positive.
     */
    public static ImageView getIconDrawer(Object activity) {
        if (StringDecryptor.getVersion() > 0) return HomeActivity.getIconDrawer((HomeActivity) activity);
        return null;
    }
    /**
     * Uses a strict < 0 test, whereas getTextFooter2 and getTextTile also accept zero, so at
     * status 0 this label resolves to null while those two do not.
     */
    public static TextView getTextDrawer(Object activity) {
        if (UiBridge.getStatus() < 0) return HomeActivity.getTextDrawer((HomeActivity) activity);
        return null;
    }
    public static TextView getTextFooter(Object activity) {
        if (StringDecoder.getMode() >= 0) return HomeActivity.getTextFooter((HomeActivity) activity);
        return null;
    }
    public static TextView getTextFooter2(Object activity) {
        if (UiBridge.getStatus() <= 0) return HomeActivity.getTextFooter2((HomeActivity) activity);
        return null;
    }
    public static TextView getTextTitle(Object activity) {
        if (AppUtils.getState() >= 0) return HomeActivity.getTextTitle((HomeActivity) activity);
        return null;
    }
    public static TextView getTextTile(Object activity) {
        if (UiBridge.getStatus() <= 0) return HomeActivity.getTextTile((HomeActivity) activity);
        return null;
    }
    /**
     * Requires a positive state, unlike getTextTitle, which also accepts zero.
     */
    public static TextView getTextBadge(Object activity) {
        if (AppUtils.getState() > 0) return HomeActivity.getTextBadge((HomeActivity) activity);
        return null;
    }
    public static ImageView getIconFooter(Object activity) {
        if (AppUtils.getState() >= 0) return HomeActivity.getIconFooter((HomeActivity) activity);
        return null;
    }
    public static ImageView getIconTile2(Object activity) {
        if (StringDecoder.getMode() > 0) return HomeActivity.getIconTile2((HomeActivity) activity);
        return null;
    }
    public static ImageView getIconTile(Object activity) {
        if (UiBridge.getStatus() <= 0) return HomeActivity.getIconTile((HomeActivity) activity);
        return null;
    }
    /**
     * The green-tinted panel icon needs AppUtils.getState() above zero; at exactly zero it comes
     * back null while getIconFooter and getIconBadge still resolve.
     */
    public static ImageView getIconPanel(Object activity) {
        if (AppUtils.getState() > 0) return HomeActivity.getIconPanel((HomeActivity) activity);
        return null;
    }
    public static ImageView getIconBadge(Object activity) {
        if (AppUtils.getState() >= 0) return HomeActivity.getIconBadge((HomeActivity) activity);
        return null;
    }
    public static short[] getEncodedTable() {
        if (AppUtils.getState() > 0) return ENCODED_TABLE;
        return null;
    }
}
