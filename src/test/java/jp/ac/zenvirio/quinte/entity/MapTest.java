package jp.ac.zenvirio.quinte.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jp.ac.zenvirio.quinte.TestBoard;
import jp.ac.zenvirio.quinte.api.Point;

import org.junit.jupiter.api.Test;

class MapTest {
	private final TestBoard board = new TestBoard();
	private final Map map = board.map;
	private final Country red = board.country(0);

	/** The cells of the block at (5, 5) in clockwise order: top left, top right, bottom right, bottom left. */
	private static final Point[] BLOCK = {new Point(5, 5), new Point(6, 5), new Point(6, 6), new Point(5, 6)};

	private Tile[] block() {
		Tile[] tiles = new Tile[4];
		for (int i = 0; i < 4; i++) {
			tiles[i] = map.getTile(BLOCK[i]);
		}
		return tiles;
	}

	@Test
	void canRotateNeedsAnOwnTileAndNoSoldierInTheBlock() {
		assertTrue(map.canRotate(7, 12, red));
		assertFalse(map.canRotate(7, 12, board.country(1)), "no tile of its own");
		map.getSoldier(board.country(1)).setLocation(new Point(8, 13));
		assertFalse(map.canRotate(7, 12, red), "a soldier stands in the block");
	}

	@Test
	void rotateLeftTurnsTheRoadsAnticlockwiseAroundFixedTilesAndRotateRightUndoesIt() {
		// Every mix of roads and walls: 0 to 4 roads in every place.
		for (int roads = 0; roads < 16; roads++) {
			for (int i = 0; i < 4; i++) {
				map.setTile(BLOCK[i], (roads >> i & 1) == 1 ? TileFactory.road(red) : TileFactory.wall());
			}
			Tile[] before = block();
			map.rotateLeft(5, 5);
			Tile[] after = block();
			for (int i = 0; i < 4; i++) {
				if (before[i].isRotatable()) {
					// Anticlockwise, a road goes to the nearest road cell before it in clockwise order.
					int to = (i + 3) % 4;
					while (!before[to].isRotatable()) {
						to = (to + 3) % 4;
					}
					assertSame(before[i], after[to], "roads " + roads + ", cell " + i);
				} else {
					assertSame(before[i], after[i], "roads " + roads + ", fixed cell " + i);
				}
			}
			map.rotateRight(5, 5);
			assertArrayEquals(before, block(), "roads " + roads + ": right did not undo left");
		}
	}
}
