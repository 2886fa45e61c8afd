/*
 * Responds to a tap on the second mode by retitling the screen, marking the footer label and
 * footer icon, whitening the remaining labels and icons of a HomeActivity, and showing a new
 * ResultsFragment in R.id.main_frame. onClick reads the activity through getHomeActivity and
 * passes it to static accessors that each return one view from HomeActivity. Their results go to
 * StringDecryptor.applyTextColor and ResourceHelper.setFillColor. Each accessor, and
 * getEncodedChars, returns null when its check on a StringDecryptor, StringDecoder, UiBridge or
 * AppUtils state value fails.
 */
package the.mod.hub.enki;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Click listener for Mode Two.
 * Highlights the second mode's label and icon, sets the decoded title text
 * and shows a ResultsFragment.
 */
class ModeTwoClickListener implements View.OnClickListener {
    /**
     * Eleven encoded values; onClick passes all of them (arguments 0 and 11) with 2165 to
     * UiBridge.decodeText for the title.
     */
    private static final short[] encodedChars = {2083, 2108, 2085, 2133, 2081, 2108, 2102, 2110, 2096, 2081, 2086};
    /**
     * The activity whose views are recolored; it is set once by the constructor and is final
     * afterwards.
     */
    final HomeActivity activity;

    ModeTwoClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    // Each accessor below returns null when its state check fails.
    public static ImageView getIconTile(Object o) {
        return StringDecryptor.getKeyState() > 0 ? HomeActivity.getIconTile(o) : null;
    }

    public static TextView getTextFooter(Object o) {
        return AppUtils.getAppFlag() > 0 ? HomeActivity.getTextFooter(o) : null;
    }

    public static ImageView getIconBadge(Object o) {
        return AppUtils.getAppFlag() >= 0 ? HomeActivity.getIconBadge(o) : null;
    }

    public static short[] getEncodedChars() {
        // Needs a strictly negative UiBridge.getBridgeState(); a state of 0 gives null here even
        // though getIconTile2 accepts 0.
        return UiBridge.getBridgeState() < 0 ? encodedChars : null;
    }

    public static ImageView getIconTile2(Object o) {
        return UiBridge.getBridgeState() <= 0 ? HomeActivity.getIconTile2(o) : null;
    }

    public static TextView getTextTitle(Object o) {
        return StringDecoder.getDecodeFlag() > 0 ? HomeActivity.getTextTitle(o) : null;
    }

    public static ImageView getIconFooter(Object o) {
        return AppUtils.getAppFlag() >= 0 ? HomeActivity.getIconFooter(o) : null;
    }

    public static TextView getTextTile(Object o) {
        return AppUtils.getAppFlag() > 0 ? HomeActivity.getTextTile(o) : null;
    }

    public static TextView getTextDrawer(Object o) {
        return AppUtils.getAppFlag() >= 0 ? HomeActivity.getTextDrawer(o) : null;
    }

    public static ImageView getIconDrawer(Object o) {
        return StringDecryptor.getKeyState() >= 0 ? HomeActivity.getIconDrawer(o) : null;
    }

    public static ImageView getIconPanel(Object o) {
        return StringDecoder.getDecodeFlag() > 0 ? HomeActivity.getIconPanel(o) : null;
    }

    public static HomeActivity getHomeActivity(Object o) {
        // Unlike the accessors gated with >= 0, this one needs StringDecryptor.getKeyState() above
        // zero. It also casts its argument to ModeTwoClickListener, which onClick satisfies by
        // passing this.
        return StringDecryptor.getKeyState() > 0 ? ((ModeTwoClickListener) o).activity : null;
    }

    public static TextView getTextBadge(Object o) {
        return StringDecryptor.getKeyState() >= 0 ? HomeActivity.getTextBadge(o) : null;
    }

    public static TextView getTextFooter2(Object o) {
        return StringDecoder.getDecodeFlag() >= 0 ? HomeActivity.getTextFooter2(o) : null;
    }

    /**
     * textFooter and iconFooter get the distinct colors here. All other labels and icons are reset to
     * white, so only this mode stays marked.
     */
    @Override
    public void onClick(View v) {
        // The title is set before any colors change; the decoding helper here is
        // UiBridge.decodeText, and each mode listener uses a different one.
        AppUtils.setDecodedText(getTextTitle(getHomeActivity(this)),
                UiBridge.decodeText(getEncodedChars(), 0, 11, 2165));
        StringDecryptor.applyTextColor(getTextDrawer(getHomeActivity(this)), Color.WHITE);
        // -16718218 is the label highlight value also used by the other mode listeners for their
        // own label.
        StringDecryptor.applyTextColor(getTextFooter(getHomeActivity(this)), -16718218);
        StringDecryptor.applyTextColor(getTextFooter2(getHomeActivity(this)), Color.WHITE);
        StringDecryptor.applyTextColor(getTextTile(getHomeActivity(this)), Color.WHITE);
        StringDecryptor.applyTextColor(getTextBadge(getHomeActivity(this)), Color.WHITE);
        ResourceHelper.setFillColor(getIconDrawer(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        // -16725933 is the matching icon highlight; every icon fill passes
        // ResourceHelper.getDefaultMode() as its mode.
        ResourceHelper.setFillColor(getIconFooter(getHomeActivity(this)), -16725933, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconBadge(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconTile(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconPanel(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        ResourceHelper.setFillColor(getIconTile2(getHomeActivity(this)), Color.WHITE, ResourceHelper.getDefaultMode());
        // A new ResultsFragment is created on each click. The same instance and container id go to
        // both transactions below.
        ResultsFragment fragment = new ResultsFragment();
        // Chain: support fragment manager, begin a transaction, replace R.id.main_frame with the
        // fragment, pass null as the back-stack name, commit.
        AppUtils.commit(UiBridge.addToBackStack(UiBridge.replace(ResourceHelper.beginTransaction(StringDecryptor.getSupportFragmentManager(getHomeActivity(this))),
                R.id.main_frame, fragment), null));
        // The second commit repeats the replace with the same instance but with no back-stack
        // call, and runs only after the first commit call returns.
        AppUtils.commit(StringDecryptor.replace(ResourceHelper.beginTransaction(StringDecryptor.getSupportFragmentManager(getHomeActivity(this))),
                R.id.main_frame, fragment));
    }
}
