package jp.ac.zenvirio.quinte.sound;

/**
 * 音声再生用共通インターフェース
 *
 */
public interface AudioPlayer {

    /**
     * 現在の再生位置(ms)
     *
     * @return 再生位置(ms)
     */
    public abstract int getPlayedTimeMillis();

    /**
     * 再生が終了したかどうか
     *
     * @return 再生が終了した場合はtrue
     */
    public abstract boolean isFinished();

    /**
     * 再生
     */
    public abstract void play();

    /**
     * クローズ処理
     */
    public abstract void close();
}
