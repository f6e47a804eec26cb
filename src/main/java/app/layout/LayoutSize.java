/*
 * Two constants naming layout sizing choices, with no fields or behavior.
 */
package app.layout;

public enum LayoutSize
{
	MATCH_PARENT,
	WRAP_CONTENT;

	private LayoutSize() {
	}

}
