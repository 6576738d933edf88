package jp.ac.zenvirio.quinte.api;

/**
 * カーソルの情報を取得します。
 *
 */
public interface CursorInfo {
    /**
     * カーソルの位置座標を返します
     *
     * @return 位置座標
     *
     */
    public Point getLocation();

    /**
     * そのカーソルを持つ国の情報を返します。
     * @return 国の情報
     */
    public CountryInfo getOwner();
}
