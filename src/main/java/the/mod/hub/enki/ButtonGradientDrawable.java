/*
 * Builds a styled GradientDrawable for list rows: applyStyle sets the corner radius, then the
 * stroke, then the fill through static helpers. Each helper applies its setting only when its
 * guard check passes, and applyStyle returns the same instance.
 */
package the.mod.hub.enki;

import android.graphics.drawable.GradientDrawable;

/**
 * 行背景用的 GradientDrawable：依次设置圆角半径、描边宽度与颜色、填充色
 */
class ButtonGradientDrawable extends GradientDrawable {
    final MapProvider owner;

    ButtonGradientDrawable(MapProvider outer) {
        super();
        owner = outer;
    }

    public static void setCornerRadiusOf(Object o, float radius) {
        if (UiBridge.guard() < 0) {
            ((ButtonGradientDrawable) o).setCornerRadius(radius);
        }
    }

    public static void setStrokeOf(Object o, int width, int color) {
        if (AppUtils.guard() >= 0) {
            ((ButtonGradientDrawable) o).setStroke(width, color);
        }
    }

    public static void setColorOf(Object o, int color) {
        if (StringDecoder.guard() > 0) {
            ((ButtonGradientDrawable) o).setColor(color);
        }
    }

    /**
     * Int arguments are widened to float for the radius. Returning this lets the caller pass the
     * drawable straight into a setBackground call.
     */
    public GradientDrawable applyStyle(int cornerRadius, int strokeWidth, int strokeColor, int fillColor) {
        setCornerRadiusOf(this, cornerRadius);
        setStrokeOf(this, strokeWidth, strokeColor);
        setColorOf(this, fillColor);
        return this;
    }
}
