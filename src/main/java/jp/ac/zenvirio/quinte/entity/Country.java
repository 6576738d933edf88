package jp.ac.zenvirio.quinte.entity;

import jp.ac.zenvirio.quinte.GameSettings;
import jp.ac.zenvirio.quinte.api.CountryInfo;
import jp.ac.zenvirio.quinte.api.Direction;
import jp.ac.zenvirio.quinte.api.Player;
import jp.ac.zenvirio.quinte.api.Point;

/**
 * 国の状態を保持します。<br>
 * <br>
 *
 */
public class Country {
    /**
     * プレイヤーのAIを実行するもの
     */
    private final PlayerRunner playerRunner;

    /**
     * プレイヤーID ID1〜ID4
     */
    private final PlayerId playerId;

    /**
     * スコア
     */
    private int score;

    /**
     * This read-only view is handed to players. It exposes only the score and offers no way to
     * change it.
     */
    private final CountryInfo info;

    /**
     * コンストラクタ<br>
     * 初期必須項目を設定し、勝手に初期化されるものを初期化する<br>
     *
     * @param player プレイヤー
     * @param playerId プレイヤーID
     */
    public Country(Player player, PlayerId playerId) {
        this.playerRunner = new PlayerRunner(player);
        this.playerId = playerId;

        // The initial score is read once, at construction. Countries built before a change to
        // GameSettings keep the old value.
        this.score = GameSettings.getInitialScore();

        // The same view instance is returned on every getInfo call, so == comparisons between
        // CountryInfo values stay consistent. getScore reads the live score, so the view reflects
        // later setScore calls.
        this.info = new CountryInfo() {
            @Override
            public int getScore() {
                return Country.this.getScore();
            }
        };
    }

    public CountryInfo getInfo() {
        return info;
    }

    public PlayerId getPlayerId() {
        return playerId;
    }

    public PlayerRunner getPlayerRunner() {
        return playerRunner;
    }

    /**
     * カーソルの仮想座標を実座標に変換します。<br>
     *
     * @param x CursorのX座標（仮想）
     * @param y CursorのY座標（仮想）
     * @return CursorのPoint座標（実）
     */
    public Point getRealCursorPoint(int x, int y) {
        // Virtual coordinates are this country's own frame. All conversions are delegated to its
        // PlayerId.
        return getRealCursorPoint(new Point(x, y));
    }

    /**
     * カーソルの仮想座標を実座標に変換します。<br>
     *
     * @param p CursorのPoint座標（仮想）
     * @return CursorのPoint座標（実）
     */
    public Point getRealCursorPoint(Point p) {
        return playerId.getRealCursorPoint(p);
    }

    /**
     * 仮想の方向を実際の方向に変換します。<br>
     *
     * @param d Direction（仮想）
     * @return Direction（実）
     */
    public Direction getRealDirection(Direction d) {
        return playerId.getRealDirection(d);
    }

    /**
     * 仮想座標を実座標に変換します。<br>
     *
     * @param x 仮想座標
     * @param y 仮想座標
     * @return 実座標
     */
    public Point getRealPoint(int x, int y) {
        return getRealPoint(new Point(x, y));
    }

    /**
     * 仮想座標を実座標に変換します。<br>
     *
     * @param p 仮想座標
     * @return 実座標
     */
    public Point getRealPoint(Point p) {
        return playerId.getRealPoint(p);
    }

    /**
     * スコアを取得します
     * @return スコア
     */
    public int getScore() {
        return score;
    }

    /**
     * カーソルの実座標を仮想座標に変換します。<br>
     *
     * @param x CursorのX座標（実）
     * @param y CursorのY座標（実）
     * @return CursorのPoint座標（仮想）
     */
    public Point getVirtualCursorPoint(int x, int y) {
        return playerId.getVirtualCursorPoint(x, y);
    }

    /**
     * カーソルの実座標を仮想座標に変換します。<br>
     *
     * @param p CursorのPoint座標（実）
     * @return CursorのPoint座標（仮想）
     */
    public Point getVirtualCursorPoint(Point p) {
        return playerId.getVirtualCursorPoint(p);
    }

    /**
     * 実際の方向を仮想の方向に変換します。<br>
     *
     * @param d Direction（実）
     * @return Direction（仮想）
     */
    public Direction getVirtualDirection(Direction d) {
        return playerId.getVirtualDirection(d);
    }

    /**
     * 実座標を仮想座標に変換します。<br>
     *
     * @param x 実座標
     * @param y 実座標
     * @return 仮想座標
     */
    public Point getVirtualPoint(int x, int y) {
        return playerId.getVirtualPoint(x, y);
    }

    /**
     * 実座標を仮想座標に変換します。<br>
     *
     * @param p 実座標
     * @return 仮想座標
     */
    public Point getVirtualPoint(Point p) {
        return playerId.getVirtualPoint(p);
    }

    /**
     * スコアを設定します。
     * @param score スコア
     */
    public void setScore(int score) {
        // No range check is done here; any int, including negative values, is stored.
        this.score = score;
    }
}
