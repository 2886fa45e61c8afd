/*
 * Styles a GradientDrawable in one call: setStyle applies corner radius, stroke and fill color
 * through static helpers. Each helper casts its target to BorderDrawable and changes it only when
 * AppUtils.flagValue() is positive; otherwise the drawable is left as it was.
 */
package the.mod.hub.enki;

import android.graphics.drawable.GradientDrawable;

/**
 * A GradientDrawable that keeps a reference to the ItemListAdapter3 that created it.
 */
class BorderDrawable extends GradientDrawable {

    final ItemListAdapter3 host;

BorderDrawable (ItemListAdapter3 host) {
    super();
	this.host = host;
    }

public static void applyStroke(Object target, int width, int color){
	if(AppUtils.flagValue() > 0) ((BorderDrawable)target).setStroke(width, color);
	}
	
	public static void applyCornerRadius(Object target, float radius){
	if(AppUtils.flagValue() > 0) ((BorderDrawable)target).setCornerRadius(radius);
	}

public static void applyColor(Object target, int color){
	if(AppUtils.flagValue() > 0) ((BorderDrawable)target).setColor(color);
	}

/**
 * Returns this so the styled drawable can be used directly as a background.
 */
public GradientDrawable setStyle(int radius, int borderWidth, int color, int fillColor){
        applyCornerRadius(this, radius);
        applyStroke(this, borderWidth, color);
        applyColor(this, fillColor);
        return this;
    }
}
