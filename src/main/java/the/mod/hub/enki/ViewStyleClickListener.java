package the.mod.hub.enki;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// Shows the fragment and sets icon tints and text colors
class ViewStyleClickListener implements View.OnClickListener {
    private static final short[] ENCODED_TABLE = {3322, 3323, 3296, 3325, 3314,
            3325, 3319, 3317, 3296, 3325,
            3323, 3322, 3303};
    final HomeActivity activity;
    ViewStyleClickListener(HomeActivity activity) {
        this.activity = activity;
    }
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
        // Five icons are tinted white and one is tinted green (0xFF00C853), so the green icon
        // marks the selected item. All tints use the same tint mode.
        ViewFinder.setTint(getImageView3(getActivity(this)), Color.WHITE, ViewFinder.getTintMode());
        ViewFinder.setTint(getImageView2(getActivity(this)), Color.WHITE, ViewFinder.getTintMode());
        ViewFinder.setTint(getImageView4(getActivity(this)), Color.WHITE, ViewFinder.getTintMode());
        ViewFinder.setTint(getImageView1(getActivity(this)), Color.WHITE, ViewFinder.getTintMode());
        ViewFinder.setTint(getImageView6(getActivity(this)), Color.WHITE, ViewFinder.getTintMode());
        ViewFinder.setTint(getImageView5(getActivity(this)), 0xFF00C853, ViewFinder.getTintMode());
        // Five labels are set to white. The fourth label is not recoloured here; it gets new text
        // instead.
        StringDecryptor.setTextColor(getTextView1(getActivity(this)), Color.WHITE);
        StringDecryptor.setTextColor(getTextView2(getActivity(this)), Color.WHITE);
        StringDecryptor.setTextColor(getTextView6(getActivity(this)), Color.WHITE);
        StringDecryptor.setTextColor(getTextView3(getActivity(this)), Color.WHITE);
        StringDecryptor.setTextColor(getTextView5(getActivity(this)), Color.WHITE);
        // The whole 13-entry table is decoded as one string, from offset 0 with length 13.
        AppUtils.setText(getTextView4(getActivity(this)), ViewFinder.decode(getEncodedTable(), 0, 13, 3252));
    }
    /**
     * Each view getter has its own guard, using a different source and a different comparison. Any
     * getter can return null on its own, and that null goes to setTint or setTextColor.
     */
    public static ImageView getImageView1(Object listener) {
        if (StringDecryptor.getVersion() > 0) return HomeActivity.getIconDrawer((HomeActivity) listener);
        return null;
    }
    public static TextView getTextView1(Object listener) {
        if (UiBridge.getStatus() < 0) return HomeActivity.getTextDrawer((HomeActivity) listener);
        return null;
    }
    public static TextView getTextView2(Object listener) {
        if (StringDecoder.getMode() >= 0) return HomeActivity.getTextFooter((HomeActivity) listener);
        return null;
    }
    public static TextView getTextView3(Object listener) {
        if (UiBridge.getStatus() <= 0) return HomeActivity.getTextFooter2((HomeActivity) listener);
        return null;
    }
    public static TextView getTextView4(Object listener) {
        if (AppUtils.getState() >= 0) return HomeActivity.getTextTitle((HomeActivity) listener);
        return null;
    }
    public static TextView getTextView5(Object listener) {
        if (UiBridge.getStatus() <= 0) return HomeActivity.getTextTile((HomeActivity) listener);
        return null;
    }
    public static TextView getTextView6(Object listener) {
        if (AppUtils.getState() > 0) return HomeActivity.getTextBadge((HomeActivity) listener);
        return null;
    }
    public static ImageView getImageView2(Object listener) {
        if (AppUtils.getState() >= 0) return HomeActivity.getIconFooter((HomeActivity) listener);
        return null;
    }
    public static ImageView getImageView3(Object listener) {
        if (StringDecoder.getMode() > 0) return HomeActivity.getIconTile2((HomeActivity) listener);
        return null;
    }
    public static ImageView getImageView4(Object listener) {
        if (UiBridge.getStatus() <= 0) return HomeActivity.getIconTile((HomeActivity) listener);
        return null;
    }
    public static ImageView getImageView5(Object listener) {
        if (AppUtils.getState() > 0) return HomeActivity.getIconPanel((HomeActivity) listener);
        return null;
    }
    public static ImageView getImageView6(Object listener) {
        if (AppUtils.getState() >= 0) return HomeActivity.getIconBadge((HomeActivity) listener);
        return null;
    }
    /**
     * Returns null unless AppUtils.getState() is positive. Decoding then receives a null table.
     */
    public static short[] getEncodedTable() {
        if (AppUtils.getState() > 0) return ENCODED_TABLE;
        return null;
    }
}
