package the.mod.hub.enki;

import android.graphics.drawable.GradientDrawable;

/**
 * Outline background whose three setters share one guard, so either all of them apply or none
 * does.
 */
class OutlineShape extends GradientDrawable {
    final ItemListAdapter owner;

    OutlineShape(ItemListAdapter itemListAdapter) {
        this.owner = itemListAdapter;
    }

    public static void applyCornerRadius(Object obj, float f) {
        if (AppUtils.guardLevel() > 0) {
            ((OutlineShape) obj).setCornerRadius(f);
        }
    }

    public static void applyStroke(Object obj, int i, int i2) {
        if (AppUtils.guardLevel() > 0) {
            ((OutlineShape) obj).setStroke(i, i2);
        }
    }

    public static void applyColor(Object obj, int i) {
        if (AppUtils.guardLevel() > 0) {
            ((OutlineShape) obj).setColor(i);
        }
    }

    /**
     * With the guard at zero or below this returns an unchanged drawable, which callers still get
     * back for chaining.
     */
    public GradientDrawable apply(int i, int i2, int i3, int i4) {
        applyCornerRadius(this, i);
        applyStroke(this, i2, i3);
        applyColor(this, i4);
        return this;
    }
}
