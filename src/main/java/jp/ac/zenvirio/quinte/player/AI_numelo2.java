/*
 * Runs one player of a tile-rotating game on a board whose coordinates run from 0 to 16. On the
 * cursor side, one call picks a random gate of one of the three other countries and stores a
 * PathSearch route from its own soldier in road. Later calls walk that route over cells already in
 * its own colour, then rotate a nearby 2×2 block of its own tiles toward the first cell that is
 * not. On the soldier side, a flood fill finds the first gate it can reach in a fixed order, and
 * the call stores a route to it that later calls replay one step at a time, with random steps as
 * the fallback. Both entry points reload map and the country fields from GameInfo before using
 * them; the other fields carry each side's plan from one call to the next.
 */
package jp.ac.zenvirio.quinte.player;

import java.util.ArrayList;

import jp.ac.zenvirio.quinte.api.CountryInfo;
import jp.ac.zenvirio.quinte.api.CursorAction;
import jp.ac.zenvirio.quinte.api.Direction;
import jp.ac.zenvirio.quinte.api.GameInfo;
import jp.ac.zenvirio.quinte.api.MapInfo;
import jp.ac.zenvirio.quinte.api.PathSearch;
import jp.ac.zenvirio.quinte.api.Player;
import jp.ac.zenvirio.quinte.api.Point;
import jp.ac.zenvirio.quinte.api.RotateType;
import jp.ac.zenvirio.quinte.api.SoldierAction;

/**
 * <b>AI_numelo2</b>
 * ３ヵ国編用AIバージョン2(暫定版)。<br>
 * １．同色経路探索にて移動先の候補を複数リストアップ<br>
 * ２．ある方向に移動したい時に一番手前のマスを２０×２０の範囲から探す<br>
 * ３．気に入った方とは反対方向に回転させる<br>
 * <br>
 * 改善点：自国の前でクルクル回るのをどうにかする<br>
 *       　配列の座標と画面上の座標がごっちゃになってるのを直す<br>
 *         毎回上から順に探索しているのでマスがなくなると何度も計算する<br>
 *         例えば一番左上が邪魔で後ろが一杯あっても動かすのは一番上になってしまう<br>
 *
 */
public class AI_numelo2 extends Player {
	/**
	 * Refilled on each cursor call by one of the searchBlock methods, nearest ring first; emptied
	 * at the start of every nextCursorAction call.
	 */
	private final ArrayList<Point> pCandidate = new ArrayList<Point>();				// 自国マスのリスト
	/**
	 * Cells the cursor plan has already walked over on the current road; they are kept out of the
	 * candidate lists so that they are not rotated away.
	 */
	private final ArrayList<Point> root = new ArrayList<Point>();					// どこを通ったか記録
	public final int NORTH     = 0;
	public final int SOUTH     = 1;
	public final int WEST      = 2;
	public final int EAST      = 3;
	/**
	 * The search loops run depth from 1 to 19, so candidates lie within Manhattan distance 19 of
	 * the base cell.
	 */
	public final int MAX_DEPTH = 20;
	private int[]	road		= null;		// 目的のゲートまでの経路
	/**
	 * Replaced by nextPoint once the follow loop starts; the row and column choices in
	 * nextCursorAction compare some candidates against it.
	 */
	private Point   curPoint   = new Point(8, 1);
	private Point	nextPoint;
	/**
	 * Index of the next step in road; it is reset to 0 together with road when the route has been
	 * walked to its end.
	 */
	private int		iRoad = 0;
	/**
	 * Holds one of the NORTH..EAST codes. It starts as SOUTH and is set to the road step last
	 * taken, and it chooses both the search direction and the rotation case.
	 */
	private int		direction = 1;			// 移動先、移動対象の方向
	private MapInfo map;
	private CountryInfo myCountry;			// 自分の国の情報
	private CountryInfo leftCountry;		// 左隣の国の情報
	private CountryInfo centerCountry;		// 向かいの国の情報
	private CountryInfo rightCountry;		// 右隣の国の情報

