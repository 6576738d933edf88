/*
 * Wraps one Player. Each run asks it for its next cursor and soldier actions and keeps the answers
 * for the getters until the next run.
 */
package jp.ac.zenvirio.quinte.entity;

import jp.ac.zenvirio.quinte.GameSettings;
import jp.ac.zenvirio.quinte.api.CursorAction;
import jp.ac.zenvirio.quinte.api.GameInfo;
import jp.ac.zenvirio.quinte.api.Player;
import jp.ac.zenvirio.quinte.api.SoldierAction;

public class PlayerRunner {
	private final Player player;
	private CursorAction nextCursorAction;
	private SoldierAction nextSoldierAction;

	public PlayerRunner(Player player) {
		this.player = player;
	}

	/**
	 * Uses the player's simple class name, cut to at most the configured display limit.
	 */
	public final String getName() {
		String name = player.getClass().getSimpleName();
		int end = Math.min(GameSettings.getLimitSizeOfDisplayName(), name.length());
		return name.substring(0, end);
	}

	public final CursorAction getNextCursorAction() {
		return nextCursorAction;
	}

	public final SoldierAction getNextSoldierAction() {
		return nextSoldierAction;
	}

	/**
	 * Both actions are cleared first, so a failed call leaves null rather than last turn's action.
	 * Each call is guarded separately, so a cursor failure still lets the soldier request run.
	 */
	public void run(GameInfo info) {
		this.nextCursorAction = null;
		this.nextSoldierAction = null;

		try {
			this.nextCursorAction = player.nextCursorAction(info);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			this.nextSoldierAction = player.nextSoldierAction(info);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
