package com.syvitra.cache;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Starts the cache service: loads its Spring context (cache-service.xml) and keeps it running until the process
 * is stopped.
 */
public class CacheServiceMain {

	public static void main(String[] args) throws InterruptedException {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("cache-service.xml");
		context.registerShutdownHook();
		// Never returns. The shutdown hook closes the context on JVM exit, which runs @PreDestroy.
		Thread.currentThread().join();
	}
}
