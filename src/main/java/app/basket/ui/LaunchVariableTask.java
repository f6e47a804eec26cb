package app.basket.ui;

import app.di.FileUtils;
import app.messaging.MessageUtils;
import app.ui3.BasketDiscountModel;
import app.ui3.BasketDiscountRefresher;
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
		switch (mode) {
			case 0:
				MessageUtils.launchInScope(FileUtils.appScope(),
						new BasketDiscountRefresher(model, null));
				return Unit.INSTANCE;
			case 1:
				MessageUtils.launchInScope(FileUtils.appScope(),
						new PrevPageJob(model, null));
				return Unit.INSTANCE;
			case 2:
				MessageUtils.launchInScope(FileUtils.appScope(),
						new NextPageJob(model, null));
				return Unit.INSTANCE;
			default:
				MessageUtils.launchInScope(FileUtils.appScope(),
						new TriggerJob(model, null));
				return Unit.INSTANCE;
		}
    }
}
