package app.event;

import app.http.bodysave.Context2;

import source.ActionSource;

/**
 * An action handler.
 */
public interface ActionHandler
{
  /**
   * Handles an action.
   *
   * @param target the source of the action.
   * @param parameter a parameter passed to the action.
   */
  public void handle(ActionSource target, Context2 parameter);
}
