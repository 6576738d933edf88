package jp.ac.zenvirio.quinte.api;

/**
 * フィールド（盤面）の情報を取得します。
 *
 */
public interface MapInfo {

    /**
     * タイルの回転可能判定をします。
     * @param p 回転したい地点
     * @return 回転可能な場合true,そうでない場合false
     */
    public boolean canRotate(Point p);

    /**
     * タイルの回転可能判定をします。
     * @param x 回転したい地点のx座標
     * @param y 回転したい地点のy座標
     * @return 回転可能な場合true,そうでない場合false
     */
    public boolean canRotate(int x, int y);

    /**
     * 各国の左ゲートの位置を取得します。
     * @param countryInfo 国
     * @return 左ゲートの場所
     */
    public Point getLeftGateLocation(CountryInfo countryInfo);

    /**
     * 各国の中央ゲートの位置を取得します。
     * @param countryInfo 国
     * @return 中央ゲートの場所
     */
    public Point getCenterGateLocation(CountryInfo countryInfo);

    /**
     * 各国の右ゲートの位置を取得します。
     * @param countryInfo 国
     * @return 右ゲートの場所
     */
    public Point getRightGateLocation(CountryInfo countryInfo);

    /**
     * フィールドの各軸の長さを得ます。
     * @return フィールドの長さ
     */
    public int getSize();

    /**
     * タイルの情報を取得します。
     * @param p 調べたい地点
     * @return タイルの情報
     */
    public TileInfo getTile(Point p);

    /**
     * タイルの情報を取得します。
     * @param x 調べたい地点のx座標
     * @param y 調べたい地点のy座標
     * @return タイルの情報
     */
    public TileInfo getTile(int x, int y);

    /**
     * タイルを所有している国の情報を取得します。
     * @param p 調べたい地点
     * @return タイルを所有している国の情報
     */
    public CountryInfo getTileOwner(Point p);

    /**
     * タイルを所有している国の情報を取得します。
     * @param x 調べたい地点のx座標
     * @param y 調べたい地点のy座標
     * @return タイルを所有している国の情報
     */
    public CountryInfo getTileOwner(int x, int y);

    /**
     * 存在する位置か否かの判定をします。
     * @param p 調べたい地点
     * @return 存在する場合true,そうでない場合false
     */
    public boolean isAvailable(Point p);

    /**
     * 存在する位置か否かの判定をします。
     * @param x 調べたい地点のx座標
     * @param y 調べたい地点のy座標
     * @return 存在する場合true,そうでない場合false
     */
    public boolean isAvailable(int x, int y);

    /**
     * カーソルの情報を取得します。
     * @param countryInfo 国
     * @return 国のこのカーソルの情報
     */
    public CursorInfo getCursor(CountryInfo countryInfo);

    /**
     * 兵士の情報を取得します。
     * @param countryInfo 国
     * @return 国のこの兵士の情報
     */
    public SoldierInfo getSoldier(CountryInfo countryInfo);
}
