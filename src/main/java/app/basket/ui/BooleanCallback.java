/*
 * Calls onItemClick(index) on the held RubricEditViewModel when the boolean argument is true;
 * false does nothing, and Unit is returned either way.
 */
package app.basket.ui;

import app.ui3.RubricEditViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanCallback implements Function1{

	public final int mode;

    public final RubricEditViewModel target;

    public final int index;

	public BooleanCallback(RubricEditViewModel target, int index, int mode) {
		this.mode = mode;
        this.target = target;
        this.index = index;
    }

	@Override
	public final Object invoke(Object value1) {
		// Every mode, 1 included, runs the same check, and a null argument throws when it is
		// unboxed.
		switch (mode) {
			default:
				if ((boolean)(Boolean)value1)
					target.onItemClick(index);
				return Unit.INSTANCE;
			case 1:
				if ((boolean)(Boolean)value1)
					target.onItemClick(index);
				return Unit.INSTANCE;
		}
    }
}
