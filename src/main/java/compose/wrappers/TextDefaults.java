/*
 * Holds one shared default text size of 22 sp, which TextUnitKt.getSp packs into a long.
 */
package compose.wrappers;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class TextDefaults {
    public static final long defaultTextSize =
            TextUnitKt.getSp(22);
}
