/*
 * Builds three field specs once, when the class loads, each over its own unit accessor. All three
 * share one FactoryHolder and pass 8 as their last argument. The large spec passes 18 where the
 * middle and small specs pass 59.
 */
package models;

import format.FieldAccessor;
import format.FieldSpec;

public abstract class SpacingHolder {

    public static final FieldSpec largeUnit;

    public static final FieldSpec middleUnit;

    public static final FieldSpec smallUnit;

    static {

        FactoryHolder factory = new FactoryHolder();

        FieldAccessor provider1 = new FieldAccessor(LargeUnitAccessor.INSTANCE);
        largeUnit = new FieldSpec( provider1, 18, factory, 8);

        FieldAccessor provider2 = new FieldAccessor(MiddleUnitAccessor.INSTANCE);
        middleUnit = new FieldSpec( provider2, 59, factory, 8);

        FieldAccessor provider3 = new FieldAccessor(SmallUnitAccessor.INSTANCE);
        smallUnit = new FieldSpec( provider3, 59, factory, 8);

    }

}
