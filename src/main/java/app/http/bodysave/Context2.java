package app.http.bodysave;

/**
 * The target an app.event.HandlerBinding binds its handler to; it declares no members of its own.
 */
public interface Context2 {
}
