/*
 * Converts points and directions between a player's virtual frame and the real board frame used by
 * Map. Id1 leaves values unchanged, while Id2, Id3 and Id4 turn the board by one, two and three
 * quarter turns. Each getReal method is undone by the matching getVirtual one. Tile points use
 * size-1, while cursor points use size-2 because a cursor names the top-left tile of a 2x2 block.
 */
package jp.ac.zenvirio.quinte.entity;

import jp.ac.zenvirio.quinte.GameSettings;
import jp.ac.zenvirio.quinte.api.Direction;
import jp.ac.zenvirio.quinte.api.Point;

public enum PlayerId {
	Id1, Id2, Id3, Id4;

	/**
	 * With size 9, Id3 maps cursor (0,0) to (7,7). That block covers (7..8, 7..8), the half-turned
	 * image of the block at (0..1, 0..1). The tile transform would give (8,8) and push the block
	 * off the board.
	 */
	public Point getRealCursorPoint(int x, int y) {
		final int size = GameSettings.getSize();
		switch (this) {
		case Id2:
			return new Point(size - 2 - y, x);
		case Id3:
			return new Point(size - 2 - x, size - 2 - y);
		case Id4:
			return new Point(y, size - 2 - x);
		default:
			return new Point(x, y);
		}
	}

	public Point getRealCursorPoint(Point p) {
		return this.getRealCursorPoint(p.x, p.y);
	}

	/**
	 * Id2 moves each direction one step along the cycle UP, RIGHT, DOWN, LEFT, Id3 two steps and
	 * Id4 three. For Id1, or an unmatched value, d comes back as given.
	 */
	public Direction getRealDirection(Direction d) {
		switch (this) {
		case Id2:
			if (d == Direction.UP) {
				return Direction.RIGHT;
			} else if (d == Direction.RIGHT) {
				return Direction.DOWN;
			} else if (d == Direction.DOWN) {
				return Direction.LEFT;
			} else if (d == Direction.LEFT) {
				return Direction.UP;
			}
			break;
		case Id3:
			if (d == Direction.UP) {
				return Direction.DOWN;
			} else if (d == Direction.RIGHT) {
				return Direction.LEFT;
			} else if (d == Direction.DOWN) {
				return Direction.UP;
			} else if (d == Direction.LEFT) {
				return Direction.RIGHT;
			}
			break;
		case Id4:
			if (d == Direction.UP) {
				return Direction.LEFT;
			} else if (d == Direction.RIGHT) {
				return Direction.UP;
			} else if (d == Direction.DOWN) {
				return Direction.RIGHT;
			} else if (d == Direction.LEFT) {
				return Direction.DOWN;
			}
			break;
		default:
			break;
		}
		return d;
	}

	/**
	 * With size 9 and Id2, virtual (1,8) becomes real (0,1), and getVirtualPoint turns (0,1) back
	 * into (1,8).
	 */
	public Point getRealPoint(int x, int y) {
		final int size = GameSettings.getSize();
		switch (this) {
		case Id2:
			return new Point(size - 1 - y, x);
		case Id3:
			return new Point(size - 1 - x, size - 1 - y);
		case Id4:
			return new Point(y, size - 1 - x);
		default:
			return new Point(x, y);
		}
	}

	public Point getRealPoint(Point p) {
		// A null point gives null here, whereas the other Point overloads read p.x directly.
		if (p == null) {
			return null;
		}
		return this.getRealPoint(p.x, p.y);
	}

	/**
	 * Inverse of getRealCursorPoint: for Id2, real (size-2-y, x) maps back through (y, size-2-x)
	 * to (x, y).
	 */
	public Point getVirtualCursorPoint(int x, int y) {
		final int size = GameSettings.getSize();
		switch (this) {
		case Id2:
			return new Point(y, size - 2 - x);
		case Id3:
			return new Point(size - 2 - x, size - 2 - y);
		case Id4:
			return new Point(size - 2 - y, x);
		default:
			return new Point(x, y);
		}
	}

	public Point getVirtualCursorPoint(Point p) {
		return this.getVirtualCursorPoint(p.x, p.y);
	}

	/**
	 * Inverse of getRealDirection: Id2 and Id4 trade mappings, and Id3 is its own inverse.
	 */
	public Direction getVirtualDirection(Direction d) {
		switch (this) {
		case Id2:
			if (d == Direction.UP) {
				return Direction.LEFT;
			} else if (d == Direction.RIGHT) {
				return Direction.UP;
			} else if (d == Direction.DOWN) {
				return Direction.RIGHT;
			} else if (d == Direction.LEFT) {
				return Direction.DOWN;
			}
			break;
		case Id3:
			if (d == Direction.UP) {
				return Direction.DOWN;
			} else if (d == Direction.RIGHT) {
				return Direction.LEFT;
			} else if (d == Direction.DOWN) {
				return Direction.UP;
			} else if (d == Direction.LEFT) {
				return Direction.RIGHT;
			}
			break;
		case Id4:
			if (d == Direction.UP) {
				return Direction.RIGHT;
			} else if (d == Direction.RIGHT) {
				return Direction.DOWN;
			} else if (d == Direction.DOWN) {
				return Direction.LEFT;
			} else if (d == Direction.LEFT) {
				return Direction.UP;
			}
			break;
		default:
			break;
		}
		return d;
	}

	public Point getVirtualPoint(int x, int y) {
		final int size = GameSettings.getSize();
		switch (this) {
		case Id2:
			return new Point(y, size - 1 - x);
		case Id3:
			return new Point(size - 1 - x, size - 1 - y);
		case Id4:
			return new Point(size - 1 - y, x);
		default:
			return new Point(x, y);
		}
	}

	public Point getVirtualPoint(Point p) {
		return this.getVirtualPoint(p.x, p.y);
	}

}