	/**
	 * Indexed [y][x], while map.getTile takes (x, y). A cell is 1 once the flood fill has reached
	 * it, so the 17×17 size must cover map.getSize().
	 */
	int[][] check = new int[17][17];		// 同色経路探索用
	Direction[] soldierPath = null;			// 兵士の移動経路
	int iSoldierPath = 0;					// 兵士の移動経路の現在位置

	/**
	 * 同色経路探索用のcheck配列の初期化
	 */
	private void clearCheck() {
		// Must run before each flood fill, because combineCheck treats any cell that is already 1
		// as visited and would stop there.
		for (int k = 0; k < map.getSize(); k++) {
			for (int j = 0; j < map.getSize(); j++) {
				check[k][j] = 0;
			}
		}
	}

	/**
	 * 自国マスのリストの初期化
	 */
	private void clearList() {
		pCandidate.clear();
	}

	// 同色経路探索
	private int combineCheck(int x, int y, CountryInfo country) {
		// Counts the cells that this call newly marks. The callers here only read the marks in
		// check, not the count.
		int com = 0;

		// Cells off the board add nothing, which ends the recursion at the edges.
		if (x < 0 || 16 < x) return com;
		if (y < 0 || 16 < y) return com;

		// x, yが国と同じ場合は開始
		if (map.getTile(x, y).getOwner() == country || map.getTile(x, y).isGate()) {
			// すでに調べられていなければ開始
			if (check[y][x] == 0) {
				// The cell is marked before recursing, so the four neighbour calls cannot come
				// back to it and loop forever.
				check[y][x] = 1;
				com++;
				com += combineCheck(x - 1, y, country);
				com += combineCheck(x + 1, y, country);
				com += combineCheck(x, y - 1, country);
				com += combineCheck(x, y + 1, country);
			}
		}

		return com;
	}

	// 経路探索関数
	private int[] getPath(int startX, int startY, int distX, int distY) {
		// Passing every Direction lets PathSearch plan a route through any tile, not only
		// own-coloured ones. The codes 0 to 3 in road are then walked cell by cell in
		// nextCursorAction.
		Direction[] tmpPath = PathSearch.getPath(map, new Point(startX, startY), new Point(distX, distY), Direction.values());
		int[] _path = new int[tmpPath.length];
		final int len = tmpPath.length;

		for (int i = 0; i < len; i++) {
			if(tmpPath[i] == Direction.UP){
				_path[i] = NORTH;
			} else if (tmpPath[i] == Direction.DOWN) {
				_path[i] = SOUTH;
			} else if (tmpPath[i] == Direction.LEFT) {
				_path[i] = WEST;
			} else if (tmpPath[i] == Direction.RIGHT) {
				_path[i] = EAST;
			}
		}
		// nextPoint is reset to the route's start here, so the next cursor call begins its follow
		// loop at the soldier's cell.
		nextPoint = new Point(startX, startY);

		return _path;
	}

	// 経路探索(引数は座標指定)
	private int[] getPath(Point start, Point dist) {
		return getPath(start.x, start.y, dist.x, dist.y);
	}

	/**
	 * 指定した座標から2×2の4マスがすべて自国のマスの場合にtrueを返す(範囲外の場合もtrue)
	 * @param x	4マスの左上のX座標
	 * @param y	4マスの左上のY座標
	 * @return	1マスでも自国以外のマスがある場合はfalseを返す
	 */
	private boolean isCube(int x, int y) {
		// Anchors outside 0..15 count as true, because their 2×2 block would leave the board; the
		// moveTo methods then return null instead of a rotation.
		if (x < 0 || 15 < x) return true;
		if (y < 0 || 15 < y) return true;

		// Any one cell of the block not owned by myCountry makes the block worth rotating.
		if (map.getTile(x, y).getOwner() != myCountry) return false;
		if (map.getTile(x, y + 1).getOwner() != myCountry) return false;
		if (map.getTile(x + 1, y).getOwner() != myCountry) return false;
		if (map.getTile(x + 1, y + 1).getOwner() != myCountry) return false;

		return true;
	}

