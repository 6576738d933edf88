package jp.ac.zenvirio.quinte.entity;

import jp.ac.zenvirio.quinte.api.CountryInfo;
import jp.ac.zenvirio.quinte.api.CursorInfo;
import jp.ac.zenvirio.quinte.api.Point;

public class Cursor {
    /**
     * カーソルの位置 cursor[x,y]
     * location is always held in real coordinates. It is converted only when exposed through
     * getInfo.
     */
    private Point location;

    private final Country owner;

    /**
     * コンストラクタ<br>
     * 初期必須項目を設定し、勝手に初期化されるものを初期化する<br>
     *
     * @param location カーソルの座標 実座標！
     * @param owner    所有者
     */
    public Cursor(Point location, Country owner) {
        this.location = location;
        this.owner = owner;
    }

    /**
     * Each call builds a new view for one viewer. The location is converted to pov's virtual frame
     * on every read, so each player sees the cursor in its own orientation and later setLocation
     * calls show through.
     */
    public CursorInfo getInfo(final Country pov) {
        return new CursorInfo() {
            @Override
            public Point getLocation() {
                return pov.getVirtualCursorPoint(Cursor.this.getLocation());
            }

            @Override
            public CountryInfo getOwner() {
                return Cursor.this.getOwner().getInfo();
            }
        };
    }

    public Point getLocation() {
        return location;
    }

    public Country getOwner() {
        return owner;
    }

    public void setLocation(Point location) {
        this.location = location;
    }
}
