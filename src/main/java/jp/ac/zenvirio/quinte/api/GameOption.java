/*
 * Mutable holder for game settings. Its defaults are 8 frames per second, sound on and the time
 * limit on. GameStarter.start reads each value once, when the game starts.
 */
package jp.ac.zenvirio.quinte.api;

/**
 * ゲームに設定できるオプションです。
 *
 */
public class GameOption {
    /**
     * Passed to the SceneManager constructor as its frame rate.
     */
    private int fps = 8;
    private boolean enableSound = true;
    /**
     * Copied into GameSettings' time-limit flag by start before the window is built.
     */
    private boolean enableThreadToLimitTime = true;

    /**
     * フレーム秒数を返します。
     * @return フレーム秒数
     */
    public int getFps() {
        return fps;
    }

    /**
     * 音がでるかどうかを返します。
     * @return 音がでる場合はtrue、でない場合はfalse
     */
    public boolean isEnableSound() {
        return enableSound;
    }

    /**
     * 時間制限が有効かどうかを返します。
     * @return 時間制限が有効な場合はtrue、無効な場合はfalse
     */
    public boolean isEnableThreadToLimitTime() {
        return enableThreadToLimitTime;
    }

    /**
     * 音が出るかどうかを設定します。
     * @param enableSound 音がでる場合はtrue、でない場合はfalse
     */
    public void setEnableSound(boolean enableSound) {
        this.enableSound = enableSound;
    }

    /**
     * 時間制限を有効にするか否かを設定します。
     * @param enableThreadToLimitTime 時間制限を有効にする場合はtrue、有効にしない場合はfalse
     */
    public void setEnableThreadToLimitTime(boolean enableThreadToLimitTime) {
        this.enableThreadToLimitTime = enableThreadToLimitTime;
    }

    /**
     * フレーム秒数を設定します。
     * @param fps フレーム秒数
     */
    public void setFps(int fps) {
        this.fps = fps;
    }
}
