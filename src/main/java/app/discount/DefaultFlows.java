/*
 * Holds two static MutableStateFlow<Boolean> instances, each starting with null rather than true
 * or false.
 */
package app.discount;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class DefaultFlows {
	public static final MutableStateFlow<Boolean> emptyFlowOne = StateFlowKt.MutableStateFlow(null);
	public static final MutableStateFlow<Boolean> emptyFlowTwo = StateFlowKt.MutableStateFlow(null);
}
