/*
 * Drives the title, loading and match scenes in a shown window and checks pixels of captured
 * frames. Each test builds a QuinteEnvironment on what panel.initialize() returns, plus a
 * MappedInputer, and disposes the window afterwards. shown draws a scene, forces a repaint and
 * captures the panel. frameWithKey sends real key events through Robot so that one run call sees
 * them as that frame's input.
 */
package jp.ac.zenvirio.quinte.scene;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.ralsato.gamelibrary.key.KeyMemorizer;
import com.github.ralsato.gamelibrary.key.MappedInputer;
import com.github.ralsato.gamelibrary.scene.Scene;
import com.github.ralsato.gamelibrary.ui.JGamePanel;
import com.github.ralsato.gamelibrary.ui.JGameWindow;
import com.github.ralsato.gamelibrary.ui.Screen;

import java.awt.Color;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import jp.ac.zenvirio.quinte.GameSettings;
import jp.ac.zenvirio.quinte.QuinteEnvironment;
import jp.ac.zenvirio.quinte.TestBoard;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScreenTest {
	private final JGameWindow window = new JGameWindow("QUINTE", 1024, 700);
	private final JGamePanel panel = window.getPanel();
	private Robot robot;
	private QuinteEnvironment env;

	@BeforeEach
	void showWindow() throws Exception {
		robot = new Robot();
		env = new TestBoard(panel.initialize(), new MappedInputer()).env;
	}

	@AfterEach
	void closeWindow() {
		window.dispose();
	}

	private BufferedImage shown(Scene<QuinteEnvironment> scene) {
		scene.draw(env);
		env.getRenderer().forceRepaint();
		return Screen.capture(panel);
	}

	/** One frame, as SceneManager runs it, with the key held down on the keyboard. */
	private Scene<QuinteEnvironment> frameWithKey(Scene<QuinteEnvironment> scene, int key) throws Exception {
		KeyMemorizer keys = panel.getKeyMemorizer();
		robot.keyPress(key);
		// Waits up to 5 s because Robot events arrive asynchronously.
		assertTrue(Screen.within(5000, () -> keys.isPress(key)), "the panel got no key");
		env.getInputer().update();
		Scene<QuinteEnvironment> next = scene.run(env);
		robot.keyRelease(key);
		assertTrue(Screen.within(5000, () -> !keys.isPress(key)));
		env.getInputer().update();
		return next;
	}

	@Test
	void theTitleMenuLeadsThroughTheLoadingScreenToTheMatch() throws Exception {
		GameSettings.setEnableSound(false);
		StartScene start = new StartScene();
		start.initialize(env);
		// A red box at (400, 475) marks START. After DOWN, the red moves 100 px lower to (400,
		// 575) for EXIT, and run returns the same scene because only the selection changed.
		assertEquals(Color.RED.getRGB(), shown(start).getRGB(400, 475), "START is boxed");

		assertSame(start, frameWithKey(start, KeyEvent.VK_DOWN));
		BufferedImage menu = shown(start);
		assertEquals(Color.RED.getRGB(), menu.getRGB(400, 575), "EXIT is boxed");
		assertEquals(Color.WHITE.getRGB(), menu.getRGB(400, 475));
		assertSame(start, frameWithKey(start, KeyEvent.VK_UP));
		assertEquals(Color.RED.getRGB(), shown(start).getRGB(400, 475), "START is boxed again");

		Scene<QuinteEnvironment> loading = frameWithKey(start, KeyEvent.VK_ENTER);
		assertTrue(loading instanceof ImageLoadScene);
		loading.initialize(env);
		BufferedImage text = shown(loading);
		int black = 0;
		// Counts black pixels along row 330 from x 250 to 999; more than 50 is taken as LOADING
		// text drawn.
		for (int x = 250; x < 1000; x++) {
			black += text.getRGB(x, 330) == Color.BLACK.getRGB() ? 1 : 0;
		}
		assertTrue(black > 50, "no LOADING shown");

		// Counts every run call, including the one before the loop, so frames stays 1 if that
		// first call already returns MainScene.
		int frames = 1;
		Scene<QuinteEnvironment> next = loading.run(env);
		for (; next == loading; frames++) {
			next = loading.run(env);
		}
		assertTrue(next instanceof MainScene);
		// The loading scene returns itself for 41 calls and MainScene on the 42nd.
		assertEquals(42, frames);
	}

	@Test
	void aMatchFrameShowsEachCountrysTilesInItsColour() throws Exception {
		GameSettings.setEnableSound(false);
		MainScene match = new MainScene();
		match.initialize(env);
		BufferedImage frame = shown(match);
		// Grid cell (x, y) is drawn 32 px square from ((x + 1) * 32 + 48, (y + 1) * 32 + 48).
		assertEquals(Color.RED.getRGB(), frame.getRGB(352, 544));
		// By the formula above, (352, 544) is cell (8, 14), since 336 ≤ 352 < 368 and 528 ≤ 544 <
		// 560. Likewise (160, 352) is cell (2, 8), (352, 160) is (8, 2), (544, 352) is (14, 8),
		// and (352, 352) is the centre cell (8, 8).
		assertEquals(Color.BLUE.getRGB(), frame.getRGB(160, 352));
		assertEquals(Color.GREEN.getRGB(), frame.getRGB(352, 160));
		assertEquals(Color.YELLOW.getRGB(), frame.getRGB(544, 352));
		assertEquals(Color.GRAY.getRGB(), frame.getRGB(352, 352), "the neutral centre");
	}
}
