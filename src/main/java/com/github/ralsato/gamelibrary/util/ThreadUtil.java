/*
 * Static helper that runs a task on a new daemon thread and blocks the caller for at most the
 * given number of milliseconds.
 */
package com.github.ralsato.gamelibrary.util;

/**
 * スレッドに関するユーティリティ
 */
public class ThreadUtil {
	/**
	 * runnableを別のスレッドで実行し、終わるかmsミリ秒経つまで待つ。
	 * 時間内に終わらなかったスレッドはそのまま走り続けるが、プログラムの終了は妨げない。
	 * @param runnable 実行する処理
	 * @param ms 待つ時間の上限(ミリ秒)
	 */
	public static void runLimitingTime(Runnable runnable, int ms) {
		final Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		thread.start();
		try {
			// A limit of 0 makes join wait with no limit; an interrupt of the caller only ends the
			// wait early.
			thread.join(ms);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private ThreadUtil() {
	}
}
