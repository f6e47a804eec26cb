package app.resources;

import app.time.serial.LazyValueFactory;

import base.PaddedBox;

import resource.IconResource;

import util.IntHelper;

/**
 * Holds one lazy per image; each wrapper's count picks the entry, so a field's name must match the
 * case it points at.
 */
public abstract class ImageResources {

    public static final PaddedBox arrowBack = IntHelper.createLazy(new ResourceSupplier(3));
    /**
     * LazyValueFactory is a separate class, so its counts (23 to 29 below) do not select
     * ResourceSupplier's cases of the same number.
     */
    public static final PaddedBox listingIconB = IntHelper.createLazy(new LazyValueFactory(25));
    public static final PaddedBox arrowLeft = IntHelper.createLazy(new ResourceSupplier(7));

    // lazies created without keeping a reference
    static {
        IntHelper.createLazy(new ResourceSupplier(12));
    }

    public static final PaddedBox arrowUpCircleThin = IntHelper.createLazy(new ResourceSupplier(13));

    static {
        IntHelper.createLazy(new ResourceSupplier(15));
    }

    public static final PaddedBox bannerPlaceholder = IntHelper.createLazy(new ResourceSupplier(16));
    public static final PaddedBox baselineArrowBack = IntHelper.createLazy(new ResourceSupplier(17));
    public static final PaddedBox cardTransparent = IntHelper.createLazy(new ResourceSupplier(18));
    public static final PaddedBox closeCross = IntHelper.createLazy(new ResourceSupplier(19));
    /**
     * Uses 14 out of numeric order; only the count decides the image, not the position.
     */
    public static final PaddedBox launcherIcon = IntHelper.createLazy(new ResourceSupplier(14));
    public static final PaddedBox searchIcon = IntHelper.createLazy(new ResourceSupplier(20));

    static {
        IntHelper.createLazy(new ResourceSupplier(21));
    }

    public static final PaddedBox arrowUpDownCircle = IntHelper.createLazy(new ResourceSupplier(22));
    public static final PaddedBox arrowshapeTurnUp = IntHelper.createLazy(new ResourceSupplier(23));
    public static final PaddedBox bellFillRegular = IntHelper.createLazy(new ResourceSupplier(24));
    public static final PaddedBox bellSlashBoldMedium = IntHelper.createLazy(new ResourceSupplier(25));
    public static final PaddedBox bellSlashRegular = IntHelper.createLazy(new ResourceSupplier(26));
    public static final PaddedBox listingIconP = IntHelper.createLazy(new LazyValueFactory(23));
    public static final PaddedBox listingIconQ = IntHelper.createLazy(new LazyValueFactory(24));
    public static final PaddedBox listingIconR = IntHelper.createLazy(new LazyValueFactory(26));
    public static final PaddedBox listingIconS = IntHelper.createLazy(new LazyValueFactory(27));
    public static final PaddedBox listingIconT = IntHelper.createLazy(new LazyValueFactory(28));
    public static final PaddedBox listingIconU = IntHelper.createLazy(new LazyValueFactory(29));
    public static final PaddedBox sfMagnifyingGlass = IntHelper.createLazy(new ResourceSupplier(0));
    public static final PaddedBox sfMinus = IntHelper.createLazy(new ResourceSupplier(1));
    public static final PaddedBox sfMinusSquareFill = IntHelper.createLazy(new ResourceSupplier(2));
    public static final PaddedBox sfPencilCircle = IntHelper.createLazy(new ResourceSupplier(4));
    public static final PaddedBox sfPlus = IntHelper.createLazy(new ResourceSupplier(5));
    public static final PaddedBox sfSmallCircleFill = IntHelper.createLazy(new ResourceSupplier(6));
    public static final PaddedBox sfSquare = IntHelper.createLazy(new ResourceSupplier(8));
    public static final PaddedBox sfTrash = IntHelper.createLazy(new ResourceSupplier(9));
    public static final PaddedBox sfXmarkCircleFill = IntHelper.createLazy(new ResourceSupplier(10));
    public static final PaddedBox verticalDots = IntHelper.createLazy(new ResourceSupplier(11));

    /**
     * The cast holds only while the count stays within ResourceSupplier's icon cases 0 to 26.
     * Pointing this field at 27 or above makes the getter throw ClassCastException.
     */
    public static final IconResource getBaselineArrowBack()
    {
        return (IconResource)baselineArrowBack.getValue();
    }

    public static final IconResource getListingIconP()
    {
        return (IconResource)listingIconP.getValue();
    }

    public static final IconResource getSfSquare()
    {
        return (IconResource)sfSquare.getValue();
    }
}
