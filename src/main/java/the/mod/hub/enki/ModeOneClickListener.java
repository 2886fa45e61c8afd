/*
 * Responds to a tap on the first mode by retitling the screen, recoloring the navigation labels
 * and icons held by a HomeActivity, and swapping the fragment in R.id.main_frame. onClick fetches
 * the activity through getHomeActivity and hands it to static accessors that each pull one view
 * off HomeActivity, then passes each view to StringDecryptor.applyTextColor or
 * ResourceHelper.setFillColor. Each accessor, and getEncodedChars, yields its value only when a
 * state value read from StringDecryptor, StringDecoder, UiBridge or AppUtils passes a comparison,
 * and null otherwise. The title is set first and the fragment transactions run last.
 */
package the.mod.hub.enki;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Click listener for Mode One.
 * Highlights the first mode's label and icon, sets the decoded title text
 * and shows a ProgressListFragment.
 */
class ModeOneClickListener implements View.OnClickListener {
    /**
     * Sixteen encoded values; onClick passes the arguments 0 and 16, which cover all 16 entries,
     * to ResourceHelper.decodeText together with 557 to produce the title string.
     */
    private static final short[] encodedChars = {619, 639, 616, 616, 525, 637, 639, 616, 617, 612, 622, 633, 612, 610, 611,
            638};
    /**
     * Activity whose views are restyled on every click; it is assigned once in the constructor and
     * read in this class only through getHomeActivity.
     */
    final HomeActivity activity;

    ModeOneClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    // Each accessor below returns null when its state check fails.
    public static short[] getEncodedChars() {
        // Needs StringDecryptor.getKeyState() of zero or more; any negative state makes this
        // return null instead of the array.
        return StringDecryptor.getKeyState() >= 0 ? encodedChars : null;
    }

    public static TextView getTextFooter2(Object o) {
        return StringDecoder.getDecodeFlag() >= 0 ? HomeActivity.getTextFooter2(o) : null;
    }

    public static ImageView getIconTile2(Object o) {
        // The comparisons differ per accessor: this one passes only for a strictly negative
        // UiBridge.getBridgeState(), so a state of 0 gives null here but still gives the view from
        // getTextTile.
        return UiBridge.getBridgeState() < 0 ? HomeActivity.getIconTile2(o) : null;
    }

    public static ImageView getIconTile(Object o) {
        return AppUtils.getAppFlag() > 0 ? HomeActivity.getIconTile(o) : null;
    }

    public static ImageView getIconFooter(Object o) {
        return AppUtils.getAppFlag() > 0 ? HomeActivity.getIconFooter(o) : null;
    }

    public static TextView getTextFooter(Object o) {
        return AppUtils.getAppFlag() >= 0 ? HomeActivity.getTextFooter(o) : null;
    }

    public static TextView getTextBadge(Object o) {
        return StringDecryptor.getKeyState() >= 0 ? HomeActivity.getTextBadge(o) : null;
    }

    public static TextView getTextDrawer(Object o) {
        return StringDecoder.getDecodeFlag() > 0 ? HomeActivity.getTextDrawer(o) : null;
    }

    public static TextView getTextTitle(Object o) {
        return StringDecoder.getDecodeFlag() > 0 ? HomeActivity.getTextTitle(o) : null;
    }

    public static TextView getTextTile(Object o) {
        return UiBridge.getBridgeState() <= 0 ? HomeActivity.getTextTile(o) : null;
    }

    public static ImageView getIconBadge(Object o) {
        return StringDecoder.getDecodeFlag() > 0 ? HomeActivity.getIconBadge(o) : null;
    }

    public static HomeActivity getHomeActivity(Object o) {
        // Casts its argument to ModeOneClickListener, so any other object type throws
        // ClassCastException when the gate passes; every call in onClick passes this.
        return StringDecryptor.getKeyState() >= 0 ? ((ModeOneClickListener) o).activity : null;
    }

    public static ImageView getIconPanel(Object o) {
        return StringDecryptor.getKeyState() >= 0 ? HomeActivity.getIconPanel(o) : null;
    }

    public static ImageView getIconDrawer(Object o) {
        return UiBridge.getBridgeState() < 0 ? HomeActivity.getIconDrawer(o) : null;
    }

    /**
     * Only textDrawer and iconDrawer get the distinct colors. Every other label and icon is set to
     * white, so the previous mode's highlight is cleared.
     */
    @Override
    public void onClick(View v) {
        AppUtils.setDecodedText(getTextTitle(getHomeActivity(this)),
                ResourceHelper.decodeText(getEncodedChars(), 0, 16, 557));
        // The activity is looked up again for each view, so the checks inside getHomeActivity and
        // in the view accessor are evaluated once per call rather than once per click.
        StringDecryptor.applyTextColor(getTextDrawer(getHomeActivity(this)), -16718218);
        StringDecryptor.applyTextColor(getTextFooter(getHomeActivity(this)), Color.WHITE);
        StringDecryptor.applyTextColor(getTextFooter2(getHomeActivity(this)), Color.WHITE);
        StringDecryptor.applyTextColor(getTextTile(getHomeActivity(this)), Color.WHITE);
        StringDecryptor.applyTextColor(getTextBadge(getHomeActivity(this)), Color.WHITE);
        ResourceHelper.setFillColor(getIconDrawer(getHomeActivity(this)), -16725933, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconFooter(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconBadge(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconTile(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconPanel(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconTile2(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        // The same fragment instance and container id go to both transactions. Using two
        // instances would give the two calls different fragments.
        ProgressListFragment fragment = new ProgressListFragment();
        // Chain: get the support fragment manager, begin a transaction, replace R.id.main_frame
        // with the fragment, pass null as the back-stack name, then commit.
        AppUtils.commit(UiBridge.addToBackStack(UiBridge.replace(ResourceHelper.beginTransaction(StringDecryptor.getSupportFragmentManager(getHomeActivity(this))),
                R.id.main_frame, fragment), null));
        // The second commit replaces the same container with the same instance again, this time
        // with no back-stack call in the chain.
        AppUtils.commit(StringDecryptor.replace(ResourceHelper.beginTransaction(StringDecryptor.getSupportFragmentManager(getHomeActivity(this))),
                R.id.main_frame, fragment));
    }
}
