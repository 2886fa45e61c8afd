/*
 * Dialog click listener that keeps its DebugActivity and, on any button, passes it to
 * ViewFinder.finish through the static activityOf accessor.
 */
package the.mod.hub.enki;

import android.content.DialogInterface;

class DebugDialogClickListener implements DialogInterface.OnClickListener {
   final DebugActivity activity;

   DebugDialogClickListener(DebugActivity activity) {
      this.activity = activity;
   }

   /**
    * Returns the held activity when CoreUtils.seedCheck() is non-negative, otherwise null; any
    * argument other than a DebugDialogClickListener makes the cast throw.
    */
   public static DebugActivity activityOf(Object listener) {
      return CoreUtils.seedCheck() >= 0 ? ((DebugDialogClickListener)listener).activity : null;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      ViewFinder.finish(activityOf(this));
   }
}
