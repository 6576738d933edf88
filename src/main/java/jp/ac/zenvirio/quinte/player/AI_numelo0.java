/*
 * A player that never acts: it returns no cursor action, which moveCursor ignores, and always
 * returns SoldierAction.NONE for the soldier.
 */
package jp.ac.zenvirio.quinte.player;

import jp.ac.zenvirio.quinte.api.CursorAction;
import jp.ac.zenvirio.quinte.api.GameInfo;
import jp.ac.zenvirio.quinte.api.Player;
import jp.ac.zenvirio.quinte.api.SoldierAction;

/**
 * 何も行動しないプレーヤ
 */
public class AI_numelo0 extends Player
{
	@Override
	public CursorAction nextCursorAction(GameInfo gameInfo) {
		return null;
	}

	@Override
	public SoldierAction nextSoldierAction(GameInfo gameInfo) {
		return SoldierAction.NONE;
	}
}
