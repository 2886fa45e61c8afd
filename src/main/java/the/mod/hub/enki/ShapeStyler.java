/*
 * A GradientDrawable that styles itself: styleShape applies corner radius, stroke and fill through
 * static helpers and returns itself, so one call yields a finished background.
 */
package the.mod.hub.enki;

import android.graphics.drawable.GradientDrawable;

// Background drawable with corner radius, stroke and fill color
class ShapeStyler extends GradientDrawable {
    final Home1Activity activity;
    ShapeStyler(Home1Activity activity) {
        this.activity = activity;
    }
    /**
     * The int radius widens to float for applyRadius; each of the three steps is skipped whenever
     * AppUtils.getState() is negative.
     */
    public GradientDrawable styleShape(int radius, int strokeWidth, int strokeColor, int color) {
        applyRadius(this, radius);
        applyStroke(this, strokeWidth, strokeColor);
        applyColor(this, color);
        return this;
    }
    public static void applyRadius(Object shape, float radius) {
        if (AppUtils.getState() >= 0) ((ShapeStyler) shape).setCornerRadius(radius);
    }
    public static void applyStroke(Object shape, int width, int color) {
        if (AppUtils.getState() >= 0) ((ShapeStyler) shape).setStroke(width, color);
    }
    /**
     * Once the gate passes, an argument that is not a ShapeStyler makes the cast throw
     * ClassCastException.
     */
    public static void applyColor(Object shape, int color) {
        if (AppUtils.getState() >= 0) ((ShapeStyler) shape).setColor(color);
    }
}
