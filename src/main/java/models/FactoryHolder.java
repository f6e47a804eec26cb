package models;

import format.FieldAccessor;

public final class FactoryHolder {

    /**
     * Each FactoryHolder builds its own accessor around the one SharedAccessor singleton.
     */
    public final FieldAccessor provider = new FieldAccessor(SharedAccessor.INSTANCE);

    /** The holder's flags, switched by DispatchLambda kind 14. */
    public final FlagStates flags = new FlagStates();

}
