/*
 * Builds a full colour palette once, for dark or light mode, at construction. Token colours go
 * through toColor, which picks each token's dark or light variant. The base colours PRIMARY to
 * QUATERNARY and a few fixed values feed the rest, with the choice between them flipped by isDark.
 * The two divider values are kept as packed longs instead of Color objects.
 */
package ui;

import androidx.compose.ui.graphics.Color;

import app.report.ColorTokens;
import app.report.RgbaColor;

import pairs.ResultCallback;

public final class ThemeColors {

    public final boolean isDark;

    public final Color primaryText;

    public final Color accent;

    public final Color accentMuted;

    public final Color highlight;

    public final Color outline;

    public final Color secondaryText;

    public final Color background;

    public final Color surface;

    public final Color border;

    public final Color error;

    public final Color success;

    public final Color warning;

    public final Color transparent;

    public final Color iconTint;

    public final Color inputBackground;

    public final Color inputBorder;

    public final Color buttonBackground;

    public final Color buttonText;

    public final Color overlayStrong;

    public final Color overlayWeak;

    public final Color shadow;

    public final Color scrim;

    public final Color placeholder;

    public final Color disabled;

    /** The divider lines' colours (DividerBg, DividerFg), packed as HairlineDivider takes them. */
    public final long dividerBg;

    public final long dividerFg;

    public ThemeColors(boolean isDark) {
        // Must be assigned first: every toColor call below reads isDark, and a later assignment
        // would make them all see false.
        this.isDark = isDark;
        this.primaryText = toColor(ColorTokens.PRIMARY_TEXT);
        this.accent = toColor(ColorTokens.ACCENT);
        this.accentMuted = toColor(ColorTokens.ACCENT_MUTED);
        this.highlight = toColor(ColorTokens.HIGHLIGHT);
        this.outline = toColor(ColorTokens.OUTLINE);
        this.secondaryText = toColor(ColorTokens.SECONDARY_TEXT);
        // background and surface use the fixed PRIMARY and SECONDARY colours in both modes.
        RgbaColor primaryColor = RgbaColor.PRIMARY;
        this.background = AppTheme.colorOf(primaryColor);
        RgbaColor secondaryColor = RgbaColor.SECONDARY;
        this.surface = AppTheme.colorOf(secondaryColor);
        this.border = toColor(ColorTokens.BORDER);
        this.error = toColor(ColorTokens.ERROR);
        this.success = toColor(ColorTokens.SUCCESS);
        this.warning = toColor(ColorTokens.WARNING);
        RgbaColor tertiaryColor = RgbaColor.TERTIARY;
        this.transparent = AppTheme.colorOf(new RgbaColor(0, 0, 0, 0));
        // Several fields reuse the four base colors, with the choice flipped by isDark. The icon tint
        // and the button's fill, drawn on the background (PRIMARY), take the text and accent tokens.
        this.iconTint = this.secondaryText;
        RgbaColor quaternaryColor = RgbaColor.QUATERNARY;
        // Dark mode takes QUATERNARY for both the input fill and border; light mode takes TERTIARY
        // for the fill and SECONDARY for the border.
        this.inputBackground = AppTheme.colorOf(isDark ? quaternaryColor : tertiaryColor);
        this.inputBorder = AppTheme.colorOf(!isDark ? secondaryColor : quaternaryColor);
        this.buttonBackground = this.accent;
        // Button text is PRIMARY in light mode and SECONDARY in dark mode.
        this.buttonText = AppTheme.colorOf(!isDark ? primaryColor : secondaryColor);
        // Both overlays use black in dark mode and white in light mode; they differ only in the
        // last component, 153 against 102.
        this.overlayStrong = AppTheme.colorOf(isDark ? new RgbaColor(0, 0, 0, 153) : new RgbaColor(255, 255, 255, 153));
        this.overlayWeak = AppTheme.colorOf(isDark ? new RgbaColor(0, 0, 0, 102) : new RgbaColor(255, 255, 255, 102));
        RgbaColor shadowColor = AppTheme.shadowOf(isDark);
        this.shadow = AppTheme.colorOf(shadowColor);
        // In light mode the scrim is a fixed three-component colour rather than shadowOf(false),
        // so it does not follow the light shadow.
        RgbaColor scrimColor = isDark ? AppTheme.shadowOf(true) : new RgbaColor(61, 61, 65);
        this.scrim = AppTheme.colorOf(scrimColor);
        RgbaColor placeholderColor = RgbaColor.PLACEHOLDER;
        this.placeholder = AppTheme.colorOf(placeholderColor);
        // disabled reuses PRIMARY in dark mode and the DISABLED colour otherwise.
        this.disabled = AppTheme.colorOf(!isDark ? RgbaColor.DISABLED : primaryColor);
        // Same variant choice as toColor, but the raw colour is packed by valueOf instead of
        // wrapped.
        this.dividerBg = AppTheme.valueOf((RgbaColor) (isDark ? ColorTokens.OUTLINE.dark : ColorTokens.OUTLINE.light));
        this.dividerFg = AppTheme.valueOf((RgbaColor) (isDark ? ColorTokens.BORDER.dark : ColorTokens.BORDER.light));
    }

    /**
     * The casts throw ClassCastException if the chosen variant is not an RgbaColor.
     */
    public final Color toColor(ResultCallback resultCallback) {
        return AppTheme.colorOf(this.isDark ? (RgbaColor) resultCallback.dark : (RgbaColor) resultCallback.light);
    }

}
