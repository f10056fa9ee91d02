package app.oblanor;

import org.apache.log4j.Logger;

/**
 * Hands out the app's named loggers.
 */
public final class LogFactory {

	private LogFactory() {
	}

	public static Logger getLogger(String name) {
		return Logger.getLogger(name);
	}
}
