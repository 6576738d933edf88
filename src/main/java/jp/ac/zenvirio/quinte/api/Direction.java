package jp.ac.zenvirio.quinte.api;

/**
 * 移動の方向を示します。<br>
 * 定数の並びはSoldierActionと同じで、経路探索で同じ手数の経路を選ぶ順にもなります。
 *
 */
public enum Direction {
    /**
     * 右です。
     */
    RIGHT(1, 0),
    /**
     * 上です。
     */
    UP(0, -1),
    /**
     * 左です。
     */
    LEFT(-1, 0),
    /**
     * 下です。
     */
    DOWN(0, 1);

    private final Point unit;

    private Direction(int dx, int dy) {
        this.unit = new Point(dx, dy);
    }

    /**
     * この方向への1マス分の移動量を返します。
     * @return 移動量
     */
    public Point toPoint() {
        return unit;
    }

    /**
     * fromからこの方向に1マス進んだ座標を返します。
     * @param from 元の座標
     * @return 隣の座標
     */
    public Point moveFrom(Point from) {
        return new Point(from.x + unit.x, from.y + unit.y);
    }

    /**
     * 兵士画像の向きの番号を返します。0が右、1が後ろ(上)、2が左、3が前(下)です。
     * @return 画像の向きの番号
     */
    public int getDirectionIndex() {
        return ordinal();
    }
}
