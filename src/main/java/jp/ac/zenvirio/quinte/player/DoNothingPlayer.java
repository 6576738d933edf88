/*
 * A player that returns null for every cursor and soldier action, so it never acts.
 */
package jp.ac.zenvirio.quinte.player;

import jp.ac.zenvirio.quinte.api.CursorAction;
import jp.ac.zenvirio.quinte.api.GameInfo;
import jp.ac.zenvirio.quinte.api.Player;
import jp.ac.zenvirio.quinte.api.SoldierAction;

/**
 * <strong>何もしないプレイヤー実装クラスです。</strong>
 *
 */
public class DoNothingPlayer extends Player {

	/**
	 * 次のカーソルアクションを決定します。
	 */
	@Override
	public CursorAction nextCursorAction(GameInfo gameInfo) {
		// Returns null here, the same value that AI_numelo2 uses for a turn in which it does
		// nothing.
		return null;
	}

	/**
	 * 次の兵士アクションを決定します。
	 */
	@Override
	public SoldierAction nextSoldierAction(GameInfo gameInfo) {
		return null;
	}

}
