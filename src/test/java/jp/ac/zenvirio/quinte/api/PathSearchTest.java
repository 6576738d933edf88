/*
 * Exercises PathSearch on a fresh board as seen by seat 0. A search limited to a country must stay
 * on that country's tiles and on gates, an unreachable goal gives an empty array, and ties between
 * equally short paths follow a given direction order or a custom test for which cells can be
 * entered.
 */
package jp.ac.zenvirio.quinte.api;

import static jp.ac.zenvirio.quinte.api.Direction.DOWN;
import static jp.ac.zenvirio.quinte.api.Direction.LEFT;
import static jp.ac.zenvirio.quinte.api.Direction.RIGHT;
import static jp.ac.zenvirio.quinte.api.Direction.UP;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jp.ac.zenvirio.quinte.TestBoard;

import org.junit.jupiter.api.Test;

class PathSearchTest {
	private final TestBoard board = new TestBoard();
	private final MapInfo map = board.map.getInfo(board.country(0));
	private final CountryInfo red = board.country(0).getInfo();

	@Test
	void findsAShortestPathOverOwnTilesAndGates() {
		Point at = new Point(8, 16);
		// The centre and left gates are 4 apart on row 16, yet the path takes 6 steps, so it has
		// to leave that row and come back.
		Direction[] path = PathSearch.getPath(map, at, new Point(4, 16), red);
		assertEquals(6, path.length);
		for (Direction d : path) {
			at = d.moveFrom(at);
			// Each step is replayed with moveFrom and checked on the tile it reaches; the starting
			// tile is not checked.
			TileInfo tile = map.getTile(at);
			assertTrue(tile.isGate() || tile.getOwner() == red, "left its own tiles at " + at.x + "," + at.y);
		}
		assertEquals(new Point(4, 16), at);
	}

	@Test
	void givesAnEmptyArrayWhenNoPathExists() {
		Point foreignGate = map.getRightGateLocation(board.country(1).getInfo());
		assertEquals(0, PathSearch.getPath(map, new Point(8, 16), foreignGate, red).length);
		// Without the country argument the same goal can be reached, so the empty result comes
		// only from the ownership limit.
		assertTrue(PathSearch.getPath(map, new Point(8, 16), foreignGate).length > 0, "over any road it is reachable");
	}

	@Test
	void breaksTiesByTheOrderOfTheDirectionsAndAsksTheMovableChecker() {
		Point from = new Point(5, 11);
		Point to = new Point(6, 12);
		// Both two-step paths are equally short, and the default order tries RIGHT first, the
		// first constant of Direction.
		assertArrayEquals(new Direction[] {RIGHT, DOWN}, PathSearch.getPath(map, from, to));
		assertArrayEquals(new Direction[] {DOWN, RIGHT},
				PathSearch.getPath(map, from, to, new Direction[] {DOWN, LEFT, UP, RIGHT}));
		assertArrayEquals(new Direction[] {DOWN, RIGHT},
				PathSearch.getPath(map, from, to, p -> map.isAvailable(p) && !p.equals(new Point(6, 11))));
	}
}
