/*
 * Runs the game loop at a fixed update rate: each pass reads input and calls the current scene's
 * run, initializing any new scene returned and stopping on null, then sleeps until the next tick
 * and draws once. When updates fall behind, several run calls happen before one draw, at most
 * maxSkip.
 */
package com.github.ralsato.gamelibrary.scene;

import com.github.ralsato.gamelibrary.GameEnvironment;

public class SceneManager<TEnv extends GameEnvironment<TEnv>> {
	private double mspf = 16;
	private double fps;
	private int maxSkip = 3;

	public SceneManager() {
		this(60);
	}

	public SceneManager(double fps) {
		this.setFps(fps);
	}

	public SceneManager(double fps, int maxSkip) {
		this.setFps(fps);
		this.setMaxSkip(maxSkip);
	}

	public double getFps() {
		return this.fps;
	}

	public double getMaxSkip() {
		return this.maxSkip;
	}

	public double getMspf() {
		return this.mspf;
	}

	public void run(TEnv env, Scene<TEnv> firstScene) {
		Scene<TEnv> scene = firstScene;
		double nextTime = System.currentTimeMillis();
		// Sceneの初期化を行う
		scene.initialize(env);

		// メインループ
		while (true) {
			int remainingSkip = this.maxSkip;
			long nowTime;

			do {
				env.getInputer().update();

				Scene<TEnv> nextScene = scene.run(env);
				if (nextScene != scene) {
					if (nextScene == null) {
						return;
					}
					scene = nextScene;
					scene.initialize(env);
				}

				// nextTime advances by whole steps; at 60 fps mspf is 1000/60, about 16.67 ms.
				nextTime += this.mspf;

				nowTime = System.currentTimeMillis();

				// スキップ上限に達したら予定時刻を現在時刻に合わせる
				if (--remainingSkip == 0) {
					// Dropping the backlog here keeps one slow frame from forcing a long burst of
					// catch-up updates later.
					nextTime = nowTime;
					break;
				}
			} while (nextTime <= nowTime);

			if (nextTime > nowTime) {
				try {
					Thread.sleep((long) (nextTime - nowTime));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			scene.draw(env);
			env.getRenderer().forceRepaint();
		}

	}

	public void setFps(double fps) {
		this.fps = fps;
		this.mspf = 1000.0 / fps;
	}

	public void setMaxSkip(int maxSkip) {
		this.maxSkip = maxSkip;
	}
}
