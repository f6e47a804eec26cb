package app.layout;

/**
 * Static helpers for 1-based values; zero is rejected.
 */
public abstract class IntArrays {
	public static final int[] DIGITS = {1,		2,		3,		4,		5,		6,		7,		8,		9,		};
	
	public static boolean isSame(int a, int b) {
		// zero is not an accepted value
		if (a == 0) {
			// throw null raises NullPointerException, so a zero argument fails at once.
			throw null;
		}
		return a == b;
	}
	
	public static int decrement(int value) {
		// zero is not an accepted value
		if (value == 0) {
			throw null;
		}
		return value - 1;
	}
	
	/**
	 * Length must be 0 to 9. For example, 3 gives {1, 2, 3}. A length above 9 makes arraycopy
	 * throw, and a negative one fails at allocation.
	 */
	public static int[] copyPrefix(int length) {
		final int[] copy = new int[length];
		System.arraycopy(DIGITS, 0, copy, 0, length);
		return copy;
	}

}
