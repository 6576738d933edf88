/*
 * Builds a full four-seat board without a window: one Country per PlayerId in declaration order, a
 * Map over them, and a QuinteEnvironment. The short constructor leaves the renderer and inputer
 * null. Tests pick countries by seat index, which equals the PlayerId ordinal.
 */
package jp.ac.zenvirio.quinte;

import com.github.ralsato.gamelibrary.key.MappedInputer;
import com.github.ralsato.gamelibrary.renderer.Renderer;

import java.util.ArrayList;

import jp.ac.zenvirio.quinte.api.Player;
import jp.ac.zenvirio.quinte.entity.Country;
import jp.ac.zenvirio.quinte.entity.Map;
import jp.ac.zenvirio.quinte.entity.PlayerId;
import jp.ac.zenvirio.quinte.player.DoNothingPlayer;

/**
 * The board GameStarter builds: four countries in seat order, a Map and a QuinteEnvironment.
 * Seats without a given player get a DoNothingPlayer.
 */
public class TestBoard {
	public final ArrayList<Country> countries = new ArrayList<>();
	public final Map map;
	public final QuinteEnvironment env;

	public TestBoard(Player... players) {
		this(null, null, players);
	}

	public TestBoard(Renderer renderer, MappedInputer inputer, Player... players) {
		for (PlayerId id : PlayerId.values()) {
			// A short array or a null entry gives that seat a DoNothingPlayer; for example, new
			// TestBoard(ai) fills seats 1 to 3 that way.
			Player player = id.ordinal() < players.length ? players[id.ordinal()] : null;
			countries.add(new Country(player == null ? new DoNothingPlayer() : player, id));
		}
		map = new Map(countries, 4);
		env = new QuinteEnvironment(null, renderer, inputer, map, countries);
	}

	public Country country(int seat) {
		return countries.get(seat);
	}
}
