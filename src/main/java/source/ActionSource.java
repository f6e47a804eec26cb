package source;

/**
 * The source of an action handed to app.event.ActionHandler; it declares no members of its own.
 */
public interface ActionSource {
}
