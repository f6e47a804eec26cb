package models;

import format.FieldAccessor;

public final class FactoryHolder {

    /**
     * Each FactoryHolder builds its own accessor around the one SharedAccessor singleton.
     */
    public final FieldAccessor provider = new FieldAccessor(SharedAccessor.INSTANCE);

}
