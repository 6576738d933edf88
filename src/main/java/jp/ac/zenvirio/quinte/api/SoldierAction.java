/*
 * Soldier moves, plus NONE for standing still. Both conversions index by ordinal, so the first
 * four constants must keep Direction's order.
 */
package jp.ac.zenvirio.quinte.api;

/**
 * 兵士の動作を示します。
 *
 */
public enum SoldierAction {
    RIGHT, UP, LEFT, DOWN, NONE;

    /**
     * DirectionからSoldierActionを作成します。
     *
     * @param direction 変換元のDirection
     * @return 変換したSoldierAction
     */
    public static SoldierAction fromDirection(Direction direction) {
        // A null direction maps to NONE instead of failing on ordinal().
        if(direction == null) {
            return NONE;
        }
        
        return SoldierAction.values()[direction.ordinal()];
    }

    /**
     * 動作に対応したDirectionを取得します。<br>
     * SoldierAction.NONEに対応するDirectionはありません。<br>
     * 動作がSoldierAction.NONEの場合はnullが返されます。
     *
     * @return 動作に対応したDirection（SoldierAction.NONEの場合はnull）
     */
    public Direction toDirection() {
        final int index = ordinal();
        // Only NONE has ordinal 4 or above, so only NONE yields null.
        if(index < 4) {
            return Direction.values()[index];
        } else {
            return null;
        }
    }
}
