/*
 * Reads the monotonic System.nanoTime clock and converts it to the caller's unit, truncating
 * toward zero.
 */
package com.telvilia.mobile.logger.scheduler;

import java.util.concurrent.TimeUnit;

public final class BlockingQueueBatcherKt {

	public static final long currentTime(TimeUnit unit) {
		return nowIn(unit);
	}

	private static final long nowIn(TimeUnit unit) {
		return unit.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
	}
}
