package jp.ac.zenvirio.quinte.api;

/**
 * タイルの情報を取得します。
 *
 */
public interface TileInfo {

    /**
     * タイルを所有する国を返します。
     *
     * @return タイルを所有する国
     */
    public CountryInfo getOwner();

    /**
     * タイルの種類を返します。
     *
     * @return タイルの種類
     */
    public TileType getType();

    /**
     * タイルがゲートか否かを返します。
     *
     * @return ゲートの場合はtrue、そうでない場合はfalse
     */
    public boolean isGate();

    /**
     * タイルの上を移動できるか否かを返します。
     *
     * @return タイルの上を移動できる場合はtrue、そうでない場合はfalse
     */
    public boolean isMovable();

    /**
     * タイルがカーソルで回転が可能なものか否かを返します。
     *
     * @return タイルが回転できる場合true、そうでない場合はfalse
     */
    public boolean isRotatable();
}
