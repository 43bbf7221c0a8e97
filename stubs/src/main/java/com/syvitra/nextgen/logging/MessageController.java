/*
 * Stand-in for the platform's logging library (com.syvitra.nextgen.logging.MessageController):
 * hands each message on to log4j2, under the logger of the class that logs it.
 */
package com.syvitra.nextgen.logging;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;

public class MessageController {

	/** Level 22 is an error; the others (18, 10) are ordinary progress. */
	public static void log(String fqcn, long id, String text, int level) {
		LogManager.getLogger(fqcn).log(level == 22 ? Level.ERROR : Level.INFO, "[{}] {}", id, text);
	}
}
