package the.mod.hub.enki;

import android.graphics.drawable.GradientDrawable;

/**
 * Row background owned by an item list adapter, with every setter behind its own guard.
 */
class AltThemeShape extends GradientDrawable {
    final ItemListAdapter owner;

    AltThemeShape(ItemListAdapter itemListAdapter) {
        this.owner = itemListAdapter;
    }

    public static void applyStroke(Object obj, int i, int i2) {
        if (StringDecoder.flagValue() >= 0) {
            ((AltThemeShape) obj).setStroke(i, i2);
        }
    }

    public static void applyCornerRadius(Object obj, float f) {
        if (AppUtils.guardLevel() > 0) {
            ((AltThemeShape) obj).setCornerRadius(f);
        }
    }

    public static void applyColor(Object obj, int i) {
        if (StringDecoder.flagValue() > 0) {
            ((AltThemeShape) obj).setColor(i);
        }
    }

    /**
     * Order is corner radius, then stroke width and color, then fill color; a guard that fails
     * skips only its own setter.
     */
    public GradientDrawable apply(int i, int i2, int i3, int i4) {
        applyCornerRadius(this, i);
        applyStroke(this, i2, i3);
        applyColor(this, i4);
        return this;
    }
}
