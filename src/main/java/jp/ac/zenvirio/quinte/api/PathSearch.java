package jp.ac.zenvirio.quinte.api;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * 最短経路を一定規則に基づいて求めます。
 *
 */
public class PathSearch {
    /**
     * from からtoまでの最短経路を方向の配列で返します。
     * <br>
     * タイルを所有する国を考えずに、移動可能なタイルだけを通る経路を探します。
     * @param map 位置情報を解決するMap
     * @param from 開始地点
     * @param to 目的地
     * @return 経路の方向の配列（見つからない場合は空の配列）
     * @see TileInfo
     */
    public static Direction[] getPath(final MapInfo map, Point from, Point to) {
        return getPath(map, from, to, Direction.values());
    }

    /**
     * from からtoまでの最短経路を方向の配列で返します。
     * <br>
     * 移動可能で、かつゲートもしくは自分の国が所有するタイルだけを通る経路を探します。
     * @param map 位置情報を解決するMap
     * @param from 開始地点
     * @param to 目的地
     * @param myCountry 自分の国
     * @return 経路の方向の配列（見つからない場合は空の配列）
     * @see TileInfo
     */
    public static Direction[] getPath(MapInfo map, Point from, Point to, final CountryInfo myCountry) {
        return getPath(map, from, to, myCountry, Direction.values());
    }

    /**
     * from からtoまでの最短経路を方向の配列で返します。
     * <br>
     * 移動可能で、かつゲートもしくは自分の国が所有するタイルだけを通る経路を探します。
     * @param map 位置情報を解決するMap
     * @param from 開始地点
     * @param to 目的地
     * @param myCountry 自分の国
     * @param directions 調べる移動方向
     * @return 経路の方向の配列（見つからない場合は空の配列）
     */
    public static Direction[] getPath(final MapInfo map,
                                      Point from,
                                      Point to,
                                      final CountryInfo myCountry,
                                      Direction[] directions) {
        return getPath(map, from, to, directions, new MovableChecker() {
            @Override
            public boolean isMovable(Point location) {
                // getTile is expected to return null for points outside the map. Rejecting null
                // keeps the search inside the board.
                final TileInfo tile = map.getTile(location);
                if(tile == null) {
                    return false;
                }

                if(!tile.isMovable()) {
                    return false;
                }

                // Ownership is compared by reference, so myCountry must be the same CountryInfo
                // instance the tiles return.
                return tile.isGate() || tile.getOwner() == myCountry;
            }
        });
    }

    private PathSearch() {}

    /**
     * from からtoまでの最短経路を方向の配列で返します。
     * <br>
     * タイルを所有する国を考えずに、移動可能なタイルだけを通る経路を探します。
     * @param map 位置情報を解決するMap
     * @param from 開始地点
     * @param to 目的地
     * @param directions 調べる移動方向
     * @return 経路の方向の配列（見つからない場合は空の配列）
     */
    public static Direction[] getPath(final MapInfo map,
                                      Point from,
                                      Point to,
                                      Direction[] directions) {
        return getPath(map, from, to, directions, new MovableChecker() {
            @Override
            public boolean isMovable(Point location) {
                final TileInfo tile = map.getTile(location);

                if(tile == null) {
                    return false;
                }

                if(!tile.isMovable()) {
                    return false;
                }

                return true;
            }
        });
    }

    /**
     * from からtoまでの最短経路を方向の配列で返します。
     * <br>
     * 移動できるか否かの判定をmovableCheckerで自由に設定することができます。
     * @param map 位置情報を解決するmap
     * @param from 開始地点
     * @param to 目的地
     * @param directions 調べる移動方向
     * @param movableChecker 移動できるか否かを判定するmovableChecker
     * @return 経路の方向の配列（見つからない場合は空の配列）
     */
    public static Direction[] getPath(final MapInfo map,
                                      Point from,
                                      Point to,
                                      Direction[] directions,
                                      MovableChecker movableChecker) {
        // The array is indexed [y][x] and assumes a square map of getSize() cells per side. Each
        // entry holds the direction used to enter that cell, and a non-null entry means the cell
        // is settled.
        final Direction[][] walked = new Direction[map.getSize()][map.getSize()];

        final List<Direction> directionList = Arrays.asList(directions);
        // Every step costs one, so the first time a cell is polled it has its minimal move count.
        // Among states with the same count, the one reached by a later entry in directions is
        // polled first. For example, with [A, B], B wins ties. The start state has a null
        // direction, which gives index -1.
        final PriorityQueue<SearchState> queue = new PriorityQueue<SearchState>(32, new Comparator<SearchState>() {
            @Override
            public int compare(SearchState o1, SearchState o2) {
                // 移動回数が少ない順。
                // 移動回数が同じなら方向の並びの逆順。
                if(o1.moveCount == o2.moveCount) {
                    return -(directionList.indexOf(o1.lastDirection) - directionList.indexOf(o2.lastDirection));
                } else {
                    return o1.moveCount - o2.moveCount;
                }
            }
        });
        // The start point is never passed to movableChecker. It must lie inside the map, because
        // the first poll indexes walked with it.
        queue.add(new SearchState(0, from, null));

        while(!queue.isEmpty()) {
            final SearchState begin = queue.poll();

            // A cell can be queued several times. Only the first poll counts, and later copies are
            // dropped.
            if(walked[begin.location.y][begin.location.x] != null) {
                continue;
            }

            walked[begin.location.y][begin.location.x] = begin.lastDirection;

            // When from equals to, this returns an empty array. That is indistinguishable from the
            // result when no path is found.
            if(begin.location.equals(to)) {
                final Direction[] ret = new Direction[begin.moveCount];

                // 目的地から逆にたどって経路を組み立てる
                for(int i = begin.moveCount; --i >= 0;) {
                    ret[i] = walked[to.y][to.x];

                    to = to.sub(ret[i].toPoint());
                }

                return ret;
            }

            // Only the given directions are tried, and no others.
            for(final Direction d : directions) {
                final Point next = d.moveFrom(begin.location);

                if(!movableChecker.isMovable(next)) {
                    continue;
                }

                queue.add(new SearchState(begin.moveCount + 1, next, d));
            }
        }

        // Reached only when every reachable cell has been settled without finding to.
        return new Direction[0];
    }

    /**
     * from からtoまでの最短経路を方向の配列で返します。
     * <br>
     * 移動できるか否かの判定をmovableCheckerで自由に設定することができます。
     * @see #getPath(MapInfo, Point, Point, Direction[], MovableChecker)
     * @param map 位置情報を解決するmap
     * @param from 開始地点
     * @param to 目的地
     * @param movableChecker 移動できるか否かを判定するmovableChecker
     * @return 経路の方向の配列（見つからない場合は空の配列）
     */
    public static Direction[] getPath(MapInfo map, Point from, Point to, MovableChecker movableChecker) {
        return getPath(map, from, to, Direction.values(), movableChecker);
    }
}
