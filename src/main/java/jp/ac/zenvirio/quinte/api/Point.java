/*
 * Immutable board coordinate with equality by value, ordered row first (y), then x; create()
 * builds the same object as the constructor.
 */
package jp.ac.zenvirio.quinte.api;

/**
 * 盤面上の座標を表します。<br>
 * 同じ座標の点は等しく、Mapのキーとしてy、xの順に並びます。
 *
 */
public class Point implements Comparable<Point> {
    /**
     * 座標を生成します。
     * @param x X座標
     * @param y Y座標
     * @return 座標
     */
    public static Point create(int x, int y) {
        return new Point(x, y);
    }

    public final int x;
    public final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * この座標からpを引いた座標を返します。
     * @param p 引く座標
     * @return 差の座標
     */
    public Point sub(Point p) {
        return new Point(x - p.x, y - p.y);
    }

    @Override
    public int compareTo(Point o) {
        // Rows decide first, so (5,1) sorts before (0,2) because 1 < 2, and x only breaks ties
        // within a row.
        if(y != o.y) {
            return Integer.compare(y, o.y);
        }
        return Integer.compare(x, o.x);
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof Point)) {
            return false;
        }
        final Point p = (Point)obj;
        return x == p.x && y == p.y;
    }

    @Override
    public int hashCode() {
        // Equal points get equal hashes, as equals requires; for example (4,16) gives 31*4+16 =
        // 140.
        return 31 * x + y;
    }
}
