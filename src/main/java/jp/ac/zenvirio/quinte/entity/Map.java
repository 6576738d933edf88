/*
 * Holds the shared board: a TreeMap from real points to tiles, plus each country's three gate
 * points, cursor and soldier, all keyed by CountryInfo. The constructor builds each country's wall
 * row, gates and road rows in that country's own frame, then converts them to real points through
 * the country. rotateLeft and rotateRight rearrange the tiles of a 2x2 block whose top-left corner
 * is (x,y), using exchange and the shift overloads; soldiers stay where they are. canRotate is a
 * separate check. getInfo wraps the board in a MapInfo seen from one country and translates every
 * point between that country's frame and the real one.
 */
package jp.ac.zenvirio.quinte.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import jp.ac.zenvirio.quinte.GameSettings;
import jp.ac.zenvirio.quinte.api.CountryInfo;
import jp.ac.zenvirio.quinte.api.CursorInfo;
import jp.ac.zenvirio.quinte.api.MapInfo;
import jp.ac.zenvirio.quinte.api.Point;
import jp.ac.zenvirio.quinte.api.SoldierInfo;
import jp.ac.zenvirio.quinte.api.TileInfo;

/**
 * マップ
 */
public class Map {
	private final int size;
	/**
	 * Only points present as keys are on the board; isAvailable tests for a key, and getTile
	 * returns null anywhere else.
	 */
	private final TreeMap<Point, Tile> tiles;

	/**
	 * Real gate coordinates recorded by the constructor for each country.
	 */
	private final HashMap<CountryInfo, Point> leftGates;
	private final HashMap<CountryInfo, Point> rightGates;
	private final HashMap<CountryInfo, Point> centerGates;

	/**
	 * One cursor and one soldier per country, both created in the constructor; canRotate scans
	 * every soldier.
	 */
	private final HashMap<CountryInfo, Cursor> cursors;

	private final HashMap<CountryInfo, Soldier> soldiers;

	/**
	 * lengthBetweenLeftAndCenter is each small gate's column offset from the centre column size/2.
	 * With size 9 and length 3, the small gates sit at x 1 and 7 and the big gate at x 3, 4 and 5
	 * of row 8.
	 */
	public Map(ArrayList<Country> countries, int lengthBetweenLeftAndCenter) {
		this.size = GameSettings.getSize();
		this.tiles = new TreeMap<Point, Tile>();
		this.leftGates = new HashMap<>();
		this.rightGates = new HashMap<>();
		this.centerGates = new HashMap<>();
		this.cursors = new HashMap<>();
		this.soldiers = new HashMap<>();

		for (Country country : countries) {
			for (int x = 0; x < size; x++) {
				Point p = country.getRealPoint(x, size - 1);
				// The whole row becomes wall first, and the gate tiles placed below replace some
				// of these entries, so this loop must run before them.
				this.setTile(p, TileFactory.wall());
			}

			int cx = size / 2;
			final Point lp = country.getRealPoint(cx - lengthBetweenLeftAndCenter, size - 1);
			final Point rp = country.getRealPoint(cx + lengthBetweenLeftAndCenter, size - 1);
			final Point cp = country.getRealPoint(cx, size - 1);
			this.leftGates.put(country.getInfo(), lp);
			this.rightGates.put(country.getInfo(), rp);
			this.centerGates.put(country.getInfo(), cp);

			this.setTile(lp, TileFactory.smallGate(country));
			this.setTile(rp, TileFactory.smallGate(country));
			this.setTile(cp, TileFactory.bigGate(country));
			// The big gate is three tiles wide (cx-1, cx and cx+1), but only cx is recorded as the
			// centre gate point.
			this.setTile(country.getRealPoint(cx - 1, size - 1), TileFactory.bigGate(country));
			this.setTile(country.getRealPoint(cx + 1, size - 1), TileFactory.bigGate(country));

			// 各国のスタート地点の士保隊員
			this.soldiers.put(country.getInfo(), new Soldier(cp, country));
			// 各国のカーソル
			this.cursors.put(country.getInfo(), new Cursor(country.getRealCursorPoint(cx - 1, size - 1 - 1), country));

			// 道
			int center = size / 2;
			// Road rows narrow toward the centre. With size 9 (center 4): y=3 fills x 1..6 of row
			// 7, y=2 fills x 2..5 of row 6, and y=1 fills x 3..4 of row 5. Row size-1 is left to
			// the walls and gates.
			for (int y = size / 2 - 1; y > 0; y--) {
				for (int x = center - y; x < center + y; x++) {
					final Point p = country.getRealPoint(x, center + y);
					tiles.put(p, TileFactory.road(country));
				}
			}
		}

		// センター
		this.tiles.put(new Point(8, 8), TileFactory.road(null));
	}

