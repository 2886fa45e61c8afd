package the.mod.hub.enki;

import android.graphics.Color;
import android.view.View;

/**
 * Click handler for the fifth tab: sets the title, highlights only the fifth tab and icon, and
 * shows a NightFragment.
 */
class NightThemeListener implements View.OnClickListener {
    private static final short[] encodedTable = {667, 664, 661, 655, 654, };

    final HomeActivity activity;

    NightThemeListener(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        CallRelay.setText(this.activity.getTitleText(), CallShim.decode(encodedTable, 0, 5, 730));
        // highlight the fifth tab, reset the others
        CallProxy.setTextColor(this.activity.getFirstTabText(), Color.WHITE);
        CallProxy.setTextColor(this.activity.getSecondTabText(), Color.WHITE);
        CallProxy.setTextColor(this.activity.getThirdTabText(), Color.WHITE);
        CallProxy.setTextColor(this.activity.getFourthTabText(),Color.WHITE);
        // Fifth tab text is highlighted; the other four are reset to white.
        CallProxy.setTextColor(this.activity.getFifthTabText(), -16718218);

        CallShim.setColorFilter(this.activity.getFirstTabIcon(), Color.WHITE, CallShim.filterMode());
        CallShim.setColorFilter(this.activity.getSecondTabIcon(), Color.WHITE, CallShim.filterMode());
        CallShim.setColorFilter(this.activity.getThirdTabIcon(), Color.WHITE, CallShim.filterMode());
        CallShim.setColorFilter(this.activity.getFourthTabIcon(), Color.WHITE, CallShim.filterMode());
        // The sixth icon has no matching tab text but is still reset here.
        CallShim.setColorFilter(this.activity.getFifthTabIcon(), -16725933, CallShim.filterMode());
        CallShim.setColorFilter(this.activity.getSixthTabIcon(), Color.WHITE, CallShim.filterMode());

        NightFragment nightFragment = new NightFragment();
        // Replaces the main frame with a back stack entry, then commits a second transaction
        // placing the same fragment instance.
        CallRelay.commit(CallBridge.addToBackStack(CallBridge.replace(CallShim.beginTransaction(CallProxy.getFragmentManager(this.activity)) , R.id.main_frame, nightFragment),null));
        CallRelay.commit(CallProxy.placeFragment(CallShim.beginTransaction(CallProxy.getFragmentManager(this.activity)) , R.id.main_frame, nightFragment));
    }
}
