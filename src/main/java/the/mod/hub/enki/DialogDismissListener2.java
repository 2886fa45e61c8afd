/*
 * Click handler that dismisses, through CallBridge.dismiss, the AlertDialog it was built with;
 * onClick does not use the stored activity.
 */
package the.mod.hub.enki;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
    final HomeActivity activity;
    private final AlertDialog dialog;

    DialogDismissListener2(HomeActivity activity,AlertDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        CallBridge.dismiss(dialog);
    }
}