	/**
	 * 指定した座標に到達できるかの判定
	 * @param startX	開始マスのX座標
	 * @param startY	開始マスのY座標
	 * @param distX		目的のマスのX座標
	 * @param distY		目的のマスのY座標
	 * @param country	経路探索する国の情報
	 * @return			到達可能な場合にtrueを返す
	 */
	private boolean isReachable(int startX, int startY, int distX, int distY, CountryInfo country) {
		// Flood fill from the start over own-coloured and gate cells, then a test for whether the
		// destination was marked. A destination that is neither can never be marked.
		clearCheck();
		combineCheck(startX, startY, country);
		if (check[distY][distX] == 1) {
			return true;
		} else {
			return false;
		}
	}

	// 到達判定(引数はPoint指定)
	private boolean isReachable(Point start, Point dist, CountryInfo country) {
		return isReachable(start.x, start.y, dist.x, dist.y, country);
	}

	/**
	 * cursorを利用して兵士が通る経路の可能性のあるマスを下に向かわせる
	 * @param x			マスのX座標
	 * @param y			マスのY座標
	 * @param WorE		WESTまたはEAST
	 */
	private CursorAction moveToDown(int x, int y, int WorE) {
		// For WEST, p becomes the top-right cell of the block anchored at (x-1, y); for EAST, p is
		// its top-left cell at anchor (x, y). A block that is already all own tiles returns null.
		if (WorE == WEST) {
			if (isCube(x - 1, y)) {
				return null;
			}
			return new CursorAction(RotateType.CLOCKWISE, new Point(x - 1, y));
		} else if (WorE == EAST) {
			if (isCube(x, y)) {
				return null;
			}
			return new CursorAction(RotateType.ANTICLOCKWISE, new Point(x, y));
		} else {
			System.err.println("Please set WEST or EAST.");
		}

		return null;
	}

	/**
	 * cursorを利用して兵士が通る経路の可能性のあるマスを左に向かわせる
	 * @param x			マスのX座標
	 * @param y			マスのY座標
	 * @param NorS		NORTHまたはSOUTH
	 */
	private CursorAction moveToLeft(int x, int y, int NorS) {
		// For NORTH the block sits up-left of p with anchor (x-1, y-1), and for SOUTH it sits left
		// of p with anchor (x-1, y). The rotation sense differs so that p moves left in both
		// cases.
		if (NorS == NORTH) {
			if (isCube(x - 1, y - 1)) {
				return null;
			}
			return new CursorAction(RotateType.CLOCKWISE, new Point(x - 1, y - 1));
		} else if (NorS == SOUTH) {
			if (isCube(x - 1, y)) {
				return null;
			}
			return new CursorAction(RotateType.ANTICLOCKWISE, new Point(x - 1, y));
		} else {
			System.err.println("Please set NORTH or SOUTH.");
		}
		return null;
	}

	/**
	 * cursorを利用して兵士が通る経路の可能性のあるマスを右に向かわせる
	 * @param x			マスのX座標
	 * @param y			マスのY座標
	 * @param NorS		NORTHまたはSOUTH
	 */
	private CursorAction moveToRight(int x, int y, int NorS) {
		// For NORTH the anchor is (x, y-1), so p is the bottom-left cell; for SOUTH the anchor is
		// (x, y), so p is the top-left cell.
		if (NorS == NORTH) {
			if (isCube(x, y - 1)) {
				return null;
			}
			return new CursorAction(RotateType.ANTICLOCKWISE, new Point(x, y - 1));
		} else if (NorS == SOUTH) {
			if (isCube(x, y)) {
				return null;
			}

			return new CursorAction(RotateType.CLOCKWISE, new Point(x, y));
		} else {
			System.err.println("Please set NORTH or SOUTH.");
		}

		return null;
	}

