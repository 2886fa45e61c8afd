/*
 * A GradientDrawable tied to an ItemListAdapter. Its apply method sets the corner radius, then the
 * stroke, then the fill, and returns the same drawable for use as a background.
 */
package the.mod.hub.enki;

import android.graphics.drawable.GradientDrawable;

class OutlineShape extends GradientDrawable {
    final ItemListAdapter owner;

    OutlineShape(ItemListAdapter itemListAdapter) {
        this.owner = itemListAdapter;
    }

    public static void applyCornerRadius(Object drawable, float radius) {
        if (AppUtils.guardLevel() > 0) {
            ((OutlineShape) drawable).setCornerRadius(radius);
        }
    }

    public static void applyStroke(Object drawable, int width, int color) {
        if (AppUtils.guardLevel() > 0) {
            ((OutlineShape) drawable).setStroke(width, color);
        }
    }

    public static void applyColor(Object drawable, int color) {
        if (AppUtils.guardLevel() > 0) {
            ((OutlineShape) drawable).setColor(color);
        }
    }

    /**
     * All three steps share one guard, guardLevel above zero, so either every property is set or
     * none is. This differs from the mixed checks in AltThemeShape and ThemeShape.
     */
    public GradientDrawable apply(int radius, int strokeWidth, int strokeColor, int fillColor) {
        applyCornerRadius(this, radius);
        applyStroke(this, strokeWidth, strokeColor);
        applyColor(this, fillColor);
        return this;
    }
}
