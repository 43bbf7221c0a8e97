/*
 * Stand-in for the platform's logging set-up bean. The cache service only needs it to exist under the
 * name "LoggingInit" (log4j2 configures itself from log4j2.xml on the class path).
 */
package com.syvitra.nextgen.logging;

import org.springframework.stereotype.Component;

@Component("LoggingInit")
public class LoggingInit {
}
