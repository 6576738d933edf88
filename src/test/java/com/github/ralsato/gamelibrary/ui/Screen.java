package com.github.ralsato.gamelibrary.ui;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/**
 * Test helpers for the window: what a component paints, read back as an image, and waiting.
 * (Robot screen captures are not used: on an X server without a window manager, AWT sometimes
 * believes a new window stands at 0,0 while it is shown elsewhere.)
 */
public class Screen {
	public static BufferedImage capture(Component component) {
		BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
		try {
			SwingUtilities.invokeAndWait(() -> component.paint(image.getGraphics()));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return image;
	}

	/** Whether the condition holds, asked again every 20 ms for up to the given time. */
	public static boolean within(long millis, BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
			if (condition.getAsBoolean()) {
				return true;
			}
		}
		return condition.getAsBoolean();
	}
}
