/*
 * Abstract root with no members for UI action types.
 */
package app.ui3;

public abstract class UiAction {
}
