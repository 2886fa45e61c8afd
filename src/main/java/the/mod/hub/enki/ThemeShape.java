/*
 * A GradientDrawable tied to an ExamplesAdapter. Its apply method sets the corner radius, then the
 * stroke, then the fill, and returns the same drawable.
 */
package the.mod.hub.enki;

import android.graphics.drawable.GradientDrawable;

class ThemeShape extends GradientDrawable {
    final ExamplesAdapter owner;

    ThemeShape(ExamplesAdapter owner) {
        this.owner = owner;
    }

    public static void applyStroke(Object drawable, int width, int color) {
        if (StringDecoder.flagValue() > 0) {
            ((ThemeShape) drawable).setStroke(width, color);
        }
    }

    public static void applyCornerRadius(Object drawable, float radius) {
        if (AppUtils.guardLevel() >= 0) {
            ((ThemeShape) drawable).setCornerRadius(radius);
        }
    }

    public static void applyColor(Object drawable, int color) {
        if (AppUtils.guardLevel() >= 0) {
            ((ThemeShape) drawable).setColor(color);
        }
    }

    /**
     * The stroke is applied only when flagValue is positive, while radius and fill need a
     * non-negative guardLevel, so the stroke alone can be skipped.
     */
    public GradientDrawable apply(int radius, int strokeWidth, int strokeColor, int fillColor) {
        applyCornerRadius(this, radius);
        applyStroke(this, strokeWidth, strokeColor);
        applyColor(this, fillColor);
        return this;
    }
}