	/**
	 * Refuses if a soldier of any country stands on any of the four points of the block. Otherwise
	 * one tile owned by country, compared by identity, is enough. Points with no tile have a null
	 * owner and never count. Tile types are not checked here, and the rotate methods do not call
	 * this.
	 */
	public boolean canRotate(int x, int y, Country country) {
		// x,y
		// x,y+1
		// x+1,y
		// x+1,y+1
		ArrayList<Point> ps = new ArrayList<>();
		ps.add(new Point(x + 0, y + 0));
		ps.add(new Point(x + 1, y + 0));
		ps.add(new Point(x + 0, y + 1));
		ps.add(new Point(x + 1, y + 1));

		// 4点全てに士保隊員がいない
		for (Soldier s : this.soldiers.values()) {
			if (ps.contains(s.getLocation())) {
				// いる
				return false;
			}
		}

		// 4点のどれかが自分の領土であれば回転できる
		for (Point p : ps) {
			if (this.getTileOwner(p) == country) {
				return true;
			}
		}

		return false;
	}

	public boolean canRotate(Point location, Country country) {
		return this.canRotate(location.x, location.y, country);
	}

	/**
	 * 4点のうち回転可能な2つのタイルの入れ替え
	 *
	 * @param x
	 * @param y
	 */
	private void exchange(int x, int y) {
		// Called only when exactly two of the four tiles are roads, so exactly one branch matches
		// and those two road tiles trade places.
		final Tile p00 = this.getTile(x, y);
		final Tile p01 = this.getTile(x, y + 1);
		final Tile p10 = this.getTile(x + 1, y);
		final Tile p11 = this.getTile(x + 1, y + 1);

		if (p00.isRotatable() && p01.isRotatable()) {
			// p00 - p01
			this.shift(x + 0, y + 0, x + 0, y + 1);
		} else if (p00.isRotatable() && p10.isRotatable()) {
			// p00 - p10
			this.shift(x + 0, y + 0, x + 1, y + 0);
		} else if (p00.isRotatable() && p11.isRotatable()) {
			// p00 - p11
			this.shift(x + 0, y + 0, x + 1, y + 1);
		} else if (p01.isRotatable() && p10.isRotatable()) {
			// p01 - p10
			this.shift(x + 0, y + 1, x + 1, y + 0);
		} else if (p01.isRotatable() && p11.isRotatable()) {
			// p01 - p11
			this.shift(x + 0, y + 1, x + 1, y + 1);
		} else if (p10.isRotatable() && p11.isRotatable()) {
			// p10 - p11
			this.shift(x + 1, y + 0, x + 1, y + 1);
		}
	}

	public Cursor getCursor(Country country) {
		return cursors.get(country.getInfo());
	}

	/**
	 * Every query takes and returns points in pov's frame. Tiles are looked up at
	 * pov.getRealPoint(p), stored gate points go out through getVirtualPoint, and cursors,
	 * soldiers and tiles build their own pov-aware info. An unknown country gives null for its
	 * cursor and soldier.
	 */
	public MapInfo getInfo(final Country pov) {
		return new MapInfo() {

			@Override
			public boolean canRotate(int x, int y) {
				// A block corner uses the cursor transform, which maps a 2x2 block's top-left to
				// the top-left of its rotated image.
				final Point realPoint = pov.getPlayerId().getRealCursorPoint(x, y);
				return Map.this.canRotate(realPoint, pov);
			}

			@Override
			public boolean canRotate(Point location) {
				return this.canRotate(location.x, location.y);
			}

			@Override
			public Point getCenterGateLocation(CountryInfo country) {
				final Point p = Map.this.centerGates.get(country);
				return pov.getVirtualPoint(p);
			}

			@Override
			public CursorInfo getCursor(CountryInfo country) {
				final Cursor cursor = Map.this.cursors.get(country);
				if (cursor == null) {
					return null;
				}
				return cursor.getInfo(pov);
			}

			@Override
			public Point getLeftGateLocation(CountryInfo country) {
				final Point p = Map.this.leftGates.get(country);
				return pov.getVirtualPoint(p);
			}

			@Override
			public Point getRightGateLocation(CountryInfo country) {
				final Point p = Map.this.rightGates.get(country);
				return pov.getVirtualPoint(p);
			}

			@Override
			public int getSize() {
				return Map.this.getSize();
			}

			@Override
			public SoldierInfo getSoldier(CountryInfo country) {
				final Soldier soldier = Map.this.soldiers.get(country);
				if (soldier == null) {
					return null;
				}
				return soldier.getInfo(pov);
			}

			@Override
			public TileInfo getTile(int x, int y) {
				return this.getTile(new Point(x, y));
			}

			@Override
			public TileInfo getTile(Point p) {
				final Point realPoint = pov.getRealPoint(p);
				final Tile t = Map.this.getTile(realPoint);
				// A point off the board has no tile, so the answer is null rather than a TileInfo.
				if (t == null) {
					return null;
				}
				return t.getInfo(pov);
			}

			@Override
			public CountryInfo getTileOwner(int x, int y) {
				return this.getTileOwner(new Point(x, y));
			}

			@Override
			public CountryInfo getTileOwner(Point p) {
				final Point realPoint = pov.getRealPoint(p);
				Country owner = Map.this.getTileOwner(realPoint);
				if (owner == null) {
					return null;
				}
				return owner.getInfo();
			}

			@Override
			public boolean isAvailable(int x, int y) {
				return this.isAvailable(new Point(x, y));
			}

			@Override
			public boolean isAvailable(Point location) {
				final Point realPoint = pov.getRealPoint(location);
				return Map.this.isAvailable(realPoint);
			}
		};
	}

