/*
 * Holds privacy and tracking strings as Lazy StringResource fields: confirm, URL and text 1 come
 * from ResourceSupplier selectors 27, 28 and 29, texts 2 and 3 from LazyResourceFactory selectors
 * 0 and 1.
 */
package app.resources;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.compose.resources.StringResource;

public abstract class PrivacyStrings {

    public static final Lazy<StringResource> privacyConfirm = LazyKt.lazy(new ResourceSupplier(27));
    public static final Lazy<StringResource> privacyPolicyUrl = LazyKt.lazy(new ResourceSupplier(28));
    public static final Lazy<StringResource> privacyText1 = LazyKt.lazy(new ResourceSupplier(29));
    public static final Lazy<StringResource> privacyText2 = LazyKt.lazy(new LazyResourceFactory(0));
    public static final Lazy<StringResource> privacyText3 = LazyKt.lazy(new LazyResourceFactory(1));

    // lazies created without keeping a reference
    static {
        // These wrappers are never stored, so the tracking strings for selectors 2 to 5 are never
        // built from here.
        LazyKt.lazy(new LazyResourceFactory(2));
        LazyKt.lazy(new LazyResourceFactory(3));
        LazyKt.lazy(new LazyResourceFactory(4));
        LazyKt.lazy(new LazyResourceFactory(5));
    }
}
