/*
 * Panel contract a game draws into: off-screen image creation, image loading, sizing, forced
 * repainting, and access to its KeyMemorizer and ImageObserver.
 */
package com.github.ralsato.gamelibrary.ui;

import com.github.ralsato.gamelibrary.key.KeyMemorizer;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * ゲーム用のパネルのインターフェース。
 */
public interface GamePanel {
	public Image createImage(int width, int height);

	/**
	 * 画面を再描画する。
	 */
	public void forceRepaint();

	public KeyMemorizer getKeyMemorizer();

	public ImageObserver getObserver();

	public Image loadImage(String fileName);

	public void setSize(Dimension dimension);

	public void setSize(int width, int height);

}
