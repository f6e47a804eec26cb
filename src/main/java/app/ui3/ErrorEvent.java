/*
 * ListItem carrying one SliderScope value, stored unchanged in error.
 */
package app.ui3;

import app.resource.SliderScope;

public final class ErrorEvent extends ListItem {
    public final SliderScope error;

    public ErrorEvent(SliderScope sliderScope) {
        this.error = sliderScope;
    }
}
