/*
 * Click handler for another navigation tab of HomeActivity. It writes a title, sets the labels and
 * icons back to white, and gives only the footer2 label and the tile2 icon non-white colors. It
 * then places a new ItemsFragment in the main frame. Like the other tab listeners, it reaches
 * every view through HomeActivity's static getters at click time.
 */
package the.mod.hub.enki;

import android.graphics.Color;
import android.view.View;

class ThemeSwitchListener implements View.OnClickListener {
    /**
     * Title text for this tab: all 19 entries are decoded from offset 0 with key 2817.
     */
    private static final short[] encodedTable = {2884, 2905, 2897, 2893, 2880, 2895, 2880, 2901, 2888, 2894, 2895, 2849, 2894, 2887, 2849, 2901, 2888, 2897, 2898, };

    final HomeActivity activity;

    ThemeSwitchListener(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        CallRelay.setText(HomeActivity.getTextTitle(this.activity), CallShim.decode(encodedTable, 0, 19, 2817));
        // highlight the third tab, reset the others
        CallProxy.setTextColor(HomeActivity.getTextDrawer(this.activity), Color.WHITE);
        CallProxy.setTextColor(HomeActivity.getTextFooter(this.activity), Color.WHITE);
        CallProxy.setTextColor(HomeActivity.getTextFooter2(this.activity), -16718218);
        CallProxy.setTextColor(HomeActivity.getTextTile(this.activity), Color.WHITE);
        CallProxy.setTextColor(HomeActivity.getTextBadge(this.activity), Color.WHITE);

        CallShim.setColorFilter(HomeActivity.getIconDrawer(this.activity), Color.WHITE, CallShim.filterMode());
        CallShim.setColorFilter(HomeActivity.getIconFooter(this.activity), Color.WHITE, CallShim.filterMode());
        CallShim.setColorFilter(HomeActivity.getIconTile2(this.activity), -16725933, CallShim.filterMode());
        CallShim.setColorFilter(HomeActivity.getIconTile(this.activity), Color.WHITE, CallShim.filterMode());
        CallShim.setColorFilter(HomeActivity.getIconBadge(this.activity), Color.WHITE, CallShim.filterMode());
        CallShim.setColorFilter(HomeActivity.getIconPanel(this.activity), Color.WHITE, CallShim.filterMode());


        ItemsFragment settingsFragment = new ItemsFragment();

        // Despite the variable's name, the fragment is an ItemsFragment. It replaces the content
        // of R.id.main_frame, and the transaction goes on the back stack without a name, so Back
        // restores the earlier fragment.
        CallRelay.commit(CallBridge.addToBackStack(CallBridge.replace(CallShim.beginTransaction(CallProxy.getFragmentManager(this.activity)) , R.id.main_frame, settingsFragment),null));

        CallRelay.commit(CallProxy.placeFragment(CallShim.beginTransaction(CallProxy.getFragmentManager(this.activity)) , R.id.main_frame, settingsFragment));
    }
}
