/*
 * Frame that hosts one JGamePanel in the center of its content pane, sizes itself to the panel
 * with pack, and shows itself either at a given point or centered on the usable desktop area.
 * Every constructor funnels into initialize, which stores the panel so getPanel can return it.
 */
package com.github.ralsato.gamelibrary.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JFrame;

/**
 * ゲームを構成するウィンドウのクラス JGamePanelを生成するだけ
 */
public class JGameWindow extends JFrame {

	private static final long serialVersionUID = -4977886675727461795L;

	private JGamePanel panel;

	/**
	 * 表示位置を指定してウィンドウを生成する。
	 *
	 * @param title
	 *            ウィンドウのタイトル
	 * @param x
	 *            初期のX座標
	 * @param y
	 *            初期のY座標
	 * @param width
	 *            ゲーム画面の横幅
	 * @param height
	 *            ゲーム画面の高さ
	 */
	public JGameWindow(String title, int x, int y, int width, int height) {
		super(title);

		// This local shadows the field; initialize is what stores it in this.panel.
		JGamePanel panel = new JGamePanel();
		panel.setSize(width, height);
		this.initialize(panel, new Point(x, y));
	}

	/**
	 * 表示位置とパネルを指定してウィンドウを生成する。
	 *
	 * @param title
	 *            ウィンドウのタイトル
	 * @param x
	 *            初期のX座標
	 * @param y
	 *            初期のY座標
	 * @param panel
	 *            表示するパネル
	 */
	public JGameWindow(String title, int x, int y, JGamePanel panel) {
		super(title);
		this.initialize(panel, new Point(x, y));
	}

	/**
	 * 画面中央に表示されるウィンドウを生成する。
	 *
	 * @param title
	 *            ウィンドウのタイトル
	 * @param width
	 *            ゲーム画面の横幅
	 * @param height
	 *            ゲーム画面の高さ
	 */
	public JGameWindow(String title, int width,int height) {
		super(title);

		JGamePanel panel = new JGamePanel();
		panel.setSize(width, height);
		this.initialize(panel, null);
	}

	/**
	 * Same as the point-taking constructor, but the window is centered on screen.
	 */
	public JGameWindow(String title, JGamePanel panel) {
		super(title);
		this.initialize(panel, null);
	}

	private Point getCenterPoint() {
		GraphicsEnvironment env = GraphicsEnvironment
				.getLocalGraphicsEnvironment();
		Rectangle desktopRect = env.getMaximumWindowBounds();
		// Reads the frame's current size, so the center is only right after pack has run.
		Dimension windowSize = this.getSize();
		return new Point(
				(desktopRect.width - windowSize.width) / 2,
				(desktopRect.height - windowSize.height) / 2);
	}

	public JGamePanel getPanel() {
		return this.panel;
	}

	private void initialize(JGamePanel panel,Point location) {
		this.panel = panel;
		this.getContentPane().add(panel,BorderLayout.CENTER);

		// pack must come before centering because getCenterPoint uses the packed size; setVisible
		// is last so the frame appears already placed.
		this.pack();
		if(location == null){
			location = getCenterPoint();
		}
		this.setLocation(location);
		this.setVisible(true);
	}
}
