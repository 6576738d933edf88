/*
 * Swing panel for the game screen. It sends its own key events to one KeyMemorizer, hands out a
 * Renderer bound to an off-screen image, and on each repaint copies that image onto itself. The
 * image takes the panel's width and height when initialize() is called, so the size must be set
 * and the window shown before that call; later resizes do not change the image.
 */
package com.github.ralsato.gamelibrary.ui;

import com.github.ralsato.gamelibrary.key.KeyMemorizer;
import com.github.ralsato.gamelibrary.renderer.Renderer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.ImageObserver;

import javax.swing.JPanel;

/**
 * ゲーム画面を表示するSwingのパネル。キー入力を受け取り、Rendererが描いた画像を表示する。
 */
public class JGamePanel extends JPanel implements GamePanel {

	private static final long serialVersionUID = 2871342167308217342L;

	private final KeyMemorizer keyMemorizer = new KeyMemorizer();

	/**
	 * The off-screen image the Renderer draws on; null until initialize().
	 */
	private Image screen;

	public JGamePanel() {
		// A panel that is not focusable gets no key events, so the listener added next would never
		// be called; initialize() later asks for the focus.
		this.setFocusable(true);
		this.addKeyListener(keyMemorizer);
	}

	@Override
	public void forceRepaint() {
		this.repaint();
	}

	@Override
	public KeyMemorizer getKeyMemorizer() {
		return keyMemorizer;
	}

	@Override
	public ImageObserver getObserver() {
		return this;
	}

	/**
	 * ウィンドウが表示された後に呼び出し、このパネルに描画するRendererを返す。
	 * パネルはキーボードのフォーカスを取る。
	 * @return このパネルの大きさのオフスクリーン画像に描くRenderer
	 */
	public Renderer initialize() {
		this.screen = this.createImage(this.getWidth(), this.getHeight());
		this.requestFocusInWindow();
		return new Renderer(this, screen, new MediaTracker(this));
	}

	@Override
	public Image loadImage(String fileName) {
		// The name is looked up on the class path through this class's loader, and the Toolkit
		// image loads in the background, which is why Renderer registers it with a MediaTracker
		// and offers waitLoadImage.
		return this.getToolkit().createImage(this.getClass().getClassLoader().getResource(fileName));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(screen, 0, 0, this);
	}

	/**
	 * ゲーム画面の大きさを設定する。ウィンドウのpack()はこの大きさに合わせる。
	 */
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		// Layout managers and pack() use the preferred size rather than the current one, so
		// without this line the window could resize the panel away from the size set here.
		this.setPreferredSize(new Dimension(width, height));
	}
}
