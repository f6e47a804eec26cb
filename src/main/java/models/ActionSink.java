/*
 * String sink that can also run and register Function1 actions, expose its SliderScope element and
 * produce a copy of itself.
 */
package models;

import app.resource.SliderScope;
import kotlin.jvm.functions.Function1;

public interface ActionSink extends StringSink {

    void runActions(Function1[] functions, Function1 callback);

    SliderScope getElement();

    ActionSink copy();

    void putAction(String key, Function1 action);

}
