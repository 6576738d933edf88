/*
 * Applies one player's cursor and soldier actions to the map. Each action is given in the player's
 * own view; the Country turns it into board coordinates and directions, the map checks it, and
 * then it is applied. A soldier that steps onto an enemy gate moves score through
 * ScoreManager.absorb and is then reset.
 */
package jp.ac.zenvirio.quinte.logic;

import jp.ac.zenvirio.quinte.GameSettings;
import jp.ac.zenvirio.quinte.api.CursorAction;
import jp.ac.zenvirio.quinte.api.Direction;
import jp.ac.zenvirio.quinte.api.Point;
import jp.ac.zenvirio.quinte.api.SoldierAction;
import jp.ac.zenvirio.quinte.entity.Country;
import jp.ac.zenvirio.quinte.entity.Cursor;
import jp.ac.zenvirio.quinte.entity.Map;
import jp.ac.zenvirio.quinte.entity.Soldier;
import jp.ac.zenvirio.quinte.entity.Tile;

/**
 * 各プレーヤの行動をMapのクラスに適用します
 */
public class MoveManager
{
	/**
	 * 兵士の攻撃対象の門を攻撃します
	 */
	private static void attackGate(Soldier atkSoldier, Country defCountry,
	  boolean isCenterGate, int restTime)
	{
		Country atkCountry = atkSoldier.getOwner();

		// Stepping onto a gate of one's own country does nothing: no score change, no sound and no
		// reset.
		if(atkCountry == defCountry)
		{
			// 自分の領土だったときは何も行わない
			return;
		}

		double absorbRate = (isCenterGate == true) ? GameSettings
		  .getAbsorbRateAtCenterGate() : GameSettings
		  .getAbsorbRateAtLeftRightGate();

		if(atkSoldier.isSuper())
		{
			// A super soldier scales the base rate; for example, a base of 0.1 with a power-up
			// rate of 2 becomes 0.2.
			absorbRate *= GameSettings.getPowerUpRate();
		}

		ScoreManager.absorb(atkCountry, defCountry, absorbRate);

		if(isCenterGate == true)
		{
			atkSoldier.playDamageSound2();
		}
		else
		{
			atkSoldier.playDamageSound();
		}

		// 兵士を削除(プレイヤーをもとに戻すイメージ)
		atkSoldier.initialize();

		// Runs after initialize, so when the remaining time is at or under the threshold the reset
		// soldier is turned super.
		if(restTime <= GameSettings.getSuperSoldierTime())
		{
			atkSoldier.changeSuperSoldier();
		}
	}

	/**
	 * カーソルを動かします
	 */
	public static void moveCursor(Map map, Country country, CursorAction action)
	{
		if(action == null)
		{
			return;
		}

		Cursor cursor = map.getCursor(country);

		Point location = action.getLocation();

		// 次の座標が指定されていたら移動
		if(location != null)
		{
			// プレイヤーが違うときは回転させ、このプレイヤーにとってのカーソルの座標を出力する。
			location = country.getRealCursorPoint(location);

			// 座標がマップの中にあるかもチェックしてほしい
			cursor.setLocation(location);
		}

		// 回転
		location = cursor.getLocation();

		// Rotation uses the cursor's current location, so an action without a location still
		// rotates where the cursor already is.
		if(map.canRotate(location, country) == false)
		{
			return; // 自分の区画内でない
		}

		// Any other action type only moves the cursor.
		switch(action.getType())
		{
			case CLOCKWISE:
				// 右回転させる
				map.rotateRight(location);
				break;
			case ANTICLOCKWISE:
				// 左回転させる
				map.rotateLeft(location);
				break;
		}
	}

	/**
	 * 兵士を動かします
	 */
	public static void moveSoldier(Map map, Country country,
	  SoldierAction action, int restTime)
	{
		if(action == null)
		{
			return;
		}

		Soldier soldier = map.getSoldier(country);
		Direction direction = action.toDirection();

		if(direction == null)
		{
			return;
		}
		// Converted to a board direction before the target square is computed.
		direction = country.getRealDirection(direction);

		// 移動先の座標を取得
		Point newLocation = direction.moveFrom(soldier.getLocation());

		// 兵隊の向きを変える。
		soldier.setDirection(direction);

		// The facing set just above stays even when one of the checks below stops the move.
		Tile tile = map.getTile(newLocation);
		if(tile == null)
		{
			return; // 盤面外
		}

		if(tile.isMovable() == false)
		{
			return; // 移動不可能
		}

		// A soldier may enter only tiles owned by its own country, or gates of any owner.
		if(tile.getOwner() != country && tile.isGate() == false)
		{
			return; // この陣地の獲得が終わっていない。ゲートではない。
		}

		// 移動した先の座標をセット
		soldier.setLocation(newLocation);
		soldier.footStateIncrement();

		// 門を攻撃するか
		tile = map.getTile(newLocation);
		// Only gate tiles trigger an attack. The big gate uses the center-gate rate and the second
		// damage sound.
		switch(tile.getType())
		{
			case BIG_GATE:
				attackGate(soldier, tile.getOwner(), true, restTime);
				break;
			case SMALL_GATE:
				attackGate(soldier, tile.getOwner(), false, restTime);
				break;
		}
	}

	/**
	 * インスタンス化を禁止
	 */
	private MoveManager()
	{}

}
