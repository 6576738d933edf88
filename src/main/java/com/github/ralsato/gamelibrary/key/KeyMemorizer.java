/*
 * Keeps key state from AWT key events in two sets: the keys held now, and the keys pressed since
 * the last read. isPress clears the unread mark, so a press and a release that both come between
 * two reads still answer true once.
 */
package com.github.ralsato.gamelibrary.key;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * パネルに押されているキーを記憶するクラス。パネルのKeyListenerとして登録して使う。
 * 1フレームより短く叩かれたキーも、次にisPressで読まれるまでは押されているものとして扱う。
 */
public class KeyMemorizer extends KeyAdapter {
	private final Set<Integer> heldKeys = ConcurrentHashMap.newKeySet();
	private final Set<Integer> unreadKeys = ConcurrentHashMap.newKeySet();

	@Override
	public void keyPressed(KeyEvent e) {
		heldKeys.add(e.getKeyCode());
		unreadKeys.add(e.getKeyCode());
	}

	@Override
	public void keyReleased(KeyEvent e) {
		heldKeys.remove(e.getKeyCode());
	}

	/**
	 * 指定のキーが押されているときだけtrueを返す
	 * @param keyCode KeyEventのキーコード
	 * @return 押されているか否か
	 */
	public boolean isPress(int keyCode) {
		// remove runs before contains, so the unread mark is cleared even when the key is still
		// held, and a tap is never reported twice.
		return unreadKeys.remove(keyCode) || heldKeys.contains(keyCode);
	}
}
