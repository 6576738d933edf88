package jp.ac.zenvirio.quinte.api;

/**
 * カーソルの回転タイプを示します。
 *
 */
public enum RotateType {
    /**
     * 反時計回りです。
     */
    ANTICLOCKWISE,
    /**
     * 時計回りです。
     */
    CLOCKWISE,
    /**
     * 回転をしません。
     */
    NONE,
}
