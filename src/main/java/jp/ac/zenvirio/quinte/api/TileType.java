package jp.ac.zenvirio.quinte.api;

/**
 * タイルのタイプを示します。
 *
 */
public enum TileType {
    /**
     * 地面です。
     */
    ROAD,
    /**
     * 壁です。
     */
    WALL,
    /**
     * 大ゲートです。
     */
    BIG_GATE,
    /**
     * 小ゲートです。
     */
    SMALL_GATE,
}