	/**
	 * cursorを利用して兵士が通る経路の可能性のあるマスを上に向かわせる
	 * @param x			マスのX座標
	 * @param y			マスのY座標
	 * @param WorE		WESTまたはEAST
	 */
	private CursorAction moveToUp(int x, int y, int WorE) {
		// For WEST the anchor is (x-1, y-1), so p is the bottom-right cell; for EAST the anchor is
		// (x, y-1), so p is the bottom-left cell.
		if (WorE == WEST) {
			if (isCube(x - 1, y - 1)) {
				return null;
			}
			return new CursorAction(RotateType.ANTICLOCKWISE, new Point(x - 1, y - 1));
		} else if (WorE == EAST) {
			if (isCube(x, y - 1)) {
				return null;
			}
			return new CursorAction(RotateType.CLOCKWISE, new Point(x, y - 1));
		} else {
			System.err.println("Please set WEST or EAST.");
		}


		return null;
	}

	@Override
	public CursorAction nextCursorAction(GameInfo gameInfo) {
		// ゲーム状態取得
		map = gameInfo.getMap();
		// Reloaded on every call, because the searches and moveTo methods read these fields rather
		// than gameInfo.
		myCountry = gameInfo.getMyCountry();
		leftCountry = gameInfo.getLeftCountry();
		centerCountry = gameInfo.getOppositeCountry();
		rightCountry = gameInfo.getRightCountry();
		int iCandidate = 0;
		Point p = null;
		CursorAction action = null;

		// pCandidate holds only this turn's candidates; without this step, the emptiness checks in
		// the searchBlock fallbacks would see last turn's cells.
		clearList();		// 自国マスリストの初期化

		// 経路が計算済みなら経路に沿って次に動かすマスを決める
		if(road != null){
			// Steps past every route cell that is already own-coloured or a gate. It stops at the
			// first cell that still needs tiles, which leaves nextPoint on it and curPoint on the
			// cell before it.
			while(((map.getTile(nextPoint.x, nextPoint.y).getOwner() == myCountry) || (map.getTile(nextPoint.x, nextPoint.y).isGate()))){
				curPoint = nextPoint;
				root.add(curPoint);
				// When every step of road has been used, the plan is dropped; the next call then
				// picks a new gate.
				if(iRoad == road.length) {
					road = null;
					iRoad = 0;
					return new CursorAction(RotateType.NONE, null);
				}
				switch(road[iRoad]){
					case NORTH:
						// 兵士の1つ上なら北
						nextPoint = new Point(curPoint.x + 0, curPoint.y - 1);
						break;
					case SOUTH:
						// 兵士の1つ下なら南
						nextPoint = new Point(curPoint.x + 0, curPoint.y + 1);
						break;
					case WEST:
						// 兵士の左なら西
						nextPoint = new Point(curPoint.x - 1, curPoint.y + 0);
						break;
					case EAST:
						// 兵士の右なら東
						nextPoint = new Point(curPoint.x + 1, curPoint.y + 0);
						break;
				}
				// Remembers the direction of the step just taken. It decides which half of the
				// board around nextPoint is searched for tiles to rotate.
				direction = road[iRoad];
				iRoad++;
			}
			// 行きたい方向に敵国があるorナシだったら対応した方向ごとの探索開始
			switch(direction){
				case NORTH:
					searchBlockNorth(nextPoint.x, nextPoint.y);
					break;
				case SOUTH:
					searchBlockSouth(nextPoint.x, nextPoint.y);
					break;
				case WEST:
					searchBlockWest(nextPoint.x, nextPoint.y);
					break;
				case EAST:
					searchBlockEast(nextPoint.x, nextPoint.y);
					break;
			}
			// 範囲内に自分の国がなければ探索しない
			if(pCandidate.size() != 0){
				while (iCandidate < pCandidate.size()) {
					p = pCandidate.get(iCandidate);
					iCandidate++;
					// 指定した座標が回転できない場合は次の候補へ進む
					if (!map.canRotate(p)) {
						continue;
					}

					switch (direction) {
					case NORTH:
						// Example: going NORTH with nextPoint (5,4) and candidate p (6,2) gives
						// 4-2 > 0, so p lies above the target row and moveToDown is asked to move
						// it down.
						if (( nextPoint.y - p.y ) > 0) {
							action = moveToDown(p.x, p.y, WEST);
						} else if(( nextPoint.y - p.y ) < 0) {
							action = moveToUp(p.x, p.y, WEST);
						} else if(( curPoint.x - p.x ) > 0) {
							action = moveToRight(p.x, p.y, NORTH);
						} else {
							action = moveToLeft(p.x, p.y, NORTH);
						}
						break;

					case SOUTH:
						if (( nextPoint.y - p.y ) > 0) {
							action = moveToDown(p.x, p.y, WEST);
						} else if(( nextPoint.y - p.y ) < 0) {
							action = moveToUp(p.x, p.y, WEST);
						} else if(( nextPoint.x - p.x ) > 0) {
							action = moveToRight(p.x, p.y, SOUTH);
						} else {
							action = moveToLeft(p.x, p.y, SOUTH);
						}
						break;

					case WEST:
						if(( nextPoint.x - p.x ) > 0) {
							action = moveToRight(p.x, p.y, NORTH);
						} else if(( nextPoint.x - p.x ) < 0) {
							action = moveToLeft(p.x, p.y, NORTH);
						} else if(( curPoint.y - p.y ) > 0) {
							action = moveToDown(p.x, p.y, WEST);
						}else{
							action = moveToUp(p.x, p.y, WEST);
						}
						break;

					case EAST:
						if((nextPoint.x - p.x) < 0){
							action = moveToLeft(p.x, p.y, NORTH);
						} else if((nextPoint.x - p.x) > 0) {
							action = moveToRight(p.x, p.y, NORTH);
						} else if((curPoint.y - p.y) > 0){
							action = moveToDown(p.x, p.y, EAST);
						} else {
							action = moveToUp(p.x, p.y, EAST);
						}
						break;

					default:
						action = new CursorAction(RotateType.NONE, null);
						break;
					}
					// アクションが存在するならループを抜ける
					if (action != null) {
						break;
					}
				}
				return action;
			} else {
				// 移動させるマスの候補が見つからなかった場合は何もしない
				System.out.println("AI_numelo1: 移動させるマスの候補が見つかりませんでした");
				return new CursorAction(RotateType.NONE, null);
			}
		}
		// 目的のゲートをランダムに選ぶ
		int i = (int)(Math.random() * 9 + 1);
		// startからdestまでの経路を取得する
		switch(i){
			case 1:
				p = map.getLeftGateLocation(leftCountry);
				break;
			case 2:
				p = map.getCenterGateLocation(leftCountry);
				break;
			case 3:
				p = map.getRightGateLocation(leftCountry);
				break;
			case 4:
				p = map.getLeftGateLocation(centerCountry);
				break;
			case 5:
				p = map.getCenterGateLocation(centerCountry);
				break;
			case 6:
				p = map.getRightGateLocation(centerCountry);
				break;
			case 7:
				p = map.getLeftGateLocation(rightCountry);
				break;
			case 8:
				p = map.getCenterGateLocation(rightCountry);
				break;
			case 9:
				p = map.getRightGateLocation(rightCountry);
				break;
		}
		// getPath also sets nextPoint to the soldier's cell, which the follow loop depends on in
		// the next call.
		road = getPath(map.getSoldier(myCountry).getLocation(), p);
		root.clear();	// 通ったルートのリストを初期化

		// 経路を計算したターンはカーソルを動かさない
		return null;
	}

