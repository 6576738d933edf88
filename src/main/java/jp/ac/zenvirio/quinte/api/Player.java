package jp.ac.zenvirio.quinte.api;

/**
 * このクラスを継承することで、実際のプログラムを作成します。
 *
 */
public abstract class Player {
    /**
     * カーソルを移動する時に呼ばれます。
     * @param gameInfo ゲームの情報
     * @return カーソルの行動
     */
    public abstract CursorAction nextCursorAction(GameInfo gameInfo);

    /**
     * 次の兵士の動く方向を返します。
     * @param gameInfo 今のゲームの情報
     * @return 次の兵士の動く方向
     */
    public abstract SoldierAction nextSoldierAction(GameInfo gameInfo);

}
