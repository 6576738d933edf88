/*
 * Shows a real JGamePanel in a JGameWindow, draws a tile and a rectangle through its Renderer, and
 * checks the pixels the panel paints. A counter in the overridden paintComponent shows when
 * forceRepaint has reached the panel, since repaint only takes effect later on the event thread.
 */
package com.github.ralsato.gamelibrary.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.ralsato.gamelibrary.renderer.Renderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class RendererTest {
	@Test
	void drawsAFrameOffScreenAndShowsItInTheWindow() throws Exception {
		AtomicInteger paints = new AtomicInteger();
		JGamePanel panel = new JGamePanel() {
			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				paints.incrementAndGet();
			}
		};
		panel.setSize(200, 120);
		JGameWindow window = new JGameWindow("test", 10, 10, panel);
		// The window keeps the 200 by 120 size that was set on the panel before the window was
		// built.
		assertEquals(new Dimension(200, 120), panel.getSize());

		Renderer renderer = panel.initialize();
		Image tile = renderer.loadImage("img/tile/tile_blue.png");
		renderer.waitLoadImage();
		// waitLoadImage has to finish first; until loading completes, getWidth can return -1.
		assertEquals(32, tile.getWidth(null));

		renderer.clear(Color.WHITE);
		renderer.draw(tile, 10, 10);
		renderer.drawRect(100, 50, 40, 30, Color.RED);
		int before = paints.get();
		renderer.forceRepaint();
		assertTrue(Screen.within(5000, () -> paints.get() > before), "not repainted");

		BufferedImage shot = Screen.capture(panel);
		// (25,25) lies inside the 32-pixel tile drawn at (10,10), which covers 10 to 41 on both
		// axes.
		assertEquals(Color.BLUE.getRGB(), shot.getRGB(25, 25));
		// drawRect draws only an outline: x 100 is its left edge, while (120,60) is inside the 40
		// by 30 box and keeps the white from clear.
		assertEquals(Color.RED.getRGB(), shot.getRGB(100, 60));
		assertEquals(Color.WHITE.getRGB(), shot.getRGB(120, 60));
		window.dispose();
	}
}
