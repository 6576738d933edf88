/*
 * Starts the whole game through GameStarter.main on a daemon thread. It waits, by scanning the
 * shown frames and capturing the panel, until the title menu appears, then checks the window
 * title, the panel size, and that the game thread is still running.
 */
package jp.ac.zenvirio.quinte.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.ralsato.gamelibrary.ui.JGameWindow;
import com.github.ralsato.gamelibrary.ui.Screen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class GameStarterTest {
	/** The game's window once it is shown with its panel in place (the game thread builds it). */
	private static JGameWindow shownWindow() {
		for (Frame frame : Frame.getFrames()) {
			// The panel check skips a window that is already visible but has no panel yet, since
			// the game thread builds both.
			if (frame instanceof JGameWindow && frame.isShowing() && ((JGameWindow) frame).getPanel() != null) {
				return (JGameWindow) frame;
			}
		}
		return null;
	}

	/** White, with the red box around START, the first choice. */
	private static boolean isTitleMenu(BufferedImage shot) {
		// Three pixel samples: a white corner, the red outline around START, and white further
		// down the menu.
		return shot.getRGB(20, 20) == Color.WHITE.getRGB() && shot.getRGB(400, 475) == Color.RED.getRGB()
				&& shot.getRGB(400, 575) == Color.WHITE.getRGB();
	}

	@Test
	void startOpensTheQuinteWindowOnTheTitleMenu() throws Exception {
		// A daemon thread, so the game loop cannot keep the test JVM running after the test ends.
		Thread game = new Thread(() -> GameStarter.main(new String[0]));
		game.setDaemon(true);
		game.start();

		assertTrue(Screen.within(15000, () -> shownWindow() != null && isTitleMenu(Screen.capture(shownWindow().getPanel()))),
				"no title menu shown");
		JGameWindow window = shownWindow();
		assertEquals("QUINTE", window.getTitle());
		assertEquals(new Dimension(1024, 700), window.getPanel().getSize());
		// main has not returned, so the game keeps running while it shows the menu.
		assertTrue(game.isAlive());
	}
}
