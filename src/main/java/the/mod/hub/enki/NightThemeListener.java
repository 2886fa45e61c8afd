/*
 * Click handler for one navigation tab of HomeActivity. It sets the title text and turns the tab
 * labels and icons back to white, giving only the badge label and badge icon non-white colors. It
 * then shows a new NightFragment in the main frame. Every view is read through HomeActivity's
 * static getters at click time, so the listener keeps no view references and always acts on the
 * views the activity exposes at that moment.
 */
package the.mod.hub.enki;

import android.graphics.Color;
import android.view.View;

class NightThemeListener implements View.OnClickListener {
    /**
     * Title text for this tab: onClick decodes all five entries (offset 0, length 5) with key 730.
     */
    private static final short[] encodedTable = {667, 664, 661, 655, 654, };

    final HomeActivity activity;

    NightThemeListener(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        CallRelay.setText(HomeActivity.getTextTitle(this.activity), CallShim.decode(encodedTable, 0, 5, 730));
        // highlight the fifth tab, reset the others
        CallProxy.setTextColor(HomeActivity.getTextDrawer(this.activity), Color.WHITE);
        CallProxy.setTextColor(HomeActivity.getTextFooter(this.activity), Color.WHITE);
        CallProxy.setTextColor(HomeActivity.getTextFooter2(this.activity), Color.WHITE);
        CallProxy.setTextColor(HomeActivity.getTextTile(this.activity),Color.WHITE);
        CallProxy.setTextColor(HomeActivity.getTextBadge(this.activity), -16718218);

        CallShim.setColorFilter(HomeActivity.getIconDrawer(this.activity), Color.WHITE, CallShim.filterMode());
        CallShim.setColorFilter(HomeActivity.getIconFooter(this.activity), Color.WHITE, CallShim.filterMode());
        CallShim.setColorFilter(HomeActivity.getIconTile2(this.activity), Color.WHITE, CallShim.filterMode());
        CallShim.setColorFilter(HomeActivity.getIconTile(this.activity), Color.WHITE, CallShim.filterMode());
        CallShim.setColorFilter(HomeActivity.getIconBadge(this.activity), -16725933, CallShim.filterMode());
        CallShim.setColorFilter(HomeActivity.getIconPanel(this.activity), Color.WHITE, CallShim.filterMode());

        NightFragment nightFragment = new NightFragment();
        // A new NightFragment is created on each click and replaces whatever R.id.main_frame
        // holds. Passing null to addToBackStack puts the transaction on the back stack without a
        // name, so Back returns to the earlier fragment.
        CallRelay.commit(CallBridge.addToBackStack(CallBridge.replace(CallShim.beginTransaction(CallProxy.getFragmentManager(this.activity)) , R.id.main_frame, nightFragment),null));
        CallRelay.commit(CallProxy.placeFragment(CallShim.beginTransaction(CallProxy.getFragmentManager(this.activity)) , R.id.main_frame, nightFragment));
    }
}
