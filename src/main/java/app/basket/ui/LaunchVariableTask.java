/*
 * Launches one coroutine job on the app-wide scope for the held BasketDiscountModel, chosen by
 * mode: 0 runs the discount refresher, 1 the previous-page job, 2 the next-page job, and any other
 * mode the trigger job.
 */
package app.basket.ui;

import app.di.FileUtils;
import app.messaging.MessageUtils;
import app.ui3.BasketDiscountModel;
import app.ui3.BasketDiscountRefresherKt;
import app.ui3.NextPageJob;
import app.ui3.PrevPageJob;
import app.ui3.TriggerJob;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LaunchVariableTask implements Function0{

	public final int mode;

    public final BasketDiscountModel model;

	public LaunchVariableTask(BasketDiscountModel model, int mode) {
		this.mode = mode;
        this.model = model;
    }

	@Override
	public final Object invoke() {
		// Each branch returns Unit once launchInScope has been called, so the caller never gets a
		// result from the job itself.
		switch (mode) {
			case 0:
				MessageUtils.launchInScope(FileUtils.appScope(),
						(scope, c) -> BasketDiscountRefresherKt.BasketDiscountRefresher(model, c));
				return Unit.INSTANCE;
			case 1:
				MessageUtils.launchInScope(FileUtils.appScope(),
						(scope, c) -> new PrevPageJob(model).run(c));
				return Unit.INSTANCE;
			case 2:
				MessageUtils.launchInScope(FileUtils.appScope(),
						(scope, c) -> new NextPageJob(model).run(c));
				return Unit.INSTANCE;
			default:
				MessageUtils.launchInScope(FileUtils.appScope(),
						(scope, c) -> new TriggerJob(model).run(c));
				return Unit.INSTANCE;
		}
    }
}
