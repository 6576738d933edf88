package com.github.ralsato.gamelibrary.renderer;

import com.github.ralsato.gamelibrary.ui.GamePanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
 * 画面描画を担当するクラス。1フレームをパネルと同じ大きさのオフスクリーン画像に描き、
 * {@link #forceRepaint()}でパネルに表示する。
 */
public class Renderer {
	private final GamePanel panel;
	private final Image screen;
	/**
	 * The one Graphics of the off-screen image, so a font or stroke set on it holds for every
	 * later call.
	 */
	private final Graphics graphics;
	private final MediaTracker tracker;

	/**
	 * @param panel 表示先のパネル
	 * @param screen 描画先のオフスクリーン画像
	 * @param tracker 画像の読み込みを待つMediaTracker
	 */
	public Renderer(GamePanel panel, Image screen, MediaTracker tracker) {
		this.panel = panel;
		this.screen = screen;
		this.graphics = screen.getGraphics();
		this.tracker = tracker;
	}

	/**
	 * 画面全体を指定の色で塗りつぶす。
	 */
	public void clear(Color color) {
		graphics.setColor(color);
		graphics.fillRect(0, 0, screen.getWidth(panel.getObserver()), screen.getHeight(panel.getObserver()));
	}

	public void draw(Image image, int x, int y) {
		graphics.drawImage(image, x, y, panel.getObserver());
	}

	public void drawRect(int x, int y, int width, int height, Color color) {
		graphics.setColor(color);
		graphics.drawRect(x, y, width, height);
	}

	public void drawString(String str, Color color, int x, int y) {
		graphics.setColor(color);
		graphics.drawString(str, x, y);
	}

	/**
	 * 描き終えたフレームをパネルに表示する。
	 */
	public void forceRepaint() {
		panel.forceRepaint();
	}

	public Graphics getGraphics() {
		return graphics;
	}

	public GamePanel getPanel() {
		return panel;
	}

	/**
	 * パネルを通して画像の読み込みを始める。読み込みの完了は{@link #waitLoadImage()}で待つ。
	 * @param fileName クラスパス上の画像の名前
	 */
	public Image loadImage(String fileName) {
		final Image image = panel.loadImage(fileName);
		tracker.addImage(image, 0);
		return image;
	}

	public void setFontType(Font font) {
		graphics.setFont(font);
	}

	/**
	 * これまでに読み込みを始めたすべての画像が読み込まれるまで待つ。
	 */
	public void waitLoadImage() {
		try {
			tracker.waitForAll();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
