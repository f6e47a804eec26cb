/*
 * Exposes drawables as static Kotlin Lazy fields, each wrapping a ResourceSupplier or
 * ListingIconSupplier built with a selector number, so a DrawableResource is only created when
 * getValue is first called on that field. Field initializers and static blocks run in textual
 * order when the class loads, but that only allocates the Lazy wrappers, not the resources
 * themselves. The three getters unwrap specific fields for callers that want the resource
 * directly.
 */
package app.resources;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.compose.resources.DrawableResource;

public abstract class ImageResources {

    public static final Lazy<DrawableResource> arrowBack = LazyKt.lazy(new ResourceSupplier(3));
    /**
     * Comes from ListingIconSupplier, not ResourceSupplier, so the 25 here selects from that
     * class's own numbering and is unrelated to the ResourceSupplier(25) used by
     * bellSlashBoldMedium.
     */
    public static final Lazy<DrawableResource> arrowForward = LazyKt.lazy(new ListingIconSupplier(25));
    public static final Lazy<DrawableResource> arrowLeft = LazyKt.lazy(new ResourceSupplier(7));

    // lazies created without keeping a reference
    static {
        // Because this Lazy is discarded, nothing can call getValue on it, so ResourceSupplier's
        // invoke never runs case 12 from here.
        LazyKt.lazy(new ResourceSupplier(12));
    }

    public static final Lazy<DrawableResource> arrowUpCircleThin = LazyKt.lazy(new ResourceSupplier(13));

    static {
        LazyKt.lazy(new ResourceSupplier(15));
    }

    public static final Lazy<DrawableResource> bannerPlaceholder = LazyKt.lazy(new ResourceSupplier(16));
    public static final Lazy<DrawableResource> baselineArrowBack = LazyKt.lazy(new ResourceSupplier(17));
    public static final Lazy<DrawableResource> cardTransparent = LazyKt.lazy(new ResourceSupplier(18));
    public static final Lazy<DrawableResource> closeCross = LazyKt.lazy(new ResourceSupplier(19));
    /**
     * Selector 14 yields drawable:ic_launcher_shared from a webp file; selector numbers follow
     * ResourceSupplier's switch, not the order of the fields here.
     */
    public static final Lazy<DrawableResource> launcherIcon = LazyKt.lazy(new ResourceSupplier(14));
    public static final Lazy<DrawableResource> searchIcon = LazyKt.lazy(new ResourceSupplier(20));

    static {
        LazyKt.lazy(new ResourceSupplier(21));
    }

    public static final Lazy<DrawableResource> arrowUpDownCircle = LazyKt.lazy(new ResourceSupplier(22));
    public static final Lazy<DrawableResource> arrowshapeTurnUp = LazyKt.lazy(new ResourceSupplier(23));
    public static final Lazy<DrawableResource> bellFillRegular = LazyKt.lazy(new ResourceSupplier(24));
    public static final Lazy<DrawableResource> bellSlashBoldMedium = LazyKt.lazy(new ResourceSupplier(25));
    public static final Lazy<DrawableResource> bellSlashRegular = LazyKt.lazy(new ResourceSupplier(26));
    public static final Lazy<DrawableResource> listingIconP = LazyKt.lazy(new ListingIconSupplier(23));
    public static final Lazy<DrawableResource> listingIconQ = LazyKt.lazy(new ListingIconSupplier(24));
    public static final Lazy<DrawableResource> listingIconR = LazyKt.lazy(new ListingIconSupplier(26));
    public static final Lazy<DrawableResource> listingIconS = LazyKt.lazy(new ListingIconSupplier(27));
    public static final Lazy<DrawableResource> listingIconT = LazyKt.lazy(new ListingIconSupplier(28));
    public static final Lazy<DrawableResource> listingIconU = LazyKt.lazy(new ListingIconSupplier(29));
    /**
     * Selectors 0 to 11 in ResourceSupplier cover the sf_ icons plus arrowBack (3), arrowLeft (7)
     * and verticalDots (11), so these fields are interleaved with earlier ones by number.
     */
    public static final Lazy<DrawableResource> sfMagnifyingGlass = LazyKt.lazy(new ResourceSupplier(0));
    public static final Lazy<DrawableResource> sfMinus = LazyKt.lazy(new ResourceSupplier(1));
    public static final Lazy<DrawableResource> sfMinusSquareFill = LazyKt.lazy(new ResourceSupplier(2));
    public static final Lazy<DrawableResource> sfPencilCircle = LazyKt.lazy(new ResourceSupplier(4));
    public static final Lazy<DrawableResource> sfPlus = LazyKt.lazy(new ResourceSupplier(5));
    public static final Lazy<DrawableResource> sfSmallCircleFill = LazyKt.lazy(new ResourceSupplier(6));
    public static final Lazy<DrawableResource> sfSquare = LazyKt.lazy(new ResourceSupplier(8));
    public static final Lazy<DrawableResource> sfTrash = LazyKt.lazy(new ResourceSupplier(9));
    public static final Lazy<DrawableResource> sfXmarkCircleFill = LazyKt.lazy(new ResourceSupplier(10));
    public static final Lazy<DrawableResource> verticalDots = LazyKt.lazy(new ResourceSupplier(11));

    /**
     * The first call runs the supplier and the Lazy caches its result, so later calls return the
     * same instance; Kotlin's default lazy synchronizes that first computation across threads.
     */
    public static final DrawableResource getBaselineArrowBack()
    {
        return (DrawableResource)baselineArrowBack.getValue();
    }

    public static final DrawableResource getListingIconP()
    {
        return (DrawableResource)listingIconP.getValue();
    }

    public static final DrawableResource getSfSquare()
    {
        return (DrawableResource)sfSquare.getValue();
    }
}
