/*
 * Wraps an MP3Player playing a fixed background track loaded from the classpath; if loading fails
 * the player stays null, and play, restart and stop then do nothing.
 */
package jp.ac.zenvirio.quinte.sound;

import java.io.FileNotFoundException;
import java.net.URL;

public class BGMPlayer {

	private final String bgmPath = "sound/rakuten_120.mp3";
	private MP3Player mp3Player;

	/**
	 * クラスパス上のBGM用mp3を読み込む<br>
	 * 読み込みに失敗した場合は再生しない
	 */
	public BGMPlayer() throws FileNotFoundException, InterruptedException {
		ClassLoader cl = getClass().getClassLoader();
		URL url = cl.getResource(bgmPath);
		try {
			// A missing resource makes url null, so the NullPointerException lands in this catch
			// like any other load failure.
			mp3Player = new MP3Player(url.openStream());
		} catch(Exception e) {
			mp3Player = null;
			e.printStackTrace();
		}
	}

	public void play() {
		if(mp3Player != null) {
			mp3Player.play();
		}
	}

	public void restart() {
		if(mp3Player != null) {
			mp3Player.replay();
		}
	}

	public void stop() {
		if(mp3Player != null) {
			mp3Player.stop();
		}
	}
}
