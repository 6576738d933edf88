/*
 * Tests MoveManager on a fresh board as seat 0 (red). Soldier moves are checked for which tiles
 * can be entered, facing, foot state and gate scoring. Cursor moves are checked for the seat's own
 * frame of coordinates and for where a rotation is allowed. step() places red's soldier and makes
 * one move with the given rest time.
 */
package jp.ac.zenvirio.quinte.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jp.ac.zenvirio.quinte.TestBoard;
import jp.ac.zenvirio.quinte.api.CursorAction;
import jp.ac.zenvirio.quinte.api.Direction;
import jp.ac.zenvirio.quinte.api.Point;
import jp.ac.zenvirio.quinte.api.RotateType;
import jp.ac.zenvirio.quinte.api.SoldierAction;
import jp.ac.zenvirio.quinte.entity.Country;
import jp.ac.zenvirio.quinte.entity.Map;
import jp.ac.zenvirio.quinte.entity.PlayerId;
import jp.ac.zenvirio.quinte.entity.Soldier;
import jp.ac.zenvirio.quinte.entity.Tile;

import org.junit.jupiter.api.Test;

class MoveManagerTest {
	private final TestBoard board = new TestBoard();
	private final Map map = board.map;
	private final Country red = board.country(0);
	private final Country blue = board.country(1);
	private final Soldier soldier = map.getSoldier(red);

	private void step(Point from, SoldierAction action, int restTime) {
		soldier.setLocation(from);
		MoveManager.moveSoldier(map, red, action, restTime);
	}

	@Test
	void aSoldierWalksOnlyOnItsOwnTilesAndOntoGates() {
		step(new Point(5, 15), SoldierAction.DOWN, 1000);
		// A blocked move leaves the soldier in place but still turns it toward the move.
		assertEquals(new Point(5, 15), soldier.getLocation(), "walked into the wall");
		assertEquals(Direction.DOWN, soldier.getDirection());

		step(new Point(3, 13), SoldierAction.LEFT, 1000);
		assertEquals(new Point(3, 13), soldier.getLocation(), "walked onto a foreign road");

		step(new Point(3, 13), SoldierAction.RIGHT, 1000);
		assertEquals(new Point(4, 13), soldier.getLocation());
		assertEquals(1, soldier.getFootState());

		step(new Point(4, 15), SoldierAction.DOWN, 100);
		assertEquals(new Point(4, 16), soldier.getLocation(), "its own gate is no attack");
		assertEquals(100, red.getScore());
		assertFalse(soldier.isSuper());
	}

	@Test
	void aCentreGateTakesItsRateDoubledOnceTheSoldierIsSuper() {
		// Entering the left country's centre gate from (1,8): blue loses what red gains, 20 here.
		// Below, blue drops 80 to 64 (16) and then 64 to 39 (25), with red ending at 120+16+25 =
		// 161. These numbers fit a fifth of blue's score, and then 64*2/5 = 25.6 cut to 25 once
		// the rate is doubled.
		step(new Point(1, 8), SoldierAction.LEFT, 151);
		assertEquals(80, blue.getScore());
		assertEquals(120, red.getScore());
		// After taking the gate, the soldier is back on its own centre gate at (8,16).
		assertEquals(new Point(8, 16), soldier.getLocation());
		assertFalse(soldier.isSuper());

		// The only change from the step above is a rest time of 150 instead of 151, and this time
		// the soldier becomes super.
		step(new Point(1, 8), SoldierAction.LEFT, 150);
		assertEquals(64, blue.getScore());
		assertTrue(soldier.isSuper());

		step(new Point(1, 8), SoldierAction.LEFT, 150);
		assertEquals(39, blue.getScore());
		assertEquals(161, red.getScore());
	}

	@Test
	void theCursorMovesInItsSeatsFrameAndRotatesOnlyWhereAllowed() {
		Tile bottomLeft = map.getTile(1, 4);
		// The action is given in blue's view, where (3,14) is the real (1,3) here; turning
		// clockwise moves the tile at (1,4) up to (1,3).
		MoveManager.moveCursor(map, blue, new CursorAction(RotateType.CLOCKWISE, 3, 14));
		assertEquals(new Point(1, 3), map.getCursor(blue).getLocation());
		assertSame(bottomLeft, map.getTile(1, 3), "clockwise: the bottom left tile goes up");

		// Turns the real point (7,12) into the view of PlayerId.Id2, so the move below puts blue's
		// cursor on red's block at real (7,12).
		Point redBlock = PlayerId.Id2.getVirtualCursorPoint(7, 12);
		Tile topLeft = map.getTile(7, 12);
		MoveManager.moveCursor(map, blue, new CursorAction(RotateType.ANTICLOCKWISE, redBlock));
		assertEquals(new Point(7, 12), map.getCursor(blue).getLocation());
		// The cursor still moves, but the block holds no blue tile, so no tile changes place.
		assertSame(topLeft, map.getTile(7, 12), "rotated a block without an own tile");
	}
}
