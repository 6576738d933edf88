/*
 * Checks that MP3Player plays a bundled MP3 to its end and plays it again after replay. It also
 * checks that, with sound disabled in GameSettings, neither the match music nor a gate sound is
 * played. Playback is observed by polling the player's position and finished flag, and the sound
 * switch by whether the output file appears.
 */
package jp.ac.zenvirio.quinte.sound;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.ralsato.gamelibrary.renderer.Renderer;
import com.github.ralsato.gamelibrary.ui.JGamePanel;
import com.github.ralsato.gamelibrary.ui.Screen;

import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.io.File;

import jp.ac.zenvirio.quinte.GameSettings;
import jp.ac.zenvirio.quinte.TestBoard;
import jp.ac.zenvirio.quinte.api.Point;
import jp.ac.zenvirio.quinte.api.SoldierAction;
import jp.ac.zenvirio.quinte.logic.MoveManager;
import jp.ac.zenvirio.quinte.scene.MainScene;

import org.junit.jupiter.api.Test;

/**
 * Runs on the stand-in sound device of stubs/asound.conf (the pom hands it to the tests), which
 * writes what is played to this file.
 */
class SoundTest {
	/**
	 * Only its existence is checked. The second test deletes it first, so a file found later must
	 * come from that test's sounds.
	 */
	private static final File PLAYED = new File("/tmp/quinte-sound.raw");

	/** Plays until the end and gives the furthest position seen on the way. */
	private static int playedMillis(MP3Player player) throws InterruptedException {
		// Polls every 20 ms for at most 10 s and keeps the largest position seen. It fails if
		// playback has not finished by then.
		int furthest = 0;
		for (long end = System.currentTimeMillis() + 10000; !player.isFinished() && System.currentTimeMillis() < end;) {
			furthest = Math.max(furthest, player.getPlayedTimeMillis());
			Thread.sleep(20);
		}
		assertTrue(player.isFinished(), "did not end");
		return furthest;
	}

	@Test
	void theMusicPlaysToItsEndAndAgainOnReplay() throws Exception {
		MP3Player player = new MP3Player(getClass().getClassLoader().getResourceAsStream("sound/rakuten_120.mp3"));
		player.play();
		int played = playedMillis(player);
		assertTrue(played > 1000, "played only " + played + " ms");

		// replay must clear the finished flag at once, before any polling.
		player.replay();
		assertFalse(player.isFinished());
		played = playedMillis(player);
		assertTrue(played > 1000, "replayed only " + played + " ms");
	}

	@Test
	void withSoundOffNeitherTheMusicNorAGateSoundPlays() throws Exception {
		JGamePanel panel = new JGamePanel();
		TestBoard board = new TestBoard(new Renderer(panel, new BufferedImage(1024, 700, BufferedImage.TYPE_INT_RGB),
				new MediaTracker(panel)), null);
		// Puts country 0's soldier at (1, 8) and moves it LEFT through MoveManager directly,
		// without a frame of MainScene, to trigger the gate sound.
		Runnable attack = () -> {
			board.map.getSoldier(board.country(0)).setLocation(new Point(1, 8));
			MoveManager.moveSoldier(board.map, board.country(0), SoldierAction.LEFT, 1000);
		};

		GameSettings.setEnableSound(false);
		PLAYED.delete();
		// Initialising the match with sound off must not start the music, and the 1.5 s wait gives
		// anything played time to reach the file.
		new MainScene().initialize(board.env);
		attack.run();
		Thread.sleep(1500);
		assertFalse(PLAYED.exists(), "a sound was played");

		// After enabling, only the gate move is repeated, and the file must appear within 5 s.
		GameSettings.setEnableSound(true);
		attack.run();
		assertTrue(Screen.within(5000, PLAYED::exists), "the gate sound did not play");
	}
}
