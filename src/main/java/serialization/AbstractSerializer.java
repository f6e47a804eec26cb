/*
 * Empty abstract base type with no members, so it carries no state or behaviour of its own.
 */
package serialization;

public abstract class AbstractSerializer {}
