package options;

/**
 * The options ExtendedOptions passes on: every flag, the default sort and the mode, fixed at construction.
 */
public class OptionsBase {
    public final boolean allFlags;
    public final boolean defaultSort;
    public final int mode;

    public OptionsBase(boolean allFlags, boolean defaultSort, int mode) {
        this.allFlags = allFlags;
        this.defaultSort = defaultSort;
        this.mode = mode;
    }
}
