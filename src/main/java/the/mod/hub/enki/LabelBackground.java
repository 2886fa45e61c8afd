/*
 * GradientDrawable that an ExamplesAdapter styles for its label; build sets the corner radius,
 * stroke and fill colour, in that order, through guarded static helpers and returns itself.
 */
package the.mod.hub.enki;

import android.graphics.drawable.GradientDrawable;

class LabelBackground extends GradientDrawable {
   final ExamplesAdapter adapter;

   LabelBackground(ExamplesAdapter adapter) {
      super();
      this.adapter = adapter;
   }

   public static void applyCornerRadius(Object drawable, float radius) {
      if (ResourceHelper.guard() >= 0) {
         ((LabelBackground)drawable).setCornerRadius(radius);
      }
   }

   public static void applyColor(Object drawable, int color) {
      if (ResourceHelper.guard() >= 0) {
         ((LabelBackground)drawable).setColor(color);
      }
   }

   public static void applyStroke(Object drawable, int width, int color) {
      // The stroke guard is strict > 0, while radius and colour accept 0, so when guard() is 0 the
      // label gets corners and fill but no stroke.
      if (ResourceHelper.guard() > 0) {
         ((LabelBackground)drawable).setStroke(width, color);
      }
   }

   /**
    * Returns this same instance, so the drawable the caller passed in and the result are one
    * object; radius is widened from int to float for setCornerRadius.
    */
   public GradientDrawable build(int radius, int strokeWidth, int strokeColor, int color) {
      applyCornerRadius(this, radius);
      applyStroke(this, strokeWidth, strokeColor);
      applyColor(this, color);
      return this;
   }
}
