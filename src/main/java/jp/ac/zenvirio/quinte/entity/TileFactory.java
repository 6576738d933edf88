/*
 * Static shortcuts that build each kind of Tile; wall() always sets the owner to null.
 */
package jp.ac.zenvirio.quinte.entity;

import jp.ac.zenvirio.quinte.api.TileType;

public class TileFactory {

	public static Tile bigGate(Country owner) {
		return new Tile(owner, TileType.BIG_GATE);
	}

	public static Tile road(Country owner) {
		return new Tile(owner, TileType.ROAD);
	}

	public static Tile smallGate(Country owner) {
		return new Tile(owner, TileType.SMALL_GATE);
	}

	public static Tile wall() {
		return new Tile(null, TileType.WALL);
	}

	private TileFactory() {
	}
}
