package jp.ac.zenvirio.quinte.api;

/**
 * 国の情報を取得します。
 *
 */
public interface CountryInfo {

    /**
     * 国のスコアを返します。
     * @return スコア
     */
    public int getScore();
}
