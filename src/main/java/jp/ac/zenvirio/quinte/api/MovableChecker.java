/*
 * Callback deciding whether a path search may step onto a location.
 */
package jp.ac.zenvirio.quinte.api;

public interface MovableChecker {
    public boolean isMovable(Point location);
}
