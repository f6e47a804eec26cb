/*
 * Passes each parsing exception to ParsingErrorLogger.a when mode is 0, and to
 * ParsingErrorLogger.b for any other mode.
 */
package app.parsing;

import com.yandex.div.json.ParsingErrorLogger;

public final class ParsingErrorLogAdapter implements ParsingErrorLogger{

	public final int mode;

	public ParsingErrorLogAdapter(int mode) {
		this.mode = mode;
    }

	@Override
	public final void logError(Exception e) {
		switch (mode) {
			case 0:
				ParsingErrorLogger.a(e);
			return;
			default:
				ParsingErrorLogger.b(e);
			return;
		}
    }
}
