package models;

import app.resource.SliderScope;
import functions.OneArgFunction;

/**
 * A string sink that also stores keyed actions and can produce a fresh copy.
 */
public interface ActionSink extends StringSink {

    void runActions(OneArgFunction[] functions, OneArgFunction callback);

    SliderScope getElement();

    ActionSink copy();

    void putAction(String key, OneArgFunction action);

}
