package app.discount;

import zi.v1_2;

public abstract class DefaultFlows {
	/**
	 * Each field holds the result of its own zi.r.c(null) call, made once when the class
	 * initialises.
	 */
	public static final v1_2 emptyFlowOne = zi.r.c(null);
	public static final v1_2 emptyFlowTwo = zi.r.c(null);
}