	public Point getRealLocationOfGateAtCenter(Country country) {
		return this.centerGates.get(country.getInfo());
	}

	public Point getRealLocationOfGateAtLeft(Country country) {
		return this.leftGates.get(country.getInfo());
	}

	public Point getRealLocationOfGateAtRight(Country country) {
		return this.rightGates.get(country.getInfo());
	}

	public int getSize() {
		return size;
	}

	public Soldier getSoldier(Country country) {
		return this.soldiers.get(country.getInfo());
	}

	public Tile getTile(int x, int y) {
		return this.getTile(new Point(x, y));
	}

	public Tile getTile(Point p) {
		return this.tiles.get(p);
	}

	public Country getTileOwner(int x, int y) {
		return this.getTileOwner(new Point(x, y));
	}

	public Country getTileOwner(Point p) {
		final Tile t = this.tiles.get(p);
		if (t == null) {
			return null;
		}
		return t.getOwner();
	}

	/**
	 * Returns the live map itself, so changes made through it change the board.
	 */
	TreeMap<Point, Tile> getTiles() {
		return tiles;
	}

	public boolean isAvailable(int x, int y) {
		return this.isAvailable(Point.create(x, y));
	}

	/**
	 * Any stored tile counts, walls included.
	 */
	public boolean isAvailable(Point p) {
		return this.tiles.containsKey(p);
	}

	/**
	 * The bounds keep x+1 and y+1 inside 0..size-1. The method counts the road tiles in the block:
	 * two swap places, three cycle around the one fixed non-road tile, and four all cycle. With
	 * zero or one road tile nothing moves. No soldier or ownership check is made here.
	 */
	public void rotateLeft(int x, int y) {
		final int max = size - 2;
		if (x < 0 || max < x) {
			return;
		}
		if (y < 0 || max < y) {
			return;
		}

		final Tile p00 = this.getTile(x, y);
		final Tile p01 = this.getTile(x, y + 1);
		final Tile p10 = this.getTile(x + 1, y);
		final Tile p11 = this.getTile(x + 1, y + 1);

		int rotateCount = 0;
		rotateCount += p00.isRotatable() ? 1 : 0;
		rotateCount += p01.isRotatable() ? 1 : 0;
		rotateCount += p10.isRotatable() ? 1 : 0;
		rotateCount += p11.isRotatable() ? 1 : 0;

		switch (rotateCount) {
		case 1:
			// 回転出来ない - スルー
			break;
		case 2:
			// 2つを入れ替え
			this.exchange(x, y);
			break;
		// Each branch keeps the one non-road tile in place and moves the other three through the
		// three-point shift.
		case 3: {
			// 3つを回転
			if (!p00.isRotatable()) {
				// p10 -> p01,p11 -> p10,p01 -> p11
				this.shift(x + 0, y + 1, x + 1, y + 0, x + 1, y + 1);
			} else if (!p01.isRotatable()) {
				// p10 -> p00,p11 -> p10,p00 -> p11
				this.shift(x + 0, y + 0, x + 1, y, x + 1, y + 1);
			} else if (!p10.isRotatable()) {
				// p00 -> p01,p01 -> p11,p11 -> p00
				this.shift(x + 0, y + 0, x + 1, y + 1, x + 0, y + 1);
			} else if (!p11.isRotatable()) {
				// p10 -> p00,p01 -> p10,p00 -> p01
				this.shift(x + 0, y + 0, x + 1, y + 0, x + 0, y + 1);
			}

			break;
		}
		// Four-way cycle: the tile at (x+1,y) goes to (x,y), (x+1,y+1) goes to (x+1,y), (x,y+1)
		// goes to (x+1,y+1), and (x,y) goes to (x,y+1).
		case 4:
			// 4つを回転
			// p10 -> p00,p11 -> p10,p01 -> p11,p00 -> p01
			this.shift(x + 0, y + 0, x + 1, y + 0, x + 1, y + 1, x + 0, y + 1);
			break;
		}

	}

