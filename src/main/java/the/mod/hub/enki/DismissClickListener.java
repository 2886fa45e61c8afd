/*
 * Click handler that passes its HomeActivity to CallProxy.close on every click.
 */
package the.mod.hub.enki;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final HomeActivity activity;

    DismissClickListener(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        CallProxy.close(activity);
    }
}
