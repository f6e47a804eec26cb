package models;

public final class FactoryHolder {

    /** The holder's flags, switched by DispatchLambda kind 14. */
    public final FlagStates flags = new FlagStates();

}
