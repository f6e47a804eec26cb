/*
 * Launches divider content on the app-wide scope for the held BasketPayload: mode 0 builds
 * DividerFgContent, and any other mode builds DividerBgContent.
 */
package app.basket.ui;

import app.di.FileUtils;
import app.messaging.MessageUtils;
import app.ui3.BasketPayload;
import app.ui3.DividerBgContent;
import app.ui3.DividerFgContent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScopeLauncher implements Function0{

	public final int mode;

    public final BasketPayload scope;

	public ScopeLauncher(BasketPayload scope, int mode) {
		this.mode = mode;
        this.scope = scope;
    }

	@Override
	public final Object invoke() {
		switch (mode) {
			case 0:
				// Both kinds get the payload and a null second argument, and Unit is returned once
				// launchInScope is called.
				MessageUtils.launchInScope(FileUtils.appScope(),
						new DividerFgContent(scope, null));
				return Unit.INSTANCE;
			default:
				MessageUtils.launchInScope(FileUtils.appScope(),
						new DividerBgContent(scope, null));
				return Unit.INSTANCE;
		}
    }
}
