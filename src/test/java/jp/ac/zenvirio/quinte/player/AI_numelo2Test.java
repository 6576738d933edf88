/*
 * Runs AI_numelo2 on a real TestBoard without a window. The first test plays 300 turns with the AI
 * in all four seats and checks that seat 0's soldier reached more than two different cells. The
 * second test takes every non-gate tile away from seat 0 and checks what the cursor action is on
 * two calls in a row.
 */
package jp.ac.zenvirio.quinte.player;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;

import jp.ac.zenvirio.quinte.TestBoard;
import jp.ac.zenvirio.quinte.api.GameInfo;
import jp.ac.zenvirio.quinte.api.Player;
import jp.ac.zenvirio.quinte.api.Point;
import jp.ac.zenvirio.quinte.api.RotateType;
import jp.ac.zenvirio.quinte.entity.Country;
import jp.ac.zenvirio.quinte.entity.TileFactory;
import jp.ac.zenvirio.quinte.logic.MoveManager;

import org.junit.jupiter.api.Test;

class AI_numelo2Test {
	@Test
	void playsTurnsOnTheRealBoardAndWalksItsSoldier() {
		Player[] players = {new AI_numelo2(), new AI_numelo2(), new AI_numelo2(), new AI_numelo2()};
		TestBoard board = new TestBoard(players);
		HashSet<Point> visited = new HashSet<>();
		// As MainScene runs a turn, but an AI error fails the test instead of being printed.
		for (int turn = 0; turn < 300; turn++) {
			for (Country country : board.countries) {
				// Players are looked up by PlayerId ordinal, the same order TestBoard used to seat
				// them.
				Player player = players[country.getPlayerId().ordinal()];
				GameInfo info = board.env.getInfo(country);
				// For each country in seat order, the cursor moves before the soldier, and the
				// current game time is passed as the soldier's rest time; elapse then runs once
				// per turn.
				MoveManager.moveCursor(board.map, country, player.nextCursorAction(info));
				MoveManager.moveSoldier(board.map, country, player.nextSoldierAction(info), board.env.getCurrentGameTime());
			}
			// The HashSet counts distinct cells, which depends on Point's equality by value and
			// its hash.
			visited.add(board.map.getSoldier(board.country(0)).getLocation());
			board.env.elapse();
		}
		assertTrue(visited.size() > 2, "the soldier hardly moved: " + visited.size());
	}

	@Test
	void withNoOwnTileToRotateItWaits() {
		AI_numelo2 player = new AI_numelo2();
		TestBoard board = new TestBoard(player);
		Country me = board.country(0);
		for (int x = 0; x < board.map.getSize(); x++) {
			for (int y = 0; y < board.map.getSize(); y++) {
				if (board.map.getTileOwner(x, y) == me && !board.map.getTile(x, y).isGate()) {
					// Each of seat 0's non-gate tiles becomes a road with no owner, so no block
					// holds a tile of its own.
					board.map.setTile(x, y, TileFactory.road(null));
				}
			}
		}
		GameInfo info = board.env.getInfo(me);
		assertNull(player.nextCursorAction(info));	// the turn that plans the road
		// On the following call the AI returns an action whose type is NONE, not null.
		assertEquals(RotateType.NONE, player.nextCursorAction(info).getType());
	}
}
