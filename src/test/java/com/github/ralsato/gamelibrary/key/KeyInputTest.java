/*
 * Drives a KeyMemorizer by hand with synthetic down-arrow events and reads it through
 * MappedInputer input 7, checking the press and push flags one frame at a time.
 */
package com.github.ralsato.gamelibrary.key;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Canvas;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class KeyInputTest {
	/**
	 * The Canvas serves only as the event source that the KeyEvent constructor requires.
	 */
	private final Canvas source = new Canvas();
	private final KeyMemorizer keys = new KeyMemorizer();
	private final MappedInputer inputer = new MappedInputer();

	private void key(boolean down) {
		KeyEvent e = new KeyEvent(source, down ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0,
				KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
		if (down) {
			keys.keyPressed(e);
		} else {
			keys.keyReleased(e);
		}
	}

	private String frame() {
		inputer.update();
		// Each frame is encoded as "press/push", with "-" for a false flag, so one assertion
		// checks both flags of a frame.
		return (inputer.isPress(7) ? "press" : "-") + "/" + (inputer.isPush(7) ? "push" : "-");
	}

	@Test
	void pushComesOnlyInTheFrameTheKeyWentDown() {
		inputer.add(7, new KeyPressCheckerImpl(keys, KeyEvent.VK_DOWN));
		assertEquals("-/-", frame());
		key(true);
		assertEquals("press/push", frame());
		assertEquals("press/-", frame());
		key(false);
		assertEquals("-/-", frame());
		// A tap that begins and ends between two frames still counts, once.
		key(true);
		key(false);
		assertEquals("press/push", frame());
		// The previous update consumed the unread mark and the key is already up, so the tap does
		// not carry into this frame.
		assertEquals("-/-", frame());
	}
}
