/*
 * Checks that GameInfo gives each seat the same relative view: coordinates are turned so that the
 * asking country's castle lies at the bottom, and the other countries are named left, opposite and
 * right by seat order. The loop applies the same expectations to seats 0 and 1, so any difference
 * between the seats fails the test.
 */
package jp.ac.zenvirio.quinte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jp.ac.zenvirio.quinte.api.GameInfo;
import jp.ac.zenvirio.quinte.api.MapInfo;
import jp.ac.zenvirio.quinte.api.Point;

import org.junit.jupiter.api.Test;

class GameInfoTest {
	private final TestBoard board = new TestBoard();

	/**
	 * Gives the info object of a seat's country; it is compared by identity with what GameInfo
	 * returns.
	 */
	private Object info(int seat) {
		return board.country(seat).getInfo();
	}

	@Test
	void eachSeatSeesTheBoardWithItsOwnCastleAtTheBottom() {
		for (int seat : new int[] {0, 1}) {
			GameInfo game = board.env.getInfo(board.country(seat));
			MapInfo map = game.getMap();
			assertEquals(new Point(4, 16), game.getMyLeftGateLocation());
			assertEquals(new Point(8, 16), game.getMyCenterGateLocation());
			assertEquals(new Point(12, 16), game.getMyRightGateLocation());
			// Left, opposite and right are the next three seats, wrapping past 3; for seat 1 they
			// are seats 2, 3 and 0.
			assertSame(info((seat + 1) % 4), game.getLeftCountry());
			assertSame(info((seat + 2) % 4), game.getOppositeCountry());
			assertSame(info((seat + 3) % 4), game.getRightCountry());
			// In the turned view, the left country's centre gate lies on the left side, the
			// opposite one at the top, and the right one on the right side.
			assertEquals(new Point(0, 8), map.getCenterGateLocation(game.getLeftCountry()));
			assertEquals(new Point(8, 0), map.getCenterGateLocation(game.getOppositeCountry()));
			assertEquals(new Point(16, 8), map.getCenterGateLocation(game.getRightCountry()));
			assertSame(game.getMyCountry(), map.getTileOwner(3, 15));
			assertSame(game.getLeftCountry(), map.getTile(1, 3).getOwner());
			assertEquals(new Point(8, 16), game.getMySoldier().getLocation());
			assertEquals(new Point(7, 15), game.getMyCursor().getLocation());
			assertTrue(map.canRotate(3, 14));
			// The block starting at (7,15) includes (8,16), where the soldier stands.
			assertFalse(map.canRotate(7, 15), "its soldier stands in the block");
			assertFalse(map.isAvailable(17, 3));
		}
	}
}
