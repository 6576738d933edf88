/*
 * Times runLimitingTime with nanoTime around the call. It checks that the wait stops at the limit
 * for a slow task and returns early for a quick one.
 */
package com.github.ralsato.gamelibrary.util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

class ThreadUtilTest {
	private static long millisOf(Runnable runnable, int limit) {
		long start = System.nanoTime();
		ThreadUtil.runLimitingTime(runnable, limit);
		return (System.nanoTime() - start) / 1_000_000;
	}

	@Test
	void returnsAtTheLimitOrWhenTheRunnableEnds() {
		long slow = millisOf(() -> {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				// ends early
			}
		}, 200);
		// A 3000 ms sleep under a 200 ms limit should return close to 200 ms and leave the
		// sleeping daemon thread behind.
		assertTrue(slow >= 190 && slow < 1000, "slow runnable took " + slow + " ms");

		AtomicBoolean ran = new AtomicBoolean();
		// With a 5000 ms limit, the call must return once the thread ends, well before the limit.
		long quick = millisOf(() -> ran.set(true), 5000);
		assertTrue(ran.get());
		assertTrue(quick < 1000, "quick runnable took " + quick + " ms");
	}
}
