/*
 * Runs MainScene frames on a TestBoard with scripted anonymous players, then checks scores,
 * soldier positions and the game clock. Each player's choices are fixed, so every run call has a
 * predictable result. The second test lowers the static MainScene.MAX_AITIME_MS and leaves it
 * lowered.
 */
package jp.ac.zenvirio.quinte.scene;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jp.ac.zenvirio.quinte.TestBoard;
import jp.ac.zenvirio.quinte.api.CursorAction;
import jp.ac.zenvirio.quinte.api.GameInfo;
import jp.ac.zenvirio.quinte.api.Player;
import jp.ac.zenvirio.quinte.api.Point;
import jp.ac.zenvirio.quinte.api.SoldierAction;

import org.junit.jupiter.api.Test;

class MatchTest {
	@Test
	void aSoldierWalkedIntoANeighboursGateTakesPartOfItsScore() {
		// The cursor call throws, but the assertions below expect the LEFT soldier action to still
		// take effect in the same frame.
		Player walker = new Player() {
			@Override
			public CursorAction nextCursorAction(GameInfo gameInfo) {
				throw new IllegalStateException("loses only the cursor action");
			}

			@Override
			public SoldierAction nextSoldierAction(GameInfo gameInfo) {
				return SoldierAction.LEFT;
			}
		};
		TestBoard board = new TestBoard(walker);
		// Next to the right side gate of seat 2, whose castle lies on the left.
		board.map.getSoldier(board.country(0)).setLocation(new Point(1, 12));

		new MainScene().run(board.env);

		// Expected outcome: country 0 gains 10, country 1 loses 10, the soldier is back at (8,
		// 16), and the clock reads 999.
		assertEquals(110, board.country(0).getScore());
		assertEquals(90, board.country(1).getScore());
		assertEquals(new Point(8, 16), board.map.getSoldier(board.country(0)).getLocation());
		assertEquals(999, board.env.getCurrentGameTime());
	}

	/**
	 * The cursor call stalls for cursorMillis and then returns no action, and an interrupt only
	 * cuts the sleep short.
	 */
	private static Player playing(SoldierAction action, long cursorMillis) {
		return new Player() {
			@Override
			public CursorAction nextCursorAction(GameInfo gameInfo) {
				try {
					Thread.sleep(cursorMillis);
				} catch (InterruptedException e) {
					// ends early
				}
				return null;
			}

			@Override
			public SoldierAction nextSoldierAction(GameInfo gameInfo) {
				return action;
			}
		};
	}

	@Test
	void theTimeLimitCutsASlowAiAndTheBoardFreezesAtZero() {
		TestBoard board = new TestBoard(playing(SoldierAction.UP, 3000), playing(SoldierAction.UP, 0));
		// 100 ms is far below the 3000 ms sleep, so run must return without waiting for country 0,
		// and the 1000 ms bound below proves it.
		MainScene.MAX_AITIME_MS = 100;
		long start = System.currentTimeMillis();
		new MainScene().run(board.env);
		assertTrue(System.currentTimeMillis() - start < 1000, "waited for the slow AI");
		assertEquals(new Point(8, 16), board.map.getSoldier(board.country(0)).getLocation());
		assertEquals(new Point(1, 8), board.map.getSoldier(board.country(1)).getLocation());

		// Loops until elapse reports the clock used up; after that, a run must keep the clock at 0
		// and leave country 1's soldier where it was.
		while (!board.env.elapse()) {
			// run the clock down
		}
		new MainScene().run(board.env);
		assertEquals(0, board.env.getCurrentGameTime());
		assertEquals(new Point(1, 8), board.map.getSoldier(board.country(1)).getLocation());
	}
}
