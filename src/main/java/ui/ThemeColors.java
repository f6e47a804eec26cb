package ui;

import androidx.compose.ui.graphics.Color;

import app.report.ColorTokens;
import app.report.RgbaColor;

import pairs.ResultCallback;

/**
 * All colors are resolved once at construction for the given mode. A mode change needs a new
 * instance.
 */
public final class ThemeColors {

    public final boolean isDark;

    public final long primaryText;

    public final long secondaryText;

    public final long background;

    public final long surface;

    public final long border;

    public final long error;

    public final long success;

    public final long warning;

    public final long transparent;

    public final long iconTint;

    public final long inputBackground;

    public final long inputBorder;

    public final long buttonBackground;

    public final long buttonText;

    public final long overlayStrong;

    public final long overlayWeak;

    public final long shadow;

    public final long scrim;

    public final long placeholder;

    public final long disabled;

    public ThemeColors(boolean isDark) {
        this.isDark = isDark;
        // toColor picks the dark or light member of each token pair.
        this.primaryText = toColor(ColorTokens.PRIMARY_TEXT);
        // evaluated but not stored
        toColor(ColorTokens.ACCENT);
        toColor(ColorTokens.ACCENT_MUTED);
        toColor(ColorTokens.HIGHLIGHT);
        toColor(ColorTokens.OUTLINE);
        this.secondaryText = toColor(ColorTokens.SECONDARY_TEXT);
        RgbaColor primaryColor = RgbaColor.PRIMARY;
        this.background = AppTheme.colorOf(primaryColor);
        RgbaColor secondaryColor = RgbaColor.SECONDARY;
        this.surface = AppTheme.colorOf(secondaryColor);
        this.border = toColor(ColorTokens.BORDER);
        this.error = toColor(ColorTokens.ERROR);
        this.success = toColor(ColorTokens.SUCCESS);
        this.warning = toColor(ColorTokens.WARNING);
        RgbaColor tertiaryColor = RgbaColor.TERTIARY;
        // The only color that does not depend on isDark.
        this.transparent = Color.Companion.getTransparent_0d7_KjU();
        // Several fields reuse the four base colors, with the choice flipped by isDark. In dark
        // mode, iconTint and buttonBackground both use PRIMARY.
        this.iconTint = AppTheme.colorOf(isDark ? primaryColor : secondaryColor);
        RgbaColor quaternaryColor = RgbaColor.QUATERNARY;
        this.inputBackground = AppTheme.colorOf(isDark ? quaternaryColor : tertiaryColor);
        this.inputBorder = AppTheme.colorOf(!isDark ? secondaryColor : quaternaryColor);
        this.buttonBackground = AppTheme.colorOf(isDark ? primaryColor : tertiaryColor);
        this.buttonText = AppTheme.colorOf(!isDark ? primaryColor : secondaryColor);
        // Overlays are black in dark mode and white in light mode. The fourth component is 153 for
        // strong and 102 for weak.
        this.overlayStrong = AppTheme.colorOf(isDark ? new RgbaColor(0, 0, 0, 153) : new RgbaColor(255, 255, 255, 153));
        this.overlayWeak = AppTheme.colorOf(isDark ? new RgbaColor(0, 0, 0, 102) : new RgbaColor(255, 255, 255, 102));
        RgbaColor shadowColor = com.bumptech.glide.c.t(isDark);
        this.shadow = AppTheme.colorOf(shadowColor);
        // In dark mode this uses the same call as shadow. In light mode it uses a fixed RGB value.
        RgbaColor scrimColor = isDark ? com.bumptech.glide.c.t(true) : new RgbaColor(61, 61, 65);
        this.scrim = AppTheme.colorOf(scrimColor);
        RgbaColor placeholderColor = RgbaColor.PLACEHOLDER;
        this.placeholder = AppTheme.colorOf(placeholderColor);
        // Light mode uses DISABLED and dark mode reuses PRIMARY.
        this.disabled = AppTheme.colorOf(!isDark ? RgbaColor.DISABLED : primaryColor);
    }

    /**
     * Both members are cast to RgbaColor, so a pair holding anything else throws
     * ClassCastException.
     */
    public final long toColor(ResultCallback resultCallback) {
        return AppTheme.colorOf(this.isDark ? (RgbaColor) resultCallback.dark : (RgbaColor) resultCallback.light);
    }

}