	@Override
	public SoldierAction nextSoldierAction(GameInfo gameInfo) {
		// ゲーム状態を取得
		map = gameInfo.getMap();
		myCountry = gameInfo.getMyCountry();
		leftCountry = gameInfo.getLeftCountry();
		centerCountry = gameInfo.getOppositeCountry();
		rightCountry = gameInfo.getRightCountry();

		// 兵士の移動経路がすでに計算されている場合
		if (soldierPath != null) {
			// Each call returns one stored step and moves the index on. Once it has passed the
			// end, the plan is cleared and this call falls through to a random step.
			if (iSoldierPath < soldierPath.length) {
				if (soldierPath[iSoldierPath] == Direction.UP) {
					iSoldierPath++;
					return SoldierAction.UP;
				} else if(soldierPath[iSoldierPath] == Direction.LEFT) {
					iSoldierPath++;
					return SoldierAction.LEFT;
				} else if(soldierPath[iSoldierPath] == Direction.DOWN) {
					iSoldierPath++;
					return SoldierAction.DOWN;
				} else if(soldierPath[iSoldierPath] == Direction.RIGHT) {
					iSoldierPath++;
					return SoldierAction.RIGHT;
				}
			}
			else {
				soldierPath = null;
				iSoldierPath = 0;
			}
		}
		// 兵士移動先のゲートとの経路チェック
		// startからdestまでの経路が存在するか見る
		else {
			// Gates are tried in a fixed order: the left country's left, centre and right gates,
			// then the opposite and right countries. The soldier heads for the first gate linked
			// to it through its own colour and gates, and does not move on this call.
			if(isReachable(map.getSoldier(myCountry).getLocation(), map.getLeftGateLocation(leftCountry), myCountry)){
				soldierPath = PathSearch.getPath(map, map.getSoldier(myCountry).getLocation(), map.getLeftGateLocation(leftCountry), myCountry);
				System.out.println("AI_numelo2: 兵士の通過ルートを取得");
				return SoldierAction.NONE;
			} else if(isReachable(map.getSoldier(myCountry).getLocation(), map.getCenterGateLocation(leftCountry), myCountry)){
				soldierPath = PathSearch.getPath(map, map.getSoldier(myCountry).getLocation(), map.getCenterGateLocation(leftCountry), myCountry);
				System.out.println("AI_numelo2: 兵士の通過ルートを取得");
				return SoldierAction.NONE;
			} else if(isReachable(map.getSoldier(myCountry).getLocation(), map.getRightGateLocation(leftCountry), myCountry)){
				soldierPath = PathSearch.getPath(map, map.getSoldier(myCountry).getLocation(), map.getRightGateLocation(leftCountry), myCountry);
				System.out.println("AI_numelo2: 兵士の通過ルートを取得");
				return SoldierAction.NONE;
			} else if(isReachable(map.getSoldier(myCountry).getLocation(), map.getLeftGateLocation(centerCountry), myCountry)){
				soldierPath = PathSearch.getPath(map, map.getSoldier(myCountry).getLocation(), map.getLeftGateLocation(centerCountry), myCountry);
				System.out.println("AI_numelo2: 兵士の通過ルートを取得");
				return SoldierAction.NONE;
			} else if(isReachable(map.getSoldier(myCountry).getLocation(), map.getCenterGateLocation(centerCountry), myCountry)){
				soldierPath = PathSearch.getPath(map, map.getSoldier(myCountry).getLocation(), map.getCenterGateLocation(centerCountry), myCountry);
				System.out.println("AI_numelo2: 兵士の通過ルートを取得");
				return SoldierAction.NONE;
			} else if(isReachable(map.getSoldier(myCountry).getLocation(), map.getRightGateLocation(centerCountry), myCountry)){
				soldierPath = PathSearch.getPath(map, map.getSoldier(myCountry).getLocation(), map.getRightGateLocation(centerCountry), myCountry);
				System.out.println("AI_numelo2: 兵士の通過ルートを取得");
				return SoldierAction.NONE;
			} else if(isReachable(map.getSoldier(myCountry).getLocation(), map.getLeftGateLocation(rightCountry), myCountry)){
				soldierPath = PathSearch.getPath(map, map.getSoldier(myCountry).getLocation(), map.getLeftGateLocation(rightCountry), myCountry);
				System.out.println("AI_numelo2: 兵士の通過ルートを取得");
				return SoldierAction.NONE;
			} else if(isReachable(map.getSoldier(myCountry).getLocation(), map.getCenterGateLocation(rightCountry), myCountry)){
				soldierPath = PathSearch.getPath(map, map.getSoldier(myCountry).getLocation(), map.getCenterGateLocation(rightCountry), myCountry);
				System.out.println("AI_numelo2: 兵士の通過ルートを取得");
				return SoldierAction.NONE;
			} else if(isReachable(map.getSoldier(myCountry).getLocation(), map.getRightGateLocation(rightCountry), myCountry)){
				soldierPath = PathSearch.getPath(map, map.getSoldier(myCountry).getLocation(), map.getRightGateLocation(rightCountry), myCountry);
				System.out.println("AI_numelo2: 兵士の通過ルートを取得");
				return SoldierAction.NONE;
			}
		}
		// 進む経路がなければランダムに動かす
		int rnd = (int)(Math.random() * 4 + 1);
		switch (rnd) {
		case 1:
			return SoldierAction.UP;

		case 2:
			return SoldierAction.DOWN;

		case 3:
			return SoldierAction.RIGHT;

		case 4:
			return SoldierAction.LEFT;

		default:
			break;
		}

		return SoldierAction.NONE;
	}

