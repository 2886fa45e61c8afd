/*
 * A GradientDrawable tied to an ItemListAdapter. Its apply method sets the corner radius, then the
 * stroke, then the fill, and returns the same drawable, so a caller can build a rounded, outlined
 * background in one expression.
 */
package the.mod.hub.enki;

import android.graphics.drawable.GradientDrawable;

class AltThemeShape extends GradientDrawable {
    final ItemListAdapter owner;

    AltThemeShape(ItemListAdapter itemListAdapter) {
        this.owner = itemListAdapter;
    }

    public static void applyStroke(Object drawable, int width, int color) {
        if (StringDecoder.flagValue() >= 0) {
            ((AltThemeShape) drawable).setStroke(width, color);
        }
    }

    public static void applyCornerRadius(Object drawable, float radius) {
        if (AppUtils.guardLevel() > 0) {
            ((AltThemeShape) drawable).setCornerRadius(radius);
        }
    }

    public static void applyColor(Object drawable, int color) {
        if (StringDecoder.flagValue() > 0) {
            ((AltThemeShape) drawable).setColor(color);
        }
    }

    /**
     * Each step runs only if its own guard passes. The radius needs guardLevel above zero, the
     * stroke needs a non-negative flagValue, and the fill needs a positive one, so any of the
     * three can be skipped alone.
     */
    public GradientDrawable apply(int radius, int strokeWidth, int strokeColor, int fillColor) {
        applyCornerRadius(this, radius);
        applyStroke(this, strokeWidth, strokeColor);
        applyColor(this, fillColor);
        return this;
    }
}
