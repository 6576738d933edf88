/*
 * Pairs an owning country, possibly null, with a TileType and never changes either. The type alone
 * decides whether a tile is a gate, can be walked on or can be rotated. getInfo wraps the tile
 * read-only for one viewer.
 */
package jp.ac.zenvirio.quinte.entity;

import jp.ac.zenvirio.quinte.api.CountryInfo;
import jp.ac.zenvirio.quinte.api.TileInfo;
import jp.ac.zenvirio.quinte.api.TileType;

public class Tile {
	private final Country owner;
	private final TileType type;

	public Tile(Country owner, TileType type) {
		this.owner = owner;
		this.type = type;
	}

	public TileInfo getInfo(final Country pov) {
		return new TileInfo() {

			@Override
			public CountryInfo getOwner() {
				final Country owner = Tile.this.getOwner();
				if (owner == null) {
					return null;
				}
				return owner.getInfo();
			}

			@Override
			public TileType getType() {
				return Tile.this.getType();
			}

			@Override
			public boolean isGate() {
				return Tile.this.isGate();
			}

			@Override
			public boolean isMovable() {
				return Tile.this.isMovable();
			}

			@Override
			public boolean isRotatable() {
				return Tile.this.isRotatable();
			}
		};
	}

	public Country getOwner() {
		return this.owner;
	}

	public TileType getType() {
		return this.type;
	}

	public boolean isGate() {
		return this.type == TileType.BIG_GATE || this.type == TileType.SMALL_GATE;
	}

	public boolean isMovable() {
		return this.type != TileType.WALL;
	}

	/**
	 * Only ROAD tiles count, so Map's rotations never move walls or gates.
	 */
	public boolean isRotatable() {
		return this.type == TileType.ROAD;
	}
}