	/**
	 * 兵士の自国マスより東側を振り回す探索を行う
	 * @param x	basePoint座標のX成分
	 * @param y    basePoint座標のY成分
	 */
	private void searchBlockEast(int x, int y){
		// (x, y)を中心に探索を開始する
		for(int depth = 1; depth < MAX_DEPTH; depth++){										// depthが徐々に大きくなっていく(同心円)
			// dx runs from 0 to depth, and dy from -(depth-dx) to depth-dx. With the ring test
			// below this keeps only cells at Manhattan distance exactly depth, on the east side
			// including the column x itself. At depth 1 the order is (x,y-1), (x,y+1), (x+1,y).
			for(int dx = 0; dx < (depth + 1); dx++){
				for(int dy = (- depth + dx); dy < (depth - dx + 1); dy++){
					// x + dx, y + dyの場所に自国の色のブロックが1マスあった場合は移動先自国マスリストに追加する
					if((x + dx >= 1 && 15 >= x + dx) && (y + dy >= 1 && 15 >= y + dy)){
						if((dx + Math.abs(dy) == depth) && map.getTile(x + dx, y + dy).getOwner() == myCountry){
							// Cells already walked on this road are not added.
							if(!root.contains(new Point(x + dx, y + dy))){
								pCandidate.add(new Point(x + dx, y + dy));
							}
						}
					}
				}
			}
		}
		// 自国マスリストがなければ南に優先度を変える。探索を始めた向きに戻ったら四方とも探索済みなので止める
		if(pCandidate.size() == 0 && direction != SOUTH){
			searchBlockSouth(x, y);
		}
	}

