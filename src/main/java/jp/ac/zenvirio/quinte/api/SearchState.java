/*
 * One pending search node: steps taken, position, and arrival direction (null at the start).
 */
package jp.ac.zenvirio.quinte.api;

class SearchState {
    public SearchState(int moveCount, Point location, Direction lastDirection) {
        this.moveCount = moveCount;
        this.location = location;
        this.lastDirection = lastDirection;
    }

    int moveCount;
    Point location;
    Direction lastDirection;
}
