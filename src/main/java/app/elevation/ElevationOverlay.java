package app.elevation;

import android.content.Context;
import android.graphics.Color;

import common.BillingBaseTask;
import androidx.core.graphics.ColorUtils;
import options.ContentViewOptions;

public final class ElevationOverlay {

    /**
     * 255 * 0.02 = 5.1, which rounds to 5, so the accent layer is about 2% opaque.
     */
    public static final int OVERLAY_ALPHA = (int) Math.round(255 * 0.02);

    /** Whether to apply overlays on surfaces or not. */
    public final boolean enabled;

    /** The color used for blending surface overlays. */
    public final int overlayColor;

    /**
     * The color used for the accent overlay laid on top of the blended surface color.
     */
    public final int overlayAccentColor;

    /** The surface color on which the overlays are drawn. */
    public final int surfaceColor;

    /** The device's display density, used for elevation overlays. */
    public final float displayDensity;

    /**
     * Reads the overlay settings from the theme of the given context.
     *
     * @throws NullPointerException if context is null.
     */
    public ElevationOverlay(Context context) {
        // When the theme lacks an attribute, overlays are disabled and colors fall back to 0.
        this.enabled = ContentViewOptions.resolveBoolean(context, 2130903472, false);
        this.overlayColor = BillingBaseTask.resolveColor(context, 2130903471, 0);
        this.overlayAccentColor = BillingBaseTask.resolveColor(context, 2130903470, 0);
        this.surfaceColor = BillingBaseTask.resolveColor(context, 2130903329, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Returns the result of overlaying overlayColor on top of the given color at an elevation of
     * elevation, or the color itself when overlays are disabled or it is not the surface color.
     *
     * <p>The red, green and blue channels of overlayColor are blended according to an opacity which
     * is based on the elevation.
     */
    public final int compositeOverlay(int color, float elevation) {
        if (!enabled || !isThemeSurfaceColor(color)) {
            return color;
        }

        float surfaceAlpha = calculateOverlayAlpha(elevation);
        // The caller's alpha is kept here and restored at the end, so blending is done on the
        // opaque color.
        int alpha = Color.alpha(color);
        int opaqueColor = ColorUtils.setAlphaComponent(color, 255);
        int compositeColor = BillingBaseTask.layer(surfaceAlpha, opaqueColor, overlayColor);

        // The accent is only added when an overlay was actually applied and an accent color is
        // set.
        if (surfaceAlpha > 0 && overlayAccentColor != Color.TRANSPARENT) {
            final int contentOverlayColor = ColorUtils.setAlphaComponent(overlayAccentColor, OVERLAY_ALPHA);

            compositeColor = ColorUtils.compositeColors(contentOverlayColor, compositeColor);
        }
        return ColorUtils.setAlphaComponent(compositeColor, alpha);
    }

    /**
     * Calculates overlay opacity based on elevation.
     */
    private float calculateOverlayAlpha(float elevation) {
        // A non-positive density would divide by zero or flip the sign, so it yields no overlay.
        // Zero or negative elevation also yields none.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0f;
        }
        float dp = elevation / displayDensity;
        // For example, elevation 8 at density 2 gives 4 dp, and (ln 5 * 4.5 + 2) / 100 is about
        // 0.092. The result is capped at 1, and any positive elevation gives at least 0.02.
        float alphaRatio = Math.min(((float) Math.log1p(dp) * 4.5f + 2.0f) / 100f, 1f);
        return alphaRatio;
    }

    /** Returns whether color is the theme's surface color. */
    private boolean isThemeSurfaceColor(int color) {
        // Alpha is forced to 255 so translucent variants of the surface still match. If
        // surfaceColor itself is not opaque, no color ever matches.
        return ColorUtils.setAlphaComponent(color, 255)
                == surfaceColor;
    }
}