	public void rotateLeft(Point location) {
		this.rotateLeft(location.x, location.y);
	}

	/**
	 * Same bounds and counting as rotateLeft, but the three- and four-tile cycles run the other
	 * way, so a right turn undoes a left turn at the same corner. The two-road swap is identical
	 * in both directions.
	 */
	public void rotateRight(int x, int y) {
		final int max = size - 2;
		if (x < 0 || max < x) {
			return;
		}
		if (y < 0 || max < y) {
			return;
		}
		final Tile p00 = this.getTile(x, y);
		final Tile p01 = this.getTile(x, y + 1);
		final Tile p10 = this.getTile(x + 1, y);
		final Tile p11 = this.getTile(x + 1, y + 1);

		int rotateCount = 0;
		rotateCount += p00.isRotatable() ? 1 : 0;
		rotateCount += p01.isRotatable() ? 1 : 0;
		rotateCount += p10.isRotatable() ? 1 : 0;
		rotateCount += p11.isRotatable() ? 1 : 0;

		switch (rotateCount) {
		case 1:
			// 回転出来ない - スルー
			break;
		case 2:
			// 2つを入れ替え
			this.exchange(x, y);
			break;
		case 3: {
			// 3つを回転
			if (!p00.isRotatable()) {
				// p11 -> p01,p10 -> p11,p01 -> p10
				this.shift(x + 0, y + 1, x + 1, y + 1, x + 1, y + 0);
			} else if (!p01.isRotatable()) {
				// p11 -> p00,p10 -> p11,p00 -> p10
				this.shift(x + 0, y + 0, x + 1, y + 1, x + 1, y + 0);
			} else if (!p10.isRotatable()) {
				// p01 -> p00,p11 -> p01,p00 -> p11
				this.shift(x + 0, y + 0, x + 0, y + 1, x + 1, y + 1);
			} else if (!p11.isRotatable()) {
				// p01 -> p00,p10 -> p01,p00 -> p10
				this.shift(x + 0, y + 0, x + 0, y + 1, x + 1, y + 0);
			}

			break;
		}
		case 4:
			// 4つを回転
			// p00 <- p01,p01 <- p11,p11 <- p10,p10 <- p00
			this.shift(x + 0, y + 0, x + 0, y + 1, x + 1, y + 1, x + 1, y + 0);
			break;
		}

	}

	public void rotateRight(Point location) {
		this.rotateRight(location.x, location.y);
	}

	public void setTile(int x, int y, Tile tile) {
		this.setTile(new Point(x, y), tile);
	}

	public void setTile(Point p, Tile tile) {
		this.tiles.put(p, tile);
	}

	/**
	 * x1,y1 <-> x2,y2の入れ替え
	 *
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	private void shift(int x1, int y1, int x2, int y2) {
		// Saving the first tile in t before overwriting it keeps it from being lost in the swap.
		final Tile t = this.getTile(x1, y1);
		this.setTile(x1, y1, this.getTile(x2, y2));
		this.setTile(x2, y2, t);
	}

	/**
	 * x1,y1 <- x2,y2 <- x3,y3 <- x1,y1 の入れ替え
	 *
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param x3
	 * @param y3
	 */
	private void shift(int x1, int y1, int x2, int y2, int x3, int y3) {
		// The first tile is saved, each point takes the next point's tile, and the last point
		// takes the saved one.
		final Tile t = this.getTile(x1, y1);
		this.setTile(x1, y1, this.getTile(x2, y2));
		this.setTile(x2, y2, this.getTile(x3, y3));
		this.setTile(x3, y3, t);
	}

	/**
	 * x1,y1 <- x2,y2 <- x3,y3 <- x4,y4 <- x1,y1 の入れ替え
	 *
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param x3
	 * @param y3
	 * @param x4
	 * @param y4
	 */
	private void shift(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
		final Tile t = this.getTile(x1, y1);
		this.setTile(x1, y1, this.getTile(x2, y2));
		this.setTile(x2, y2, this.getTile(x3, y3));
		this.setTile(x3, y3, this.getTile(x4, y4));
		this.setTile(x4, y4, t);
	}

}
