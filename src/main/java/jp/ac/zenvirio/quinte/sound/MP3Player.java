package jp.ac.zenvirio.quinte.sound;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

/**
 * MP3再生用のAudioPlayer。デコードと再生はJLayerが行う。<br>
 * 再生は別スレッドで行うので、play()はすぐに戻る。
 */
public class MP3Player implements AudioPlayer {

	/**
	 * The whole file is kept, so that replay() can decode it again from the start.
	 */
	private final byte[] data;

	/**
	 * The player of the current playback; null before the first play().
	 */
	private volatile Player player;

	public MP3Player(InputStream in) throws IOException {
		try {
			this.data = in.readAllBytes();
		} finally {
			in.close();
		}
	}

	@Override
	public void close() {
		final Player p = player;
		if(p != null) {
			p.close();
		}
	}

	@Override
	public int getPlayedTimeMillis() {
		final Player p = player;
		return p == null ? 0 : p.getPosition();
	}

	@Override
	public boolean isFinished() {
		final Player p = player;
		return p != null && p.isComplete();
	}

	@Override
	public void play() {
		try {
			final Player p = new Player(new ByteArrayInputStream(data));
			player = p;
			final Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					// Without a sound device the line cannot be opened; playback then just ends.
					try {
						p.play();
					} catch(JavaLayerException e) {
						e.printStackTrace();
					}
				}
			});
			thread.setDaemon(true);
			thread.start();
		} catch(JavaLayerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 最初から再生し直す
	 */
	public void replay() {
		stop();
		play();
	}

	/**
	 * 再生を止める
	 */
	public void stop() {
		close();
	}
}
