package the.mod.hub.enki;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded, stroked and filled background for an examples row, built in one call to apply.
 */
class ThemeShape extends GradientDrawable {
    final ExamplesAdapter owner;

    ThemeShape(ExamplesAdapter owner) {
        this.owner = owner;
    }

    public static void applyStroke(Object obj, int i, int i2) {
        if (StringDecoder.flagValue() > 0) {
            ((ThemeShape) obj).setStroke(i, i2);
        }
    }

    public static void applyCornerRadius(Object obj, float f) {
        if (AppUtils.guardLevel() >= 0) {
            ((ThemeShape) obj).setCornerRadius(f);
        }
    }

    public static void applyColor(Object obj, int i) {
        if (AppUtils.guardLevel() >= 0) {
            ((ThemeShape) obj).setColor(i);
        }
    }

    /**
     * Each step runs only while its own guard check passes, so a failing guard leaves the default
     * drawable setting for that step.
     */
    public GradientDrawable apply(int i, int i2, int i3, int i4) {
        applyCornerRadius(this, i);
        applyStroke(this, i2, i3);
        applyColor(this, i4);
        return this;
    }
}
