/*
 * Dismisses the held HomeActivity when a dialog button is pressed, reaching it through a static
 * getter whose gate on UiBridge.getStatus() decides whether the activity or null is passed on.
 */
package the.mod.hub.enki;

import android.content.DialogInterface;

// Dialog button listener that dismisses the home activity
class DialogDismissListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    DialogDismissListener(HomeActivity activity) {
        this.activity = activity;
    }
    public static HomeActivity getActivity(Object listener) {
        if (UiBridge.getStatus() < 0) return ((DialogDismissListener) listener).activity;
        return null;
    }
    @Override
    public void onClick(DialogInterface di, int i) {
        StringDecryptor.dismissActivity(getActivity(this));
    }
}
