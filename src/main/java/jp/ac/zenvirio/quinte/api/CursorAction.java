package jp.ac.zenvirio.quinte.api;

/**
 * カーソルの行動を表します。<br>
 * 行き先の位置とどのように回転するかを示すType を持ちます。
 *
 */
public class CursorAction {
    private final RotateType type;
    /**
     * The location holds the destination as given; its x and y are read back unchanged by getX and
     * getY.
     */
    private final Point location;

    /**
     * カーソルの行動を生成します。
     * @param type 回転のタイプ
     * @param x   X座標
     * @param y    Y座標
     */
    public CursorAction(RotateType type, int x, int y) {
        this.type = type;
        this.location = new Point(x, y);
    }

    /**
     * カーソルの行動を生成します。
     * @param type 回転のタイプ
     * @param location      移動先座標
     */
    public CursorAction(RotateType type, Point location) {
        this.type = type;
        // The given Point is stored as is, not copied. A null location makes getX and getY throw a
        // NullPointerException.
        this.location = location;
    }

    /**
     * カーソルの移動先座標を取得します。
     * @return 移動先座標
     */
    public Point getLocation() {
        return location;
    }

    /**
     * 回転のTypeを取得します。
     * @return Type
     */
    public RotateType getType() {
        return type;
    }

    /**
     * カーソルの移動先のX座標を取得します。
     * @return X座標
     */
    public int getX() {
        return location.x;
    }

    /**
     * カーソルの移動先のY座標を取得します。
     * @return Y座標
     */
    public int getY() {
        return location.y;
    }
}