	/**
	 * 兵士の自国マスより北側を振り回す探索を行う
	 * @param x	basePoint座標のX成分
	 * @param y    basePoint座標のY成分
	 */
	private void searchBlockNorth(int x, int y){
		// (x, y)を中心に探索を開始する
		for(int depth = 1; depth < MAX_DEPTH; depth++){										// depthが徐々に大きくなっていく(同心円)
			// The same ring scan as searchBlockEast with the axes swapped: it goes row by row from
			// y upward, including row y on both sides.
			for(int dy = 0; dy < (depth + 1); dy++){
				for(int dx = (- depth + dy); dx < (depth - dy + 1); dx++){
					// x + dx, y - dyの場所に自国の色のブロックが1マスあった場合は移動先自国マスリストに追加する
					if((x + dx >= 1 && 15 >= x + dx) && (y - dy >= 1 && 15 >= y - dy)){
						if((dy + Math.abs(dx) == depth) && map.getTile(x + dx, y - dy).getOwner() == myCountry){
							if(!root.contains(new Point(x + dx, y - dy))){
								pCandidate.add(new Point(x + dx, y - dy));
							}
						}
					}
				}
			}
		}
		// 自国マスリストがなければ東に優先度を変える。探索を始めた向きに戻ったら四方とも探索済みなので止める
		if(pCandidate.size() == 0 && direction != EAST){
			searchBlockEast(x, y);
		}
	}

