/*
 * Tests SceneManager's frame loop with a stub environment whose inputer and renderer only append
 * to a shared log, and with Step scenes that log every call. The expected logs fix the order of
 * calls within a frame, the point where a returned scene takes over, when the loop stops, and how
 * the loop behaves when it runs behind or ahead of the frame rate.
 */
package com.github.ralsato.gamelibrary.scene;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.ralsato.gamelibrary.GameEnvironment;
import com.github.ralsato.gamelibrary.key.MappedInputer;
import com.github.ralsato.gamelibrary.renderer.Renderer;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class SceneManagerTest {
	private final List<String> log = new ArrayList<>();

	private class Env implements GameEnvironment<Env> {
		/**
		 * The overridden update does no key polling; it only records each time the manager polls
		 * input.
		 */
		private final MappedInputer inputer = new MappedInputer() {
			@Override
			public void update() {
				log.add("update");
			}
		};
		/**
		 * The panel and tracker are null; forceRepaint is overridden, so the null panel is never
		 * reached through it.
		 */
		private final Renderer renderer = new Renderer(null, new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), null) {
			@Override
			public void forceRepaint() {
				log.add("repaint");
			}
		};

		@Override
		public MappedInputer getInputer() {
			return inputer;
		}

		@Override
		public Renderer getRenderer() {
			return renderer;
		}

		@Override
		public SceneManager<Env> getSceneManager() {
			return null;
		}
	}

	/** Runs a given number of frames, then hands over to the next scene (null ends the game). */
	private class Step implements Scene<Env> {
		private final String name;
		private int runsLeft;
		private final Scene<Env> next;
		private final long runMillis;

		Step(String name, int runs, Scene<Env> next, long runMillis) {
			this.name = name;
			this.runsLeft = runs;
			this.next = next;
			this.runMillis = runMillis;
		}

		@Override
		public void initialize(Env env) {
			log.add(name + ".init");
		}

		@Override
		public void draw(Env env) {
			log.add(name + ".draw");
		}

		@Override
		public Scene<Env> run(Env env) {
			log.add(name + ".run");
			try {
				Thread.sleep(runMillis);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			// The decrement comes first, so a Step built with runs 2 returns itself after its
			// first run and next after its second.
			return --runsLeft > 0 ? this : next;
		}
	}

	@Test
	void runsTheScenesInTurnUntilOneReturnsNull() {
		Step b = new Step("b", 1, null, 0);
		Step a = new Step("a", 2, b, 0);
		// One frame is update, run, draw, repaint. A scene returned by run is initialized at once
		// and draws in that same frame, as b does after a's second run. A null return ends the
		// loop before any draw.
		new SceneManager<Env>(20).run(new Env(), a);
		assertEquals(List.of("a.init", "update", "a.run", "a.draw", "repaint",
				"update", "a.run", "b.init", "b.draw", "repaint",
				"update", "b.run"), log);
	}

	@Test
	void fallingBehindRunsUpToMaxSkipUpdatesBeforeADraw() {
		// Each run sleeps 5 ms against a 1 ms frame, so the loop always lags. With 3 as the second
		// argument, draws follow runs 3 and 6, and run 9 returns null before a third draw.
		new SceneManager<Env>(1000, 3).run(new Env(), new Step("s", 9, null, 5));
		assertEquals(9, Collections.frequency(log, "s.run"));
		assertEquals(2, Collections.frequency(log, "s.draw"));
	}

	@Test
	void keepsTheFrameRateAskedFor() {
		long start = System.currentTimeMillis();
		new SceneManager<Env>(60).run(new Env(), new Step("s", 61, null, 0));
		// The 61st frame is due 1000 ms after the first; 16 ms frames would bring it at 960 ms.
		assertTrue(System.currentTimeMillis() - start >= 990, "ran too fast");
	}
}
