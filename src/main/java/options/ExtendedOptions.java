/*
 * Options subclass that passes all three constructor arguments unchanged to OptionsBase.
 */
package options;

public final class ExtendedOptions extends OptionsBase {

    public ExtendedOptions(boolean allFlags, boolean defaultSort, int mode) {
        super(allFlags, defaultSort, mode);
    }

}
