package jp.ac.zenvirio.quinte.api;

/**
 * 盤面や各国の状態を取得するインターフェースです。<br>
 * このインターフェースを通して、AI開発に必要なゲームの情報を得ることが出来ます。
 *
 */
public interface GameInfo {

    /**
     * 時間を返します。
     *
     * @return ゲーム開始から経過したターン数
     *
     */
    public int getTime();

    /**
     * フィールドの情報を返します。<br>
     * MapInfoを用いてフィールドの情報を取得できます。
     *
     * @return フィールドの情報
     *
     */
    public MapInfo getMap();

    /**
     * 自分の旗の情報を返します。
     *
     * @return 自分の旗の情報
     *
     */
    public CountryInfo getMyCountry();

    /**
     * あなたの国の反対にある国の旗の情報を返します。
     *
     * @return 相手の旗の情報
     */
    public CountryInfo getOppositeCountry();

    /**
     * あなたの国の左にある国の旗の情報を返します。
     *
     * @return 左にある国の情報
     */
    public CountryInfo getLeftCountry();

    /**
     * あなたの国の右にある国の旗の情報を返します。
     *
     * @return 右にある国の旗の情報
     */
    public CountryInfo getRightCountry();

    /**
     * 自分のカーソルの情報を返します。
     * @return 自分のカーソルの情報
     */
    public CursorInfo getMyCursor();

    /**
     * 自分のフィールドにいる兵士の情報を返します。
     * @return 自分の兵士の情報
     */
    public SoldierInfo getMySoldier();

    /**
     * あなたの国にある左ゲートの位置を返します。
     * @return 左ゲートの場所
     */
    public Point getMyLeftGateLocation();

    /**
     * あなたの国にある中央ゲートの位置を返します。
     * @return 中央ゲートの場所
     */
    public Point getMyCenterGateLocation();

    /**
     * あなたの国にある右ゲートの位置を返します。
     * @return 右ゲートの場所
     */
    public Point getMyRightGateLocation();
}
