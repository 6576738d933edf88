package jp.ac.zenvirio.quinte.api;

/**
 * 兵士の情報を取得します。
 *
 */
public interface SoldierInfo {

    /**
     * 兵士の位置を返します。
     *
     * @return 兵士の現在の位置
     */
    public Point getLocation();

    /**
     * 兵士の所属する国を返します。
     *
     * @return 兵士の所属する国
     */
    public CountryInfo getOwner();

    /**
     * 兵士がスーパーであるか否かを返します。
     *
     * @return 兵士がスーパーである場合はtrue、スーパーでない場合はfalse
     */
    public boolean isSuper();
}
