/*
 * Holds an ActionHandler together with a Context2 target in two final public fields, both set once
 * by the constructor.
 */
package app.event;

import app.http.bodysave.Context2;

/**
 * A handler binding.
 */
public final class HandlerBinding
{
  public final Context2 target;

  public final ActionHandler handler;

  public HandlerBinding(ActionHandler p_handler, Context2 p_target)
  {
    handler = p_handler;
    target = p_target;
  }
}