	/**
	 * 兵士の自国マスより南側を振り回す探索を行う
	 * @param x	basePoint座標のX成分
	 * @param y    basePoint座標のY成分
	 */
	private void searchBlockSouth(int x, int y){
		// (x, y)を中心に探索を開始する
		for(int depth = 1; depth < MAX_DEPTH; depth++){										// depthが徐々に大きくなっていく(同心円)
			// Like searchBlockNorth, but mirrored to rows from y downward, nearest row first.
			for(int dy = 0; dy < (depth + 1); dy++){
				for(int dx = (- depth + dy); dx < (depth - dy + 1); dx++){
					// x + dx, y + dyの場所に自国の色のブロックが1マスあった場合は移動先自国マスリストに追加する
					if((x + dx >= 1 && 15 >= x + dx) && (y + dy >= 1 && 15 >= y + dy)){
						if((dy + Math.abs(dx) == depth) && map.getTile(x + dx, y + dy).getOwner() == myCountry){
							if(!root.contains(new Point(x + dx, y + dy))){
								pCandidate.add(new Point(x + dx, y + dy));
							}
						}
					}
				}
			}
		}
		// 自国マスリストがなければ西に優先度を変える。探索を始めた向きに戻ったら四方とも探索済みなので止める
		if(pCandidate.size() == 0 && direction != WEST){
			searchBlockWest(x, y);
		}
	}

	/**
	 * 兵士の自国マスより西側を振り回す探索を行う
	 * @param x	basePoint座標のX成分
	 * @param y    basePoint座標のY成分
	 */
	private void searchBlockWest(int x, int y){
		// (x, y)を中心に探索を開始する
		for(int depth = 1; depth < MAX_DEPTH; depth++){										// depthが徐々に大きくなっていく(同心円)
			// Like searchBlockEast, but mirrored to columns from x leftward, nearest column first.
			for(int dx = 0; dx < (depth + 1); dx++){
				for(int dy = (- depth + dx); dy < (depth - dx + 1); dy++){
					// x - dx, y + dyの場所に自国の色のブロックが1マスあった場合は移動先自国マスリストに追加する
					if((x - dx >= 1 && 15 >= x - dx) && (y + dy >= 1 && 15 >= y + dy)){
						if((dx + Math.abs(dy) == depth) && map.getTile(x - dx, y + dy).getOwner() == myCountry){
							if(!root.contains(new Point(x - dx, y + dy))){
								pCandidate.add(new Point(x - dx, y + dy));
							}
						}
					}
				}
			}
		}
		// 自国マスリストがなければ北に優先度を変える。探索を始めた向きに戻ったら四方とも探索済みなので止める
		if(pCandidate.size() == 0 && direction != NORTH){
			searchBlockNorth(x, y);
		}
	}
}
