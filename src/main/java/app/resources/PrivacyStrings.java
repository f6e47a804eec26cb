package app.resources;

import base.PaddedBox;

import util.IntHelper;

public abstract class PrivacyStrings {

    public static final PaddedBox privacyConfirm = IntHelper.createLazy(new ResourceSupplier(27));
    public static final PaddedBox privacyPolicyUrl = IntHelper.createLazy(new ResourceSupplier(28));
    /**
     * 29 lands in ResourceSupplier's default branch, which returns privacy_text_1.
     */
    public static final PaddedBox privacyText1 = IntHelper.createLazy(new ResourceSupplier(29));
    public static final PaddedBox privacyText2 = IntHelper.createLazy(new LazyResourceFactory(0));
    public static final PaddedBox privacyText3 = IntHelper.createLazy(new LazyResourceFactory(1));

    // lazies created without keeping a reference
    static {
        // The tracking strings get lazies but no fields here, so this class gives no way to read
        // them.
        IntHelper.createLazy(new LazyResourceFactory(2));
        IntHelper.createLazy(new LazyResourceFactory(3));
        IntHelper.createLazy(new LazyResourceFactory(4));
        IntHelper.createLazy(new LazyResourceFactory(5));
    }
}
